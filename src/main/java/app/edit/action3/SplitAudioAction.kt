/*
 * Audio action holding two AudioModel values, cutAudio and newAudio, with toast text from the
 * segmentation string resource.
 */
package app.edit.action3

import app.clip.convert.getAppString
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.videocut.model.AudioModel

data class SplitAudioAction(
    val cutAudio: AudioModel,
    val newAudio: AudioModel
) : AudioAction, ToastProvider {
    override val toastText: String get() = getAppString(StringResources.segmentation)
}
