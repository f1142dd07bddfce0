// Stand-in for the IDE.
package com.intellij.util.indexing;

public record ID<K, V>(String name) {
  public static <K, V> ID<K, V> create(String name) {
    return new ID<>(name);
  }
}
