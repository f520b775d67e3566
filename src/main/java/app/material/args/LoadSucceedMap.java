/*
 * Looks up a case number from a LoadStatus ordinal. SUCCEED maps to 1, and every other constant
 * keeps the array default of 0.
 */
package app.material.args;

import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus;

// Maps LoadStatus ordinals to switch case labels.
public final class LoadSucceedMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus = new int[LoadStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus[LoadStatus.SUCCEED.ordinal()] = 1;
    }
}
