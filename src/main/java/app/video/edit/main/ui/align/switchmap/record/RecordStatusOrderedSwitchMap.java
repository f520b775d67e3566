/*
 * Indexes the same three record statuses as the full table in this package, but with initial
 * before stop: recording 1, initial 2, stop 3.
 */
package app.video.edit.main.ui.align.switchmap.record;

import com.tencent.videocut.module.edit.main.audio.record.RecordAudioViewModel;

public final class RecordStatusOrderedSwitchMap {

    /**
     * Length matches the status count, so every ordinal lands inside the array.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus = new int[RecordAudioViewModel.RecordStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.RECORDING.ordinal()] = 1;
        // Stop moves to 3 here, so a value read from this table does not mean the same status as
        // in the other two.
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.INITIAL.ordinal()] = 2;
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.STOP.ordinal()] = 3;
    }
}
