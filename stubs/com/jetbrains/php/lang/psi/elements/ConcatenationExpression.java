// Stand-in for the IDE.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class ConcatenationExpression extends PsiElement {
  public ConcatenationExpression(PsiFile file, PsiElement left, PsiElement right) {
    // Text is rebuilt with spaces around the dot, unlike the IDE's source text.
    super(file, left.getText() + " . " + right.getText(), left, right);
  }

  public PsiElement getLeftOperand() {
    return getChildren()[0];
  }

  public PsiElement getRightOperand() {
    return getChildren()[1];
  }
}
