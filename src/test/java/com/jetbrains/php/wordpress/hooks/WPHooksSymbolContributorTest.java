/*
 * Checks the hook symbol contributor against three in-memory files, one of them marked as a
 * library. Names are listed from project files only, and item lookups are counted with and without
 * library files.
 */
package com.jetbrains.php.wordpress.hooks;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.util.indexing.FileBasedIndex;

import java.util.List;
import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WPHooksSymbolContributorTest {
  private final WPHooksSymbolContributor myContributor = new WPHooksSymbolContributor();
  private final Project myProject = new Project(List.of(
    new VirtualFile("a.php", "do_action('init'); do_action('save_' . $type . '_post'); do_action(\"a_{$b}\");", false),
    new VirtualFile("b.php", "apply_filters('init', f(do_action('nested'))); do_action($p . $n); do_action();", false),
    new VirtualFile("lib.php", "do_action('init'); do_action('lib');", true)));

  @Test
  public void findsHookCallsByName() {
    FileBasedIndex.EXTENSIONS.put(WPHooksIndex.KEY, new WPHooksIndex());
    String[] names = myContributor.getNames(myProject, false);
    // Literal parts appear as they are and other parts appear in braces, so 'save_' . $type .
    // '_post' gives save_{$type}_post. The library-only 'lib' and the argumentless do_action()
    // give no name.
    assertEquals(Set.of("init", "save_{$type}_post", "{\"a_{$b}\"}", "nested", "{$p}{$n}"), Set.of(names));
    for (String name : names) {
      assertTrue(name, count(name, false) > 0);
    }
    // init occurs in a.php and in b.php, giving 2, and lib.php adds one more when library items
    // are included.
    assertEquals(2, count("init", false));
    assertEquals(3, count("init", true));
    assertEquals(0, count("lib", false));
    assertEquals(1, count("lib", true));
  }

  private int count(String name, boolean includeNonProjectItems) {
    return myContributor.getItemsByName(name, name, myProject, includeNonProjectItems).length;
  }
}
