package app.network.env;

import com.tencent.videocut.base.interfaces.NetworkEnv;

/**
 * Lookup table from {@link NetworkEnv} ordinals to the case numbers used when switching over it.
 */
public final class NetworkEnvSwitchMap {
  /**
   * Sized to all NetworkEnv constants; unset ordinals stay 0, which matches no case and so reaches
   * the default branch.
   */
  public static final int[] $SwitchMap$com$tencent$videocut$base$interfaces$NetworkEnv = new int[NetworkEnv.values().length];

  static {
    $SwitchMap$com$tencent$videocut$base$interfaces$NetworkEnv[NetworkEnv.ENV_PRE_PUBLISH.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$interfaces$NetworkEnv[NetworkEnv.ENV_TEST.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$interfaces$NetworkEnv[NetworkEnv.ENV_OFFICIAL.ordinal()] = 3;
  }
}
