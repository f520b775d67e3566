/*
 * Holds a LoadStatus-ordinal table with SUCCEED set to 1. The array is sized from values(), so
 * each constant has a slot, and unset slots stay 0.
 */
package app.material.args;

import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus;

// Maps LoadStatus ordinals to switch case labels.
public final class LoadSucceedOnlyMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus[LoadStatus.SUCCEED.ordinal()] = 1;
    }
}
