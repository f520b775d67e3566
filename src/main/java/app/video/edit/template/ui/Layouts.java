/*
 * Each constant copies one R.layout id: the media list, watch media and grid item layouts, the
 * media operator layout, the record volume and text sticker style fragments, and the template text
 * rows.
 */
package app.video.edit.template.ui;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class Layouts {
    /**
     * Ids to inflate, not views: pass one to LayoutInflater.inflate to build that layout.
     */
    public static final int dcl_media_fragment_dv_gv_item_watch_media = R.layout.dcl_media_fragment_dv_gv_item_watch_media;
    public static final int dcl_media_fragment_dv_media_list = R.layout.dcl_media_fragment_dv_media_list;
    public static final int dcl_media_fragment_dv_watch_media = R.layout.dcl_media_fragment_dv_watch_media;
    public static final int fragment_template_record_volume = R.layout.fragment_template_record_volume;
    public static final int fragment_text_sticker_bold_italic = R.layout.fragment_text_sticker_bold_italic;
    public static final int media_list_item = R.layout.media_list_item;
    public static final int media_operator_layout = R.layout.media_operator_layout;
    public static final int template_sub_text_item = R.layout.template_sub_text_item;
    public static final int template_text_item = R.layout.template_text_item;
}
