// Stand-in for the IDE.
package com.intellij.util.indexing;

import java.util.Map;

public interface DataIndexer<K, V, I> {
  Map<K, V> map(I inputData);
}
