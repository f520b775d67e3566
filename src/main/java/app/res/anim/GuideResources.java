package app.res.anim;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class GuideResources {
    public static final int activity_template_edit_main = R.layout.activity_template_edit_main;
    public static final int dimen = R.id.dimen;
    public static final int guide_template_edit_text = R.layout.guide_template_edit_text;
    public static final int layout = R.id.layout;
}
