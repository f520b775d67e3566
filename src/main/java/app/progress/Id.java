/*
 * Gives each view id that the template screens look up a constant holding its R.id value, under
 * exactly the same name, so lookups go through this class and it adds no ids of its own. The
 * fields are listed in alphabetical order of name, and the private constructor keeps the class
 * from being instantiated outside itself.
 */
package app.progress;

import com.tencent.vcut.R;

/** View ids that the template bindings look up, as the app's R ids. */
public final class Id {
    /**
     * Each value is read from R. If an id is renamed or removed from the layouts, the build breaks
     * on the matching line here rather than failing later at a lookup.
     */
    public static final int apply = R.id.apply;
    public static final int bannerContainer = R.id.bannerContainer;
    public static final int category_name = R.id.category_name;
    public static final int content_container_view = R.id.content_container_view;
    public static final int content_layout = R.id.content_layout;
    public static final int empty_container_view = R.id.empty_container_view;
    public static final int error_content = R.id.error_content;
    public static final int error_title = R.id.error_title;
    public static final int error_try = R.id.error_try;
    public static final int icon = R.id.icon;
    public static final int image_duration = R.id.image_duration;
    public static final int image_favorites = R.id.image_favorites;
    public static final int image_forward = R.id.image_forward;
    public static final int image_record = R.id.image_record;
    public static final int image_snippet = R.id.image_snippet;
    /**
     * img_no_network sorts after image_snippet because "img" follows "image" at the third letter.
     * Keep that order when adding ids so that a duplicate name stands next to its twin.
     */
    public static final int img_no_network = R.id.img_no_network;
    public static final int no_net_content = R.id.no_net_content;
    public static final int no_net_layout = R.id.no_net_layout;
    public static final int no_net_space1 = R.id.no_net_space1;
    public static final int no_net_space2 = R.id.no_net_space2;
    public static final int operation_container_view = R.id.operation_container_view;
    /**
     * placeholder_1 to placeholder_4 and placeholder_image are five separate ids, each copied from
     * its own R entry. Changing one leaves the others untouched.
     */
    public static final int placeholder_1 = R.id.placeholder_1;
    public static final int placeholder_2 = R.id.placeholder_2;
    public static final int placeholder_3 = R.id.placeholder_3;
    public static final int placeholder_4 = R.id.placeholder_4;
    public static final int placeholder_image = R.id.placeholder_image;
    public static final int play = R.id.play;
    public static final int progress = R.id.progress;
    public static final int progress_layout = R.id.progress_layout;
    public static final int progress_space = R.id.progress_space;
    /**
     * This is the id of a refresh layout found by lookup. The artifact binding does not use an id
     * here; it gets its refresh layout by casting its root view.
     */
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int tab_layout = R.id.tab_layout;
    public static final int template_card_name = R.id.template_card_name;
    public static final int template_card_number = R.id.template_card_number;
    public static final int template_desc = R.id.template_desc;
    public static final int template_draft_entrance = R.id.template_draft_entrance;
    public static final int template_draft_title = R.id.template_draft_title;
    public static final int template_image_place = R.id.template_image_place;
    public static final int template_list = R.id.template_list;
    public static final int template_loading = R.id.template_loading;
    public static final int template_title = R.id.template_title;
    public static final int template_view_pager = R.id.template_view_pager;
    public static final int text_author = R.id.text_author;
    public static final int text_duration = R.id.text_duration;
    public static final int text_record = R.id.text_record;
    public static final int text_snippet = R.id.text_snippet;
    public static final int tip = R.id.tip;
    public static final int title_bar = R.id.title_bar;
    public static final int video_mask = R.id.video_mask;
    public static final int video_view = R.id.video_view;

    /**
     * The class is empty apart from its constants, so only this private constructor could create
     * it.
     */
    private Id() {
    }
}
