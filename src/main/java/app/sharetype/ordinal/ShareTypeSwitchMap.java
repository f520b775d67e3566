package app.sharetype.ordinal;

import com.tencent.videocut.lib.share.model.ShareType;

/*
 *   Compiler-supported switch map from the ShareType enumeration's ordinals to switch cases.
 */
public final class ShareTypeSwitchMap {
    /**
     * Only QQ and WX get cases, 1 and 2. Every other ShareType constant maps to 0, the default
     * path.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$lib$share$model$ShareType = new int[ShareType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$lib$share$model$ShareType[ShareType.QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$lib$share$model$ShareType[ShareType.WX.ordinal()] = 2;
    }
}
