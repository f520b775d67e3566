package shared.core.app.module.edit;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class EditAttrs {
    public static final int tavcut_edit_filter_adjust_positiveColor = R.attr.tavcut_edit_filter_adjust_positiveColor;
    public static final int te_edit_audio_speed_ruler_high_light_ruling_color = R.attr.te_edit_audio_speed_ruler_high_light_ruling_color;
}
