/*
 * Gathers dimension resource ids from R.dimen for the animation timeline, the audio and sound
 * panels, the blur seek bar, the background image grid, the filter items and the timeline add-clip
 * button, plus a run of generic d-prefixed sizes. Each field is only an id. A caller converts it
 * to pixels with Resources.getDimensionPixelSize or getDimension, which apply the device density.
 */
package app.edit.core;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class EditDimenIds {
    public static final int anim_item_space = R.dimen.anim_item_space;
    public static final int anim_item_start_space = R.dimen.anim_item_start_space;
    public static final int anim_loop_timeline_circle_r = R.dimen.anim_loop_timeline_circle_r;
    public static final int anim_loop_timeline_start_margin = R.dimen.anim_loop_timeline_start_margin;
    public static final int anim_timeline_line_height = R.dimen.anim_timeline_line_height;
    public static final int anim_timeline_line_round = R.dimen.anim_timeline_line_round;
    public static final int anim_timeline_widget_height = R.dimen.anim_timeline_widget_height;
    public static final int audio_sound_panel_max_height = R.dimen.audio_sound_panel_max_height;
    /**
     * Dot width, dot height and line height are three separate resources, so the dot shape and the
     * line thickness can be changed independently.
     */
    public static final int background_blur_seekbar_dot_height = R.dimen.background_blur_seekbar_dot_height;
    public static final int background_blur_seekbar_dot_width = R.dimen.background_blur_seekbar_dot_width;
    public static final int background_blur_seekbar_line_height = R.dimen.background_blur_seekbar_line_height;
    public static final int background_bottom_bar_height = R.dimen.background_bottom_bar_height;
    public static final int background_image_category_tab_text_size = R.dimen.background_image_category_tab_text_size;
    public static final int background_image_item_gap = R.dimen.background_image_item_gap;
    public static final int background_image_item_header_gap = R.dimen.background_image_item_header_gap;
    public static final int background_image_item_size = R.dimen.background_image_item_size;
    public static final int bottom_panel_bottom_padding = R.dimen.bottom_panel_bottom_padding;
    public static final int bottom_panel_height_c3 = R.dimen.bottom_panel_height_c3;
    /**
     * The d-prefixed entries carry no purpose in their names. Their sizes exist only in the dimens
     * XML, so changing one there affects every caller of that field.
     */
    public static final int d02 = R.dimen.d02;
    public static final int d04 = R.dimen.d04;
    public static final int d06 = R.dimen.d06;
    public static final int d08 = R.dimen.d08;
    public static final int d09 = R.dimen.d09;
    public static final int d10 = R.dimen.d10;
    public static final int d11 = R.dimen.d11;
    public static final int d12 = R.dimen.d12;
    public static final int d15 = R.dimen.d15;
    public static final int d150 = R.dimen.d150;
    public static final int d20 = R.dimen.d20;
    public static final int d24 = R.dimen.d24;
    public static final int d30 = R.dimen.d30;
    public static final int d32 = R.dimen.d32;
    public static final int d34 = R.dimen.d34;
    public static final int d52 = R.dimen.d52;
    /**
     * Item width, item height and text height are separate resources, so the cell and its caption
     * can be resized independently in XML.
     */
    public static final int filter_filter_item_height = R.dimen.filter_filter_item_height;
    public static final int filter_filter_item_text_height = R.dimen.filter_filter_item_text_height;
    public static final int filter_filter_item_width = R.dimen.filter_filter_item_width;
    public static final int filter_item_return_icon_shift_offset = R.dimen.filter_item_return_icon_shift_offset;
    public static final int filter_theme_item_first_gap = R.dimen.filter_theme_item_first_gap;
    /**
     * first_gap and half_gap are independent resources. Nothing here derives one from the other,
     * so keeping them consistent is left to the dimens file.
     */
    public static final int filter_theme_item_half_gap = R.dimen.filter_theme_item_half_gap;
    public static final int record_audio_panel_height = R.dimen.record_audio_panel_height;
    public static final int sound_effect_item_distance = R.dimen.sound_effect_item_distance;
    public static final int sound_panel_sliding_up_layout_parallax_offset = R.dimen.sound_panel_sliding_up_layout_parallax_offset;
    public static final int timeline_add_clip_btn_left_margin = R.dimen.timeline_add_clip_btn_left_margin;
    public static final int timeline_add_clip_btn_min_right_margin = R.dimen.timeline_add_clip_btn_min_right_margin;
    public static final int timeline_add_clip_btn_size = R.dimen.timeline_add_clip_btn_size;
}
