/*
 * Builds two lookup tables keyed by LoadStatus ordinal, each with its own case numbering. The
 * first marks only SUCCEED as 1. The second numbers LOADING, SUCCEED and FAILED as 1, 2 and 3.
 */
package app.material.args;

import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus;

// Maps LoadStatus ordinals to switch case labels.
public final class LoadStatusMap {
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus = new int[LoadStatus.values().length];
    /**
     * This field has no initializer, so the static block must assign it exactly once. The block
     * allocates it before writing its three entries.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus$;

    static {
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus[LoadStatus.SUCCEED.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus$ = new int[LoadStatus.values().length];
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus$[LoadStatus.LOADING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus$[LoadStatus.SUCCEED.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$picker$txvideo$viewmodel$LoadStatus$[LoadStatus.FAILED.ordinal()] = 3;
    }
}
