// Stand-in for the IDE.
package com.intellij.navigation;

public interface NavigationItem {
  String getName();

  ItemPresentation getPresentation();

  void navigate(boolean requestFocus);

  boolean canNavigate();

  boolean canNavigateToSource();
}
