// Stand-in for the IDE.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public class PsiFile extends PsiElement {
  private final VirtualFile myFile;

  PsiFile(VirtualFile file) {
    super(null, file.text());
    myFile = file;
  }

  @Override
  public PsiFile getContainingFile() {
    return this;
  }

  public String getName() {
    return myFile.name();
  }
}
