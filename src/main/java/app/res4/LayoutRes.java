/*
 * Gives each layout the screens inflate a constant that holds its R.layout id under exactly the
 * same name, so code refers to layouts through this class. No field computes or changes a value;
 * each one is a plain copy of one R entry. A layout that is renamed or removed from the resources
 * breaks the build on its line here.
 */
package app.res4;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class LayoutRes {
    /**
     * Entries run in alphabetical order of name. Keeping that order when adding a layout puts
     * near-duplicate names side by side, and a second field with an identical name would not
     * compile.
     */
    public static final int activity_login = R.layout.activity_login;
    public static final int activity_picker = R.layout.activity_picker;
    public static final int album_item_view = R.layout.album_item_view;
    public static final int clip_filter_list_item = R.layout.clip_filter_list_item;
    public static final int common_material_sub_tab_layout = R.layout.common_material_sub_tab_layout;
    public static final int common_title_bar = R.layout.common_title_bar;
    public static final int dialog_button = R.layout.dialog_button;
    public static final int film_item_layout = R.layout.film_item_layout;
    public static final int fragment_material_search = R.layout.fragment_material_search;
    public static final int guide_template_select = R.layout.guide_template_select;
    public static final int item_hot_clip_collection = R.layout.item_hot_clip_collection;
    public static final int item_material_clip = R.layout.item_material_clip;
    public static final int item_material_group_actor = R.layout.item_material_group_actor;
    public static final int item_material_search_group = R.layout.item_material_search_group;
    public static final int item_preview_video_or_pic = R.layout.item_preview_video_or_pic;
    public static final int item_recommend_ip = R.layout.item_recommend_ip;
    public static final int item_search_word = R.layout.item_search_word;
    public static final int item_sticker = R.layout.item_sticker;
    public static final int item_total_material_search_group = R.layout.item_total_material_search_group;
    /**
     * item_tx_video_media_list and item_tx_video_select_media_list are separate layouts with
     * separate ids. Passing the wrong constant inflates the other layout, not an error.
     */
    public static final int item_tx_video_media_list = R.layout.item_tx_video_media_list;
    public static final int item_tx_video_select_media_list = R.layout.item_tx_video_select_media_list;
    public static final int layout_bubble = R.layout.layout_bubble;
    public static final int layout_color_group_selector = R.layout.layout_color_group_selector;
    public static final int layout_horizontal_color_selector = R.layout.layout_horizontal_color_selector;
    public static final int layout_iconlist_item = R.layout.layout_iconlist_item;
    /**
     * layout_iconlist_item and the three layout_iconlist_online entries are four separate layouts,
     * each with its own id. The online ones sort by the word after "online_".
     */
    public static final int layout_iconlist_online_icon_text_item = R.layout.layout_iconlist_online_icon_text_item;
    public static final int layout_iconlist_online_item = R.layout.layout_iconlist_online_item;
    public static final int layout_iconlist_online_large_icon_item = R.layout.layout_iconlist_online_large_icon_item;
    public static final int layout_no_network_retry = R.layout.layout_no_network_retry;
    public static final int layout_seek_bubble = R.layout.layout_seek_bubble;
    /**
     * The seekbar and window seekbar text-anim layouts are two distinct resources with distinct
     * ids.
     */
    public static final int layout_text_anim_seekbar = R.layout.layout_text_anim_seekbar;
    public static final int layout_text_anim_window_seekbar = R.layout.layout_text_anim_window_seekbar;
    public static final int loading_custom_component = R.layout.loading_custom_component;
    public static final int material_category_tab_layout = R.layout.material_category_tab_layout;
    public static final int material_clips_filter_dialog = R.layout.material_clips_filter_dialog;
    public static final int material_group_category_tab_layout = R.layout.material_group_category_tab_layout;
    public static final int material_home_header_view = R.layout.material_home_header_view;
    /**
     * material_list_fragment and media_list_fragment differ only by a few letters but name
     * different layouts, as do the other material_ and media_ pairs.
     */
    public static final int material_list_fragment = R.layout.material_list_fragment;
    public static final int material_main_tab_layout = R.layout.material_main_tab_layout;
    public static final int material_sub_tab_layout = R.layout.material_sub_tab_layout;
    public static final int media_list_fragment = R.layout.media_list_fragment;
    public static final int media_list_item_view = R.layout.media_list_item_view;
    public static final int media_preview_fragment = R.layout.media_preview_fragment;
    public static final int multi_edit_text_layout = R.layout.multi_edit_text_layout;
    public static final int online_media_list_item_view = R.layout.online_media_list_item_view;
    /**
     * selected_media_list_item and template_selected_media_list_item point at two distinct
     * R.layout entries, not at one shared layout, so a change to one layout file does not reach
     * the other.
     */
    public static final int selected_media_list_item = R.layout.selected_media_list_item;
    public static final int template_selected_media_list_item = R.layout.template_selected_media_list_item;
    public static final int text_sticker_edit_text_layout = R.layout.text_sticker_edit_text_layout;
}
