/*
 * Maps IPlayer.PlayerStatus by ordinal to case numbers, STOPPED 1, ERROR 2 and PAUSED 3; any other
 * status reads 0 and so matches none of them.
 */
package app.render.player;

import com.tencent.tavcut.render.player.IPlayer;

public final class PlayerStatusSwitchMap {
    public static final int[] $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus = new int[IPlayer.PlayerStatus.values().length];

    static {
        $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus[IPlayer.PlayerStatus.STOPPED.ordinal()] = 1;
        $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus[IPlayer.PlayerStatus.ERROR.ordinal()] = 2;
        $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus[IPlayer.PlayerStatus.PAUSED.ordinal()] = 3;
    }
}
