/*
 * Gives fixed int values to named drawable entries, split between literals in the declarations and
 * assignments in the static block at the end. The literal fields are compile-time constants,
 * copied into any class that reads them. The blank finals, which include most of the enabled,
 * pressed, undo, redo and icon_dv_ fields, are set only when this class is initialised, so callers
 * fetch them from here at run time.
 */
package app.feedback.resources;

public final class FeedbackDrawables {
    /**
     * Blank finals like this one have no value until the static block sets them, and they cannot
     * be switch case labels because they are not constant expressions.
     */
    public static final int icon_more_arrow_right;
    public static final int icon_more_arrow_down;
    public static final int ic_rectangle_pressed;
    public static final int ic_rectangle_enabled;
    /**
     * For the rectangle, text, pencil, mosaic and arrow fields, the disabled variant is a literal
     * while the enabled and pressed ones come from the static block. For rectangle that gives
     * 2131558423, 2131558424 and 2131558425 in that order, and text follows the same pattern from
     * 2131558428 to 2131558430.
     */
    public static final int ic_rectangle_disabled = 2131558423;
    public static final int ic_text_pressed;
    public static final int ic_text_enabled;
    public static final int ic_text_disabled = 2131558428;
    public static final int ic_pic_delete = 2131558422;
    public static final int ic_pencil_pressed;
    public static final int ic_pencil_enabled;
    public static final int ic_pencil_disabled = 2131558419;
    public static final int ic_mosaic_pressed;
    public static final int ic_mosaic_enabled;
    public static final int ic_mosaic_disabled = 2131558416;
    public static final int ic_delete_enabled;
    public static final int ic_delete_disabled;
    public static final int ic_color_checked;
    public static final int ic_color_background = 2131558412;
    public static final int ic_arrow_right = 2131558411;
    public static final int ic_arrow_pressed;
    public static final int ic_arrow_enabled;
    public static final int ic_arrow_disabled = 2131558408;
    /**
     * The ic_aisee_ values run from 2131558407 down to 2131558400 in declaration order, with
     * 2131558405 and 2131558403 assigned in the static block.
     */
    public static final int ic_aisee_titlebar_done = 2131558407;
    public static final int ic_aisee_titlebar_back = 2131558406;
    public static final int ic_aisee_retry;
    public static final int ic_aisee_refresh = 2131558404;
    public static final int ic_aisee_img_loading;
    public static final int ic_aisee_history = 2131558402;
    public static final int ic_aisee_feedback = 2131558401;
    public static final int ic_aisee_checked = 2131558400;
    public static final int ic_undo_normal;
    public static final int ic_undo_disabled;
    public static final int ic_redo_enabled;
    public static final int ic_redo_disabled;
    public static final int icon_dv_checked;
    public static final int icon_dv_unchecked;
    public static final int icon_dv_video_play;
    public static final int icon_fb_category = 2131558445;
    public static final int icon_fb_type = 2131558446;
    public static final int icon_more_info = 2131558449;
    public static final int icon_upload_source;
    public static final int icon_close_black;
    public static final int icon_dv_album = 2131558434;
    public static final int icon_dv_arrow_left_white_back = 2131558435;
    public static final int icon_dv_camera = 2131558436;
    public static final int icon_dv_default_image = 2131558438;
    public static final int icon_dv_folder = 2131558439;
    public static final int icon_dv_folder_selected = 2131558440;
    public static final int icon_dv_switch_camera = 2131558441;
    public static final int icon_dv_take_photo = 2131558442;
    public static final int img_add = 2131558455;
    public static final int icon_voice = 2131558454;
    public static final int icon_phone = 2131558450;
    public static final int icon_share = 2131558452;

    static {
        // Assigns all 26 blank finals above exactly once, in ascending numeric order from
        // 2131558403 to 2131558453; removing a line here fails compilation instead of leaving a
        // field at 0.
        ic_aisee_img_loading = 2131558403;
        ic_aisee_retry = 2131558405;
        ic_arrow_enabled = 2131558409;
        ic_arrow_pressed = 2131558410;
        ic_color_checked = 2131558413;
        ic_delete_disabled = 2131558414;
        ic_delete_enabled = 2131558415;
        ic_mosaic_enabled = 2131558417;
        ic_mosaic_pressed = 2131558418;
        ic_pencil_enabled = 2131558420;
        ic_pencil_pressed = 2131558421;
        ic_rectangle_enabled = 2131558424;
        ic_rectangle_pressed = 2131558425;
        ic_redo_disabled = 2131558426;
        ic_redo_enabled = 2131558427;
        ic_text_enabled = 2131558429;
        ic_text_pressed = 2131558430;
        ic_undo_disabled = 2131558431;
        ic_undo_normal = 2131558432;
        icon_close_black = 2131558433;
        icon_dv_checked = 2131558437;
        icon_dv_unchecked = 2131558443;
        icon_dv_video_play = 2131558444;
        icon_more_arrow_down = 2131558447;
        icon_more_arrow_right = 2131558448;
        icon_upload_source = 2131558453;
    }
}
