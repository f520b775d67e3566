package app.core.editor.module.cover;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class CoverIdRes {
    public static final int cover_export_success = R.string.cover_export_success;
    public static final int material_collection_tab_name = R.string.material_collection_tab_name;
    public static final int text_sticker_font_style_background_color = R.string.text_sticker_font_style_background_color;
    public static final int text_sticker_font_style_bold_italic = R.string.text_sticker_font_style_bold_italic;
    public static final int text_sticker_font_style_color = R.string.text_sticker_font_style_color;
    public static final int text_sticker_font_style_stroke = R.string.text_sticker_font_style_stroke;
    public static final int words_out_of_limit = R.string.words_out_of_limit;
}
