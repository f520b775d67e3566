/*
 * Gives a table indexed by PlayBufferState ordinal where BufferingStart reads 1 and BufferingEnd
 * reads 2. Any other buffer state would read the default 0.
 */
package app.preview.loader;

import com.tencent.videocut.picker.preview.PlayBufferState;

// Maps PlayBufferState ordinals to switch case labels.
public final class PlayBufferStateMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$preview$PlayBufferState = new int[PlayBufferState.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$preview$PlayBufferState[PlayBufferState.BufferingStart.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$preview$PlayBufferState[PlayBufferState.BufferingEnd.ordinal()] = 2;
    }
}
