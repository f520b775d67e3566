/*
 * Holds a table indexed by LoadStatus ordinal in which FAILED reads 1 and every other status reads
 * 0, the int array default.
 */
package app.material.args;

import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus;

// Maps LoadStatus ordinals to switch case labels.
public final class LoadFailedMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus[LoadStatus.FAILED.ordinal()] = 1;
    }
}
