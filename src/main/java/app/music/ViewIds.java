/*
 * Mirrors the view ids of R.id under the same names, so code can refer to them through this class.
 * Every field holds the R.id value of the same name and adds no ids of its own. Since the values
 * are equal, a view found with one of these ids is the same view found with the R.id field.
 */
package app.music;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class ViewIds {
    /**
     * Passed to findViewById or compared with View.getId(), it matches the view declared with this
     * id in a layout.
     */
    public static final int album_icon = R.id.album_icon;
    public static final int back_btn = R.id.back_btn;
    public static final int cover = R.id.cover;
    public static final int delete_recent = R.id.delete_recent;
    public static final int download_pag = R.id.download_pag;
    /**
     * An id can be declared in several layouts, so a lookup returns the view under whichever root
     * it starts from.
     */
    public static final int fragment_container = R.id.fragment_container;
    public static final int global_no_net_layout = R.id.global_no_net_layout;
    public static final int loading = R.id.loading;
    public static final int music_apply = R.id.music_apply;
    public static final int music_category_tab_layout = R.id.music_category_tab_layout;
    public static final int music_info_layout = R.id.music_info_layout;
    public static final int music_info_list = R.id.music_info_list;
    public static final int music_list_vp = R.id.music_list_vp;
    public static final int music_no_network = R.id.music_no_network;
    public static final int music_operation_layout = R.id.music_operation_layout;
    public static final int music_refresh_layout = R.id.music_refresh_layout;
    public static final int music_search_layout = R.id.music_search_layout;
    public static final int music_subcategory_tl = R.id.music_subcategory_tl;
    public static final int music_track_view = R.id.music_track_view;
    /**
     * no_net_layout and global_no_net_layout are separate ids, so a lookup by one never returns a
     * view declared with the other.
     */
    public static final int no_net_layout = R.id.no_net_layout;
    public static final int no_play_view = R.id.no_play_view;
    public static final int no_search_result = R.id.no_search_result;
    public static final int play_icon = R.id.play_icon;
    public static final int play_layout = R.id.play_layout;
    public static final int play_status = R.id.play_status;
    public static final int play_time_lay = R.id.play_time_lay;
    public static final int play_time_tv = R.id.play_time_tv;
    public static final int play_tip_tv = R.id.play_tip_tv;
    public static final int search_cancel = R.id.search_cancel;
    public static final int search_edit = R.id.search_edit;
    public static final int search_recent = R.id.search_recent;
    public static final int search_refresh_layout = R.id.search_refresh_layout;
    public static final int search_result_list = R.id.search_result_list;
    public static final int singer_tv = R.id.singer_tv;
    public static final int song_duration = R.id.song_duration;
    public static final int song_layout = R.id.song_layout;
    public static final int song_tv = R.id.song_tv;
    public static final int sound_info_layout = R.id.sound_info_layout;
    public static final int sound_pager = R.id.sound_pager;
    public static final int space_1 = R.id.space_1;
    public static final int space_2 = R.id.space_2;
    public static final int tab_layout = R.id.tab_layout;
    public static final int tablayout_round_mark = R.id.tablayout_round_mark;
    public static final int tag_view = R.id.tag_view;
    public static final int time_tv = R.id.time_tv;
    public static final int title_bar = R.id.title_bar;
    public static final int top_panel = R.id.top_panel;
}
