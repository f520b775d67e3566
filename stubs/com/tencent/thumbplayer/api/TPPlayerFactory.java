// Stand-in for the ThumbPlayer SDK's player factory: hands out LocalTPPlayer.
package com.tencent.thumbplayer.api;

import android.content.Context;

public final class TPPlayerFactory {
    private TPPlayerFactory() {
    }

    public static ITPPlayer createTPPlayer(Context context) {
        return new LocalTPPlayer();
    }
}
