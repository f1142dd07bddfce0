/*
 * Turns the first argument of a hook call into a WPHookName. Concatenations are flattened left to
 * right into parts, and each part is either literal string contents or the source text of another
 * expression.
 */
package com.jetbrains.php.wordpress.hooks;

import com.intellij.psi.PsiElement;
import com.jetbrains.php.lang.psi.elements.ConcatenationExpression;
import com.jetbrains.php.lang.psi.elements.FunctionReference;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WPHookUtils {

  // The hook name is the first argument; a call without one names no hook.
  public static @Nullable WPHookName getHookNameFromInvocation(@NotNull FunctionReference invocation, boolean pureStringOnly) {
    PsiElement[] parameters = invocation.getParameters();
    if (parameters.length == 0) {
      return null;
    }
    List<WPHookNamePart> parts = new ArrayList<>();
    collectParts(parameters[0], parts);
    WPHookName name = new WPHookName(parts);
    // With pureStringOnly set, anything other than a single literal part is rejected, so 'init'
    // passes and 'save_' . $type gives null.
    return pureStringOnly && name.getPureStringText() == null ? null : name;
  }

  private static void collectParts(@NotNull PsiElement element, @NotNull List<WPHookNamePart> parts) {
    // Visiting left before right keeps parts in source order, so 'a' . $b . 'c' flattens to three
    // parts: a, $b and c.
    if (element instanceof ConcatenationExpression concatenation) {
      collectParts(concatenation.getLeftOperand(), parts);
      collectParts(concatenation.getRightOperand(), parts);
    }
    // A double-quoted string with a variable in it is not a literal.
    else if (element instanceof StringLiteralExpression literal
             && (literal.isSingleQuote() || !literal.getContents().contains("$"))) {
      parts.add(new WPHookNamePart(literal.getContents(), true));
    }
    else {
      // Variables, calls and double-quoted strings containing $ keep their full source text,
      // quotes included, and are marked as not literal.
      parts.add(new WPHookNamePart(element.getText(), false));
    }
  }
}
