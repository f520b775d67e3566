package app.draft.switchmap2;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class ViewResIds {
    public static final int back_btn = R.id.back_btn;
    public static final int cl_delete_container = R.id.cl_delete_container;
    public static final int draft_list = R.id.draft_list;
    public static final int edit_draft = R.id.edit_draft;
    public static final int fl_rename_fragment_container = R.id.fl_rename_fragment_container;
    public static final int iv_delete_icon = R.id.iv_delete_icon;
    public static final int mv_edit_mask = R.id.mv_edit_mask;
    public static final int title = R.id.title;
    public static final int title_bar = R.id.title_bar;
    public static final int tv_delete_text = R.id.tv_delete_text;
}
