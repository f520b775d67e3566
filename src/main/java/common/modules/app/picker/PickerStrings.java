package common.modules.app.picker;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class PickerStrings {
    public static final int media_request_permission_guide_title_default = R.string.media_request_permission_guide_title_default;
    public static final int request_storage_btn_text = R.string.request_storage_btn_text;
}
