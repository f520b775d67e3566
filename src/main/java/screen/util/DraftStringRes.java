package screen.util;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class DraftStringRes {
    public static final int media_request_permission_guide_content_default = R.string.media_request_permission_guide_content_default;
    public static final int media_request_permission_guide_left_btn_default = R.string.media_request_permission_guide_left_btn_default;
    public static final int media_request_permission_guide_right_btn_default = R.string.media_request_permission_guide_right_btn_default;
    public static final int media_request_permission_guide_title_default = R.string.media_request_permission_guide_title_default;
}
