/*
 * Gives all three listed record statuses an index, recording 1, stop 2 and initial 3, read through
 * each status's ordinal.
 */
package app.video.edit.main.ui.align.switchmap.record;

import com.tencent.videocut.module.edit.main.audio.record.RecordAudioViewModel;

public final class RecordStatusFullSwitchMap {

    /**
     * Unlike the two-entry record table in this package, initial gets a nonzero value here.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus = new int[RecordAudioViewModel.RecordStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.RECORDING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.STOP.ordinal()] = 2;
        // Initial comes last, so it reads 3 here but 2 in the ordered table beside this one.
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.INITIAL.ordinal()] = 3;
    }
}
