/*
 * Fills an array indexed by ShareSubType ordinal once, during class initialization: QQ_FRIEND
 * yields 1, Q_ZONE yields 2, and every other constant keeps Java's default 0.
 */
package app.share.channel;

import com.tencent.videocut.lib.share.model.ShareSubType;

/** Maps QQ share sub type ordinals to switch case indices. */
public final class ShareSubTypeQqOrdinalMap {
    public static final int[] $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] mapping = new int[ShareSubType.values().length];
        $SwitchMap$com$tencent$videocut$lib$share$model$ShareSubType = mapping;
        mapping[ShareSubType.QQ_FRIEND.ordinal()] = 1;
        mapping[ShareSubType.Q_ZONE.ordinal()] = 2;
    }
}
