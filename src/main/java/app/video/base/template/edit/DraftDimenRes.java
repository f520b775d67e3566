/*
 * Each constant copies one R.dimen id for the media operator panel and its arrow, and for the
 * voice change and volume layouts, so code here names them through a single final class.
 */
package app.video.base.template.edit;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class DraftDimenRes {
    /**
     * These hold resource ids, not pixel sizes; resolve one through Resources, for example
     * getDimensionPixelSize.
     */
    public static final int media_operator_arrow_width = R.dimen.media_operator_arrow_width;
    public static final int media_operator_panel_bottom_distance = R.dimen.media_operator_panel_bottom_distance;
    public static final int media_operator_panel_height = R.dimen.media_operator_panel_height;
    public static final int media_operator_panel_left = R.dimen.media_operator_panel_left;
    public static final int media_operator_panel_radius = R.dimen.media_operator_panel_radius;
    public static final int media_operator_panel_right = R.dimen.media_operator_panel_right;
    public static final int media_operator_panel_width = R.dimen.media_operator_panel_width;
    public static final int voice_change_height = R.dimen.voice_change_height;
    public static final int volume_layout_height = R.dimen.volume_layout_height;
}
