/*
 * Maps two record statuses, recording to 1 and stop to 2. Every other status, such as initial, is
 * left at 0.
 */
package app.video.edit.main.ui.align.switchmap.record;

import com.tencent.videocut.module.edit.main.audio.record.RecordAudioViewModel;

public final class RecordStatusActiveSwitchMap {

    /**
     * One slot per status, indexed by ordinal and filled once in the static block below, so
     * initial and any other unlisted status keep 0.
     */
    public static final int[] $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus = new int[RecordAudioViewModel.RecordStatus.values().length];

    static {
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.RECORDING.ordinal()] = 1;
        $SwitchMap$com$tencent$videocut$module$edit$main$audio$record$RecordAudioViewModel$RecordStatus[RecordAudioViewModel.RecordStatus.STOP.ordinal()] = 2;
    }
}
