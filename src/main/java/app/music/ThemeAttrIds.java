package app.music;

import com.tencent.vcut.R;

/**
 * Resource ids of R under the names that the screens use; it adds no numbers of its own.
 */
public final class ThemeAttrIds {
    public static final int te_music_loading_icon_image = R.attr.te_music_loading_icon_image;
    public static final int te_music_pause_icon_image = R.attr.te_music_pause_icon_image;
    public static final int te_music_play_icon_image = R.attr.te_music_play_icon_image;
    public static final int te_music_sound_loading_icon_image = R.attr.te_music_sound_loading_icon_image;
    public static final int te_music_sound_pause_icon_image = R.attr.te_music_sound_pause_icon_image;
    public static final int te_music_sound_play_icon_image = R.attr.te_music_sound_play_icon_image;
}
