// Stand-in for the IDE.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.Arrays;

public class FunctionReference extends PsiElement {
  private final String myName;

  public FunctionReference(PsiFile file, String name, PsiElement... parameters) {
    // Text is rebuilt here; the IDE returns source text.
    super(file, name + "(" + String.join(", ", Arrays.stream(parameters).map(PsiElement::getText).toList()) + ")", parameters);
    myName = name;
  }

  public String getName() {
    return myName;
  }

  public PsiElement[] getParameters() {
    return getChildren();
  }
}
