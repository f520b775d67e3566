/*
 * Audio action that wraps one AudioModel and takes its toast text from the copy string resource.
 */
package app.edit.action3

import app.clip.convert.getAppString
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.videocut.model.AudioModel

data class CopyAudioAction(val audioModel: AudioModel): AudioAction, ToastProvider {
    override val toastText: String get() = getAppString(StringResources.copy)
}
