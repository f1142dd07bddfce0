// Stand-in for the IDE.
package com.intellij.util;

import java.util.LinkedHashSet;

public class CommonProcessors {
  public static class CollectUniquesProcessor<T> extends LinkedHashSet<T> {
    public LinkedHashSet<T> getResults() {
      return this;
    }
  }
}
