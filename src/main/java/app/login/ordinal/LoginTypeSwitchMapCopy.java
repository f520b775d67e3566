package app.login.ordinal;

import com.tencent.videocut.base.login.LoginType;

/*
 *   Second compiler-supported switch map for the LoginType enumeration, used by another switch.
 */
public final class LoginTypeSwitchMapCopy {
    /**
     * Same numbering as LoginTypeSwitchMap but a distinct array, so editing one map leaves the
     * other unchanged.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$base$login$LoginType = new int[LoginType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.WECHAT.ordinal()] = 2;
    }
}
