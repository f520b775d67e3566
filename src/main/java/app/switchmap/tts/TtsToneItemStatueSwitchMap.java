/*
 * Marks only two tone item states, loading as 1 and playing as 2, in a table read by ordinal.
 */
package app.switchmap.tts;

import com.tencent.videocut.module.edit.main.audio.tts.adapter.TtsToneItemStatue;

public final class TtsToneItemStatueSwitchMap {

    /**
     * Every other state's slot stays 0, so only these two yield a nonzero index.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$audio$tts$adapter$TtsToneItemStatue = new int[TtsToneItemStatue.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$tts$adapter$TtsToneItemStatue[TtsToneItemStatue.LOADING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$tts$adapter$TtsToneItemStatue[TtsToneItemStatue.PLAYING.ordinal()] = 2;
    }
}
