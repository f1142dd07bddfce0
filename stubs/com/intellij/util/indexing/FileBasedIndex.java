// Stand-in for the IDE.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FileBasedIndex {
  public static final Map<ID<?, ?>, FileBasedIndexExtension<?, ?>> EXTENSIONS = new HashMap<>();

  public static FileBasedIndex getInstance() {
    return new FileBasedIndex();
  }

  public <K> void processAllKeys(ID<K, ?> id, Collection<K> keys, Project project) {
    project.files().forEach(file -> keys.addAll(keysOf(id, file)));
  }

  public <K> Collection<VirtualFile> getContainingFiles(ID<K, ?> id, K key, GlobalSearchScope scope) {
    return scope.files().stream().filter(file -> keysOf(id, file).contains(key)).toList();
  }

  @SuppressWarnings("unchecked")
  private static <K> Set<K> keysOf(ID<K, ?> id, VirtualFile file) {
    FileBasedIndexExtension<K, ?> extension = (FileBasedIndexExtension<K, ?>)EXTENSIONS.get(id);
    // Re-runs the indexer on every query, where the IDE reads keys from a stored index.
    return extension.getIndexer().map(() -> PsiManager.getInstance(null).findFile(file)).keySet();
  }
}
