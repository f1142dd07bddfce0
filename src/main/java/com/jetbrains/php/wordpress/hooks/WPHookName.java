package com.jetbrains.php.wordpress.hooks;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Equality compares the parts list, so 'a' . 'b' and 'ab' are different names.
 */
public record WPHookName(@NotNull List<WPHookNamePart> parts) {

  public @NotNull List<WPHookNamePart> getParts() {
    return parts;
  }

  // Only a name of exactly one literal part is a plain string.
  public @Nullable String getPureStringText() {
    return parts.size() == 1 && parts.get(0).isStringValue() ? parts.get(0).getText() : null;
  }
}
