/*
 * Builds a table indexed by LoginType ordinal. The static block assigns 1 and 2 to the two listed
 * constants, so a lookup on any other login type returns 0, the array default.
 */
package app.picker.material;

import com.tencent.videocut.base.login.LoginType;

// Maps LoginType ordinals to switch case labels.
public final class LoginTypeMap {
    public static final int[] $SwitchMap$com$tencent$videocut$base$login$LoginType = new int[LoginType.values().length];

    static {
        $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.QQ.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.WECHAT.ordinal()] = 2;
    }
}
