package icons;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * An ImageIcon built with no image reports a width and height of -1.
 */
public final class WordPressIcons {
  // The art is missing: a blank placeholder.
  public static final Icon HookElement = new ImageIcon();
}
