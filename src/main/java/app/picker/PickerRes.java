package app.picker;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class PickerRes {
    public static final int tavcut_picker_preview_confirm_textColor = R.attr.tavcut_picker_preview_confirm_textColor;
    public static final int te_picker_preview_nav_selected_btn_image = R.attr.te_picker_preview_nav_selected_btn_image;
    public static final int te_picker_preview_nav_unselected_btn_image = R.attr.te_picker_preview_nav_unselected_btn_image;
}
