package lib.core.app.module.web;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class WebDrawables {
    public static final int web_save_image_item_bg_selector = R.drawable.web_save_image_item_bg_selector;
    public static final int web_save_image_round_item_bg_selector = R.drawable.web_save_image_round_item_bg_selector;
}
