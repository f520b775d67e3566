package lib.videoapp.editor.modules.cover;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CoverLayoutRes {
    public static final int cover_fragment_photo_select = R.layout.cover_fragment_photo_select;
    public static final int cover_fragment_preview = R.layout.cover_fragment_preview;
    public static final int cover_fragment_template_text_list = R.layout.cover_fragment_template_text_list;
    public static final int cover_fragment_text_sticker_bold_italic = R.layout.cover_fragment_text_sticker_bold_italic;
    public static final int cover_fragment_text_sticker_font_style = R.layout.cover_fragment_text_sticker_font_style;
    public static final int cover_fragment_text_sticker_template_input = R.layout.cover_fragment_text_sticker_template_input;
}
