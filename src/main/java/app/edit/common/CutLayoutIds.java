/*
 * Exposes sixteen layout resource ids as plain static int fields. Each field is read once from the
 * generated R.layout class when this class is initialised. Screens refer to these fields rather
 * than to R, so the only link to the layout files is the right-hand side of each line.
 */
package app.edit.common;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CutLayoutIds {
    /**
     * Each value is the R.layout id of the XML file with the same name. Renaming or deleting that
     * layout file removes the R field, and this line then fails to compile.
     */
    public static final int activity_template_cut = R.layout.activity_template_cut;
    public static final int export_fragment = R.layout.export_fragment;
    public static final int export_progress_view = R.layout.export_progress_view;
    public static final int fragment_adv_cut_pic = R.layout.fragment_adv_cut_pic;
    public static final int fragment_adv_cut_video = R.layout.fragment_adv_cut_video;
    public static final int fragment_cover_edit = R.layout.fragment_cover_edit;
    public static final int fragment_cover_frame_select = R.layout.fragment_cover_frame_select;
    public static final int fragment_cover_photo_select = R.layout.fragment_cover_photo_select;
    public static final int fragment_cut_operation = R.layout.fragment_cut_operation;
    public static final int fragment_cut_pic = R.layout.fragment_cut_pic;
    public static final int fragment_cut_video = R.layout.fragment_cut_video;
    public static final int guide_share_to_ws = R.layout.guide_share_to_ws;
    public static final int layout_cut_operate_panel = R.layout.layout_cut_operate_panel;
    public static final int layout_ratio_item = R.layout.layout_ratio_item;
    public static final int layout_ratio_panel = R.layout.layout_ratio_panel;
    public static final int layout_voice_change_panel = R.layout.layout_voice_change_panel;
}
