// Stand-in for the IDE.
package com.intellij.psi;

public class PsiElement {
  private final PsiFile myFile;
  private final String myText;
  PsiElement[] myChildren;

  public PsiElement(PsiFile file, String text, PsiElement... children) {
    myFile = file;
    myText = text;
    myChildren = children;
  }

  public String getText() {
    return myText;
  }

  public PsiElement[] getChildren() {
    return myChildren;
  }

  public PsiFile getContainingFile() {
    return myFile;
  }

  public void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }

  /**
   * Only prints the file name and text; the IDE's navigate opens an editor.
   */
  public void navigate(boolean requestFocus) {
    System.out.println("  " + getContainingFile().getName() + ": " + myText);
  }

  public boolean canNavigate() {
    return true;
  }

  public boolean canNavigateToSource() {
    return true;
  }
}
