/*
 * Tells which hook kind a called function fires: both do_action variants give ACTION, both
 * apply_filters variants give FILTER, and any other name or null gives null.
 */
package com.jetbrains.php.wordpress.hooks;

import org.jetbrains.annotations.Nullable;

public enum WPHookType {
  ACTION, FILTER;

  public static @Nullable WPHookType findByInvocationMethod(@Nullable String functionName) {
    return functionName == null ? null : switch (functionName) {
      case "do_action", "do_action_ref_array" -> ACTION;
      case "apply_filters", "apply_filters_ref_array" -> FILTER;
      default -> null;
    };
  }
}
