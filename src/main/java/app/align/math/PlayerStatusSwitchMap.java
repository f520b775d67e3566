/*
 * Maps three player status constants to the indexes 1, 2 and 3 through a table read by ordinal.
 * Any other status leaves its slot at the default 0.
 */
package app.align.math;

import com.tencent.tavcut.render.player.IPlayer;

public final class PlayerStatusSwitchMap {

    public static final int[] $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus = new int[IPlayer.PlayerStatus.values().length];

    static {
        $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus[IPlayer.PlayerStatus.STOPPED.ordinal()] = 1;
        $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus[IPlayer.PlayerStatus.ERROR.ordinal()] = 2;
        $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus[IPlayer.PlayerStatus.PAUSED.ordinal()] = 3;
    }
}
