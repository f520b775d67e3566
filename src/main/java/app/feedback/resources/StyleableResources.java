package app.feedback.resources;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class StyleableResources {
    public static final int[] Toolbar = R.styleable.Toolbar;
    public static final int Toolbar_toolbar_icon = R.styleable.Toolbar_toolbar_icon;
    public static final int Toolbar_toolbar_menu = R.styleable.Toolbar_toolbar_menu;
    public static final int Toolbar_toolbar_menu_text = R.styleable.Toolbar_toolbar_menu_text;
    public static final int Toolbar_toolbar_title = R.styleable.Toolbar_toolbar_title;
}
