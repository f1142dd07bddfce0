// Stand-in for the IDE.
package com.intellij.ide;

import com.intellij.navigation.NavigationItem;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.indexing.FileBasedIndex;
import com.jetbrains.php.wordpress.hooks.WPHooksIndex;
import com.jetbrains.php.wordpress.hooks.WPHooksSymbolContributor;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class GotoSymbol {
  public static void main(String[] args) throws Exception {
    FileBasedIndex.EXTENSIONS.put(WPHooksIndex.KEY, new WPHooksIndex());
    WPHooksSymbolContributor contributor = new WPHooksSymbolContributor();
    List<VirtualFile> files = new ArrayList<>();
    for (String arg : args) {
      files.add(new VirtualFile(arg, Files.readString(Path.of(arg)), false));
    }
    Project project = new Project(files);
    for (String name : contributor.getNames(project, false)) {
      System.out.println(name);
      for (NavigationItem item : contributor.getItemsByName(name, name, project, false)) {
        item.navigate(true);
      }
    }
  }
}
