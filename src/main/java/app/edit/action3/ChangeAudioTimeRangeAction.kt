/*
 * Audio action carrying one audio's new timeline start, its selected trim window and recording
 * flag, plus the toast to show.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.guide.util.getAppString

data class ChangeAudioTimeRangeAction(
    val audioId: String,
    val startTimeInTimeLine: Long,
    val selectStartTime: Long,
    val selectDuration: Long,
    val isRecording: Boolean = false,
    val trackIndex: Int = -1,
    val toastMsgId: Int = StringResources.tip_cut
) : AudioAction, ToastProvider {
    /**
     * The message id is resolved on every read, so the text follows toastMsgId, which defaults to
     * the cut tip.
     */
    override val toastText: String
        get() = getAppString(toastMsgId)
}
