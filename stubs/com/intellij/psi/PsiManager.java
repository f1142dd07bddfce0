// Stand-in for the IDE.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.jetbrains.php.lang.psi.elements.ConcatenationExpression;
import com.jetbrains.php.lang.psi.elements.FunctionReference;
import com.jetbrains.php.lang.psi.elements.StringLiteralExpression;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

public class PsiManager {
  private static final Pattern TOKEN =
    Pattern.compile("'(?:\\\\.|[^'\\\\])*'|\"(?:\\\\.|[^\"\\\\])*\"|\\$?\\w+(?:->\\w+)*|\\S");
  private List<String> myTokens;
  private PsiFile myFile;
  private int myPos;

  public static PsiManager getInstance(Project project) {
    return new PsiManager();
  }

  public PsiFile findFile(VirtualFile file) {
    myFile = new PsiFile(file);
    // Parses on each call with a regex tokenizer instead of the PHP parser: only calls, quoted
    // strings, '.' concatenations and single tokens become elements.
    myTokens = TOKEN.matcher(file.text()).results().map(MatchResult::group).toList();
    myFile.myChildren = list(null);
    return myFile;
  }

  private PsiElement[] list(String closing) {
    List<PsiElement> elements = new ArrayList<>();
    while (myPos < myTokens.size()) {
      String token = myTokens.get(myPos++);
      if (token.equals(closing)) {
        break;
      }
      if (token.equals(".") && !elements.isEmpty() && myPos < myTokens.size()) {
        elements.add(new ConcatenationExpression(myFile, elements.remove(elements.size() - 1), operand(myTokens.get(myPos++))));
      }
      else if (!",;(){}[]".contains(token)) {
        elements.add(operand(token));
      }
    }
    return elements.toArray(new PsiElement[0]);
  }

  private PsiElement operand(String token) {
    if (token.matches("(?s)['\"].+")) {
      return new StringLiteralExpression(myFile, token);
    }
    if (token.matches("\\w+") && myPos < myTokens.size() && myTokens.get(myPos).equals("(")) {
      myPos++;
      return new FunctionReference(myFile, token, list(")"));
    }
    return new PsiElement(myFile, token);
  }
}
