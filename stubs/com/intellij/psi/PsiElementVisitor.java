// Stand-in for the IDE.
package com.intellij.psi;

public class PsiElementVisitor {
  /**
   * Recurses into children; the IDE's visitElement does not.
   */
  public void visitElement(PsiElement element) {
    for (PsiElement child : element.getChildren()) {
      child.accept(this);
    }
  }
}
