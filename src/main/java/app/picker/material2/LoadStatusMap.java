/*
 * Maps LoadStatus LOADING, SUCCEED and FAILED to 1, 2 and 3 in a table indexed by ordinal, built
 * once in the static initializer. Any other status reads 0.
 */
package app.picker.material2;

import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus;

public final class LoadStatusMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus;

    static {
        int[] mapping = new int[LoadStatus.values().length];
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus = mapping;
        mapping[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus[LoadStatus.SUCCEED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus[LoadStatus.FAILED.ordinal()] = 3;
    }
}
