package com.jetbrains.php.wordpress.hooks;

import org.jetbrains.annotations.NotNull;

// The key of the hooks index: an action and a filter of one name are two keys.
public record WPHook(@NotNull WPHookName name, @NotNull WPHookType type) {

  /**
   * Same value as the record accessor name().
   */
  public @NotNull WPHookName getName() {
    return name;
  }
}
