// Stand-in for the IDE.
package com.jetbrains.php.lang.psi.elements;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class StringLiteralExpression extends PsiElement {
  public StringLiteralExpression(PsiFile file, String text) {
    super(file, text);
  }

  public String getContents() {
    return getText().substring(1, getText().length() - 1);
  }

  public boolean isSingleQuote() {
    return getText().startsWith("'");
  }
}
