package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.module.music.MusicLibraryActivity;
import com.tencent.videocut.module.music.MusicListActivity;
import com.tencent.videocut.module.music.MusicSheetActivity;
import com.tencent.videocut.module.sound.SoundEffectActivity;

/**
 * 页面信息
 * <p>
 * 地址: musicLibrary
 * <p>
 * 页面: {@link MusicLibraryActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: musicSheet
 * <p>
 * 页面: {@link MusicSheetActivity}
 */
/**
 * 页面信息
 * <p>
 * 地址: soundEffect
 * <p>
 * 页面: {@link SoundEffectActivity}
 */
 public final class RouterMapping_music {
    /**
     * Registers four pages and no services. The keys "musicLibrary", "musicList", "musicSheet"
     * and "soundEffect" are camel case, unlike the snake case keys of other modules, and must be
     * matched exactly.
     */
    public static final void map() {
        Router.registerPage("musicLibrary", MusicLibraryActivity.class);
        Router.registerPage("musicList", MusicListActivity.class);
        Router.registerPage("musicSheet", MusicSheetActivity.class);
        Router.registerPage("soundEffect", SoundEffectActivity.class);
    }

    public static final void init() {
    }
}
