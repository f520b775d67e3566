package app.login.ordinal;

import com.tencent.videocut.base.login.LoginType;

/*
 *   Compiler-supported switch map from the LoginType enumeration's ordinals to switch cases.
 */
public final class LoginTypeSwitchMap {
    /**
     * One slot per constant. Unlisted constants stay 0, which matches no case label, so their
     * switch takes the default path.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$base$login$LoginType = new int[LoginType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.WECHAT.ordinal()] = 2;
    }
}
