// Stand-in for the IDE.
package com.intellij.openapi.vfs;

public record VirtualFile(String name, String text, boolean inLibrary) {
}
