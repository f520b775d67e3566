/*
 * Maps the music module's three pages, "musicLibrary", "musicList" and "soundEffect", to their
 * Activities. It registers no services, and init() is empty.
 */
package com.tencent.router.stub;

import com.tencent.router.core.Router;
import com.tencent.videocut.module.music.MusicLibraryActivity;
import com.tencent.videocut.module.music.MusicListActivity;
import com.tencent.videocut.module.sound.SoundEffectActivity;

public final class RouterMapping_music {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("musicLibrary", MusicLibraryActivity.class);
        Router.registerPage("musicList", MusicListActivity.class);
        Router.registerPage("soundEffect", SoundEffectActivity.class);
    }
}
