package app.share.channel;

import com.tencent.videocut.lib.share.model.ShareType;

/** Maps share type ordinals to switch case indices. */
public final class ShareTypeOrdinalMap {
    /**
     * Indexed by ShareType ordinal. WX gives 1, QQ gives 2, JALVOFEN gives 3, and anything else gives
     * 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$lib$share$model$ShareType;

    static {
        // The length comes from values(), so every ordinal stays in range. A newly added ShareType
        // reads 0 until it gets an entry.
        int[] mapping = new int[ShareType.values().length];
        $SwitchMap$com$tencent$videocut$lib$share$model$ShareType = mapping;
        mapping[ShareType.WX.ordinal()] = 1;
        mapping[ShareType.QQ.ordinal()] = 2;
        mapping[ShareType.JALVOFEN.ordinal()] = 3;
    }
}
