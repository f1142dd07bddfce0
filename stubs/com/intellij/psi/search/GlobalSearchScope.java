// Stand-in for the IDE.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.List;

public record GlobalSearchScope(List<VirtualFile> files) {
  public static GlobalSearchScope projectScope(Project project) {
    return new GlobalSearchScope(project.files().stream().filter(file -> !file.inLibrary()).toList());
  }

  public static GlobalSearchScope allScope(Project project) {
    return new GlobalSearchScope(project.files());
  }
}
