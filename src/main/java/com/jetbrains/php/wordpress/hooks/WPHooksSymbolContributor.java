/*
 * Feeds the go-to-symbol popup with WordPress hook names taken from the hooks file index and turns
 * a chosen name back into navigation targets. getNames renders each indexed hook key as display
 * text, with dynamic name parts in braces. getItemsByName parses that text back into a hook name,
 * queries the index under both the action and filter types, and visits the matching PHP files.
 * Each hook invocation whose rendered name equals the requested text becomes a WPHookNavigatable.
 */
package com.jetbrains.php.wordpress.hooks;

import com.intellij.navigation.ChooseByNameContributor;
import com.intellij.navigation.ItemPresentation;
import com.intellij.navigation.NavigationItem;
import com.intellij.navigation.PsiElementNavigationItem;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.ArrayUtil;
import com.intellij.util.CommonProcessors;
import com.intellij.util.indexing.FileBasedIndex;
import com.jetbrains.php.lang.psi.elements.FunctionReference;
import com.jetbrains.php.lang.psi.visitors.PhpRecursiveElementVisitor;

import icons.WordPressIcons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WPHooksSymbolContributor implements ChooseByNameContributor {

  @Override
  public @NotNull String[] getNames(Project project, boolean includeNonProjectItems) {
    // The processor drops duplicate keys, so each distinct WPHook is checked against the index
    // only once.
    CommonProcessors.CollectUniquesProcessor<WPHook> hookCollectUniquesProcessor = new CommonProcessors.CollectUniquesProcessor<>();
    FileBasedIndex index = FileBasedIndex.getInstance();
    index.processAllKeys(WPHooksIndex.KEY, hookCollectUniquesProcessor, project);
    Set<String> hookNames = new HashSet<>();
    // Only project files count here, whatever includeNonProjectItems says, so keys found only in
    // library files are not offered.
    GlobalSearchScope searchScope = GlobalSearchScope.projectScope(project);
    for (WPHook hook : hookCollectUniquesProcessor.getResults()) {
      Collection<VirtualFile> fileCollection = index.getContainingFiles(WPHooksIndex.KEY, hook, searchScope);
      // A key can stay in the index with no files in this scope; such hooks are skipped.
      if (!fileCollection.isEmpty()) {
        // A set is used because an action and a filter with the same name render to the same text
        // and must appear once.
        hookNames.add(createPresentation(hook.getName()));
      }
    }
    return ArrayUtil.toStringArray(hookNames);
  }

  @Override
  public @NotNull NavigationItem[] getItemsByName(String name, String pattern, Project project, boolean includeNonProjectItems) {
    MyHooksInvocationCollector collector = new MyHooksInvocationCollector(name);
    WPHookName hookName = restoreNameFromPresentation(name);
    // The display text carries no hook type, so both types are looked up and their files merged
    // without duplicates.
    WPHook actionHook = new WPHook(hookName, WPHookType.ACTION);
    WPHook filterHook = new WPHook(hookName, WPHookType.FILTER);
    GlobalSearchScope scope =
      includeNonProjectItems ? GlobalSearchScope.allScope(project) : GlobalSearchScope.projectScope(project);
    Set<VirtualFile> filesToProcess = new HashSet<>();
    filesToProcess.addAll(FileBasedIndex.getInstance().getContainingFiles(WPHooksIndex.KEY, actionHook, scope));
    filesToProcess.addAll(FileBasedIndex.getInstance().getContainingFiles(WPHooksIndex.KEY, filterHook, scope));
    // All files are walked with one collector, so invocations from every file end up in one list.
    for (VirtualFile vFile : filesToProcess) {
      PsiFile file = PsiManager.getInstance(project).findFile(vFile);
      if (file != null) {
        file.accept(collector);
      }
    }
    return ArrayUtil.toObjectArray(collector.myInvocations, NavigationItem.class);
  }

  private static class MyHooksInvocationCollector extends PhpRecursiveElementVisitor {
    private final List<NavigationItem> myInvocations = new ArrayList<>();
    private final String myHookName;

    private MyHooksInvocationCollector(String hookName) {
      myHookName = hookName;
    }

    @Override
    public void visitPhpFunctionCall(FunctionReference reference) {
      // The super call comes first so that calls nested in this call's arguments are visited too.
      super.visitPhpFunctionCall(reference);
      String functionName = reference.getName();
      final WPHookType type = WPHookType.findByInvocationMethod(functionName);
      // A null type means the function is not a hook invocation method.
      if (type == null) {
        return;
      }
      WPHookName hookName = WPHookUtils.getHookNameFromInvocation(reference, false);
      // Matching is done on rendered text, the same form getNames produced, rather than on the
      // parsed parts.
      if (hookName != null && myHookName.equals(createPresentation(hookName))) {
        myInvocations.add(new WPHookNavigatable(myHookName, reference));
      }
    }
  }

  /**
   * Renders a hook name as text: a pure string name is returned as is, otherwise non-string parts
   * are wrapped in braces, so parts "save_", "$type", "_post" give "save_{$type}_post".
   */
  private static String createPresentation(WPHookName name) {
    final String pureStringText = name.getPureStringText();
    if (pureStringText != null) {
      return pureStringText;
    }
    final StringBuilder sb = new StringBuilder();
    for (WPHookNamePart part : name.getParts()) {
      if (part.isStringValue()) {
        sb.append(part.getText());
      }
      else {
        sb.append('{').append(part.getText()).append('}');
      }
    }
    return sb.toString();
  }

  // Reverses createPresentation: text inside top-level braces becomes a non-string part.
  private static WPHookName restoreNameFromPresentation(String presentation) {
    int beginningIndex = presentation.indexOf('{');
    if (beginningIndex == -1) {
      return new WPHookName(Collections.singletonList(new WPHookNamePart(presentation, true)));
    }
    List<WPHookNamePart> parts = new ArrayList<>();
    // Text before the first brace is a literal part; when it is empty, no part is added.
    if (beginningIndex > 0) {
      parts.add(new WPHookNamePart(presentation.substring(0, beginningIndex), true));
    }
    // Starts at one because the first brace is already open; nested braces stay inside the same
    // non-string part.
    int level = 1;

    for (int i = beginningIndex + 1; i < presentation.length(); i++) {
      char c = presentation.charAt(i);
      if (c == '{') {
        ++level;
        // This is true only for a brace opened at level zero, i.e. after a closing brace; the
        // literal text since that closing brace then becomes its own part.
        if (level == 1) {
          if (i > beginningIndex + 1) {
            parts.add(new WPHookNamePart(presentation.substring(beginningIndex + 1, i), true));
          }
          beginningIndex = i;
        }
      }
      else if (c == '}') {
        --level;
        // Tracing "save_{$type}_post": the brace opens at 5 and closes at 11, so "$type" becomes a
        // non-string part and beginningIndex moves to 11.
        if (level == 0) {
          parts.add(new WPHookNamePart(presentation.substring(beginningIndex + 1, i), false));
          beginningIndex = i;
        }
      }
    }
    // Continuing the trace, 12 differs from the length 17, so "_post" is added as a string part;
    // with an unclosed brace, as in "a{b", the tail "b" is a non-string part because level stays
    // at one.
    if (beginningIndex + 1 != presentation.length()) {
      parts.add(new WPHookNamePart(presentation.substring(beginningIndex + 1), level == 0));
    }
    return new WPHookName(parts);
  }

  private static class WPHookNavigatable implements PsiElementNavigationItem {

    private final FunctionReference myInvocation;
    private final String myName;

    /**
     * The name is the rendered display text, not a WPHookName.
     */
    private WPHookNavigatable(@NotNull String name, @NotNull FunctionReference invocation) {
      myInvocation = invocation;
      myName = name;
    }

    @Override
    public @Nullable String getName() {
      return myName;
    }

    @Override
    public @NotNull ItemPresentation getPresentation() {
      return new ItemPresentation() {
        @Override
        public @Nullable String getPresentableText() {
          return myName;
        }

        @Override
        public @Nullable String getLocationString() {
          PsiFile containingFile = myInvocation.getContainingFile();
          // The location shown next to the hook is just the file name, or nothing when the
          // invocation has no containing file.
          return containingFile != null ? containingFile.getName() : null;
        }

        @Override
        public @Nullable Icon getIcon(boolean unused) {
          return WordPressIcons.HookElement;
        }
      };
    }

    @Override
    public void navigate(boolean requestFocus) {
      myInvocation.navigate(requestFocus);
    }

    @Override
    public boolean canNavigate() {
      return myInvocation.canNavigate();
    }

    @Override
    public boolean canNavigateToSource() {
      return myInvocation.canNavigateToSource();
    }

    @Override
    public @Nullable PsiElement getTargetElement() {
      return myInvocation;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      WPHookNavigatable that = (WPHookNavigatable)o;

      if (!myInvocation.equals(that.myInvocation)) return false;
      if (!myName.equals(that.myName)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      int result = myInvocation.hashCode();
      result = 31 * result + myName.hashCode();
      return result;
    }
  }
}
