package com.jetbrains.php.wordpress.hooks;

import org.jetbrains.annotations.NotNull;

// One piece of a hook name: literal text, or the source text of an expression.
public record WPHookNamePart(@NotNull String text, boolean isStringValue) {

  /**
   * For an expression part the text keeps its source quotes and $ signs.
   */
  public @NotNull String getText() {
    return text;
  }
}
