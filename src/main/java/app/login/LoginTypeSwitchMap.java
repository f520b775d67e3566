package app.login;

import com.tencent.videocut.base.login.LoginType;

// Maps LoginType ordinals to case indices for switch statements.
public final class LoginTypeSwitchMap {
  /**
   * Indexed by LoginType ordinal: QQ is case 1 and WECHAT is case 2. Other types stay 0 and reach
   * default.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$base$login$LoginType = new int[LoginType.values().length];

  static {
    $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.QQ.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$login$LoginType[LoginType.WECHAT.ordinal()] = 2;
  }
}
