/*
 * A file-based index whose keys are the hooks fired in a PHP file, with no values. The indexer
 * walks every function call and keeps those whose name WPHookType recognizes. For each, it stores
 * the hook's name and kind as one key. Keys form a map per file, so a hook fired twice in one file
 * is stored once.
 */
package com.jetbrains.php.wordpress.hooks;

import com.intellij.util.indexing.DataIndexer;
import com.intellij.util.indexing.FileBasedIndexExtension;
import com.intellij.util.indexing.FileContent;
import com.intellij.util.indexing.ID;
import com.jetbrains.php.lang.psi.elements.FunctionReference;
import com.jetbrains.php.lang.psi.visitors.PhpRecursiveElementVisitor;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class WPHooksIndex extends FileBasedIndexExtension<WPHook, Void> {
  public static final ID<WPHook, Void> KEY = ID.create("wordpress.hooks");

  @Override
  public @NotNull ID<WPHook, Void> getName() {
    return KEY;
  }

  @Override
  public @NotNull DataIndexer<WPHook, Void, FileContent> getIndexer() {
    return inputData -> {
      Map<WPHook, Void> result = new HashMap<>();
      inputData.getPsiFile().accept(new PhpRecursiveElementVisitor() {
        @Override
        public void visitPhpFunctionCall(FunctionReference reference) {
          // The base call comes first so that nested hook calls are indexed too.
          super.visitPhpFunctionCall(reference);
          WPHookType type = WPHookType.findByInvocationMethod(reference.getName());
          // Names are kept even when they are not plain strings, so dynamic hooks such as 'save_'
          // . $type are indexed. A call with no argument gives null and is skipped.
          WPHookName name = type == null ? null : WPHookUtils.getHookNameFromInvocation(reference, false);
          if (name != null) {
            result.put(new WPHook(name, type), null);
          }
        }
      });
      return result;
    };
  }
}
