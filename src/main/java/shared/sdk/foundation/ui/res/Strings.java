package shared.sdk.foundation.ui.res;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class Strings {
    public static final int choose_file = R.string.choose_file;
    public static final int save_image = R.string.save_image;
    public static final int tavcut_download_request_tile_storage = R.string.tavcut_download_request_tile_storage;
    public static final int tavcut_permission_request_save_file = R.string.tavcut_permission_request_save_file;
    public static final int tavcut_permission_request_save_image = R.string.tavcut_permission_request_save_image;
    public static final int tavcut_permission_request_select_file = R.string.tavcut_permission_request_select_file;
    public static final int video_voice_off = R.string.video_voice_off;
    public static final int video_voice_open = R.string.video_voice_open;
}
