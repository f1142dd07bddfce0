// Stand-in for the IDE.
package com.jetbrains.php.lang.psi.visitors;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.jetbrains.php.lang.psi.elements.FunctionReference;

public class PhpRecursiveElementVisitor extends PsiElementVisitor {
  @Override
  public void visitElement(PsiElement element) {
    if (element instanceof FunctionReference reference) {
      visitPhpFunctionCall(reference);
    }
    else {
      super.visitElement(element);
    }
  }

  public void visitPhpFunctionCall(FunctionReference reference) {
    super.visitElement(reference);
  }
}
