/*
 * Gives WECHAT case 1 and QQ case 2, the reverse of LoginTypeSwitchMap; every other LoginType
 * ordinal keeps the array default 0.
 */
package app.login.callback;

import com.tencent.videocut.base.login.LoginType;

// Maps LoginType ordinals to case indices for switch statements.
public final class LoginTypeOrderSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$base$login$LoginType = new int[LoginType.values().length];

  static {
    $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.WECHAT.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.QQ.ordinal()] = 2;
  }
}
