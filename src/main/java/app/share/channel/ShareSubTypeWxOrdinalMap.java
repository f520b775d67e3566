/*
 * Builds two arrays indexed by ShareSubType ordinal with identical contents, both filled once when
 * the class initializes: WX_FRIEND maps to 1, WX_TIMELINE to 2, and every other constant to 0.
 */
package app.share.channel;

import com.tencent.videocut.lib.share.model.ShareSubType;

/** Maps WeChat share sub type ordinals to switch case indices, once per switch. */
public final class ShareSubTypeWxOrdinalMap {
    public static final int[] $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType;
    public static final int[] $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType$;

    static {
        int[] mapping = new int[ShareSubType.values().length];
        $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType = mapping;
        mapping[ShareSubType.WX_FRIEND.ordinal()] = 1;
        mapping[ShareSubType.WX_TIMELINE.ordinal()] = 2;
        // A distinct array rather than a second reference to the first, so writing into one leaves
        // the other unchanged.
        int[] secondMapping = new int[ShareSubType.values().length];
        $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType$ = secondMapping;
        secondMapping[ShareSubType.WX_FRIEND.ordinal()] = 1;
        secondMapping[ShareSubType.WX_TIMELINE.ordinal()] = 2;
    }
}
