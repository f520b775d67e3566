/*
 * Maps each AuthType ordinal to a small case number, QQ to 1 and WECHAT to 2, so a switch can
 * branch on it.
 */
package app.config2;

import com.tencent.videocut.base.interfaces.AuthType;

public final class AuthTypeSwitchMap {
    /**
     * Sized by values().length so every ordinal fits; constants not set below keep 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$base$interfaces$AuthType = new int[AuthType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$base$interfaces$AuthType[AuthType.QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$interfaces$AuthType[AuthType.WECHAT.ordinal()] = 2;
    }
}
