// Stand-in for the IDE.
package com.intellij.util;

import java.lang.reflect.Array;
import java.util.Collection;

public class ArrayUtil {
  public static String[] toStringArray(Collection<String> collection) {
    return collection.toArray(new String[0]);
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] toObjectArray(Collection<? extends T> collection, Class<T> type) {
    return collection.toArray((T[])Array.newInstance(type, 0));
  }
}
