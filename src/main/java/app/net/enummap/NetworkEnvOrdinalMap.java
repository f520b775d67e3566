/*
 * Array indexed by NetworkEnv ordinal giving ENV_TEST 1, ENV_PRE_PUBLISH 2 and ENV_OFFICIAL 3,
 * with any other constant left at 0; sizing from values() keeps every ordinal in range.
 */
package app.net.enummap;

import com.tencent.videocut.base.interfaces.NetworkEnv;

public final class NetworkEnvOrdinalMap {
    public static final int[] $SwitchMap$com$tencent$videocut$base$interfaces$NetworkEnv;

    static {
        int[] iArr = new int[NetworkEnv.values().length];
        $SwitchMap$com$tencent$videocut$base$interfaces$NetworkEnv = iArr;
        iArr[NetworkEnv.ENV_TEST.ordinal()] = 1;
        iArr[NetworkEnv.ENV_PRE_PUBLISH.ordinal()] = 2;
        iArr[NetworkEnv.ENV_OFFICIAL.ordinal()] = 3;
    }
}
