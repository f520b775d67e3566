/*
 * Maps a PlayerStatus ordinal to a case number at class load: STOPPED gives 1, ERROR 2 and PAUSED
 * 3, and any other status reads as 0, matching none of them.
 */
package app.edit.player.mapping;

import com.tencent.tavcut.render.player.IPlayer;

public final class PlayerStatusSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus;

    static {
        int[] playerStatusOrdinalMap = new int[IPlayer.PlayerStatus.values().length];
        playerStatusOrdinalMap[IPlayer.PlayerStatus.STOPPED.ordinal()] = 1;
        playerStatusOrdinalMap[IPlayer.PlayerStatus.ERROR.ordinal()] = 2;
        playerStatusOrdinalMap[IPlayer.PlayerStatus.PAUSED.ordinal()] = 3;
        $SwitchMap$com$tencent$tavcut$render$player$IPlayer$PlayerStatus = playerStatusOrdinalMap;
    }
}
