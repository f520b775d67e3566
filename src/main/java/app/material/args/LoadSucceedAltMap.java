/*
 * Gives a table indexed by LoadStatus ordinal in which SUCCEED yields 1 and any other status
 * yields the default 0.
 */
package app.material.args;

import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus;

// Maps LoadStatus ordinals to switch case labels.
public final class LoadSucceedAltMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus[LoadStatus.SUCCEED.ordinal()] = 1;
    }
}
