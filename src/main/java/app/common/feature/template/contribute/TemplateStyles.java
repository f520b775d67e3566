package app.common.feature.template.contribute;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class TemplateStyles {
    public static final int Dialog_Transparent = R.styleable.Dialog_Transparent;
}
