package app.draft;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class DraftLayoutRes {
    public static final int activity_send_log = R.layout.activity_send_log;
    public static final int dialog_loading_progress = R.layout.dialog_loading_progress;
    public static final int draft_three_button_menu = R.layout.draft_three_button_menu;
    public static final int fragment_template_draft = R.layout.fragment_template_draft;
    public static final int item_draft = R.layout.item_draft;
    public static final int item_template_draft = R.layout.item_template_draft;
    public static final int sound_item_distance = R.dimen.sound_item_distance;
}
