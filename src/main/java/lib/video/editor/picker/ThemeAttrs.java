package lib.video.editor.picker;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class ThemeAttrs {
    public static final int icon_stencil_text_edit = R.drawable.icon_stencil_text_edit;
    public static final int icon_stencil_text_recording = R.drawable.icon_stencil_text_recording;
    public static final int te_picker_album_item_horizontal_icon_image = R.attr.te_picker_album_item_horizontal_icon_image;
    public static final int te_picker_album_item_vertical_icon_image = R.attr.te_picker_album_item_vertical_icon_image;
}
