// Stand-in for the IDE.
package com.intellij.openapi.project;

import com.intellij.openapi.vfs.VirtualFile;

import java.util.List;

public record Project(List<VirtualFile> files) {
}
