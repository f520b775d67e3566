/*
 * Deletes captions given as a list of audio models, showing the generic delete string as its
 * toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.clip.convert.getAppString
import com.tencent.videocut.model.AudioModel

data class DelCaptionAction(val audios: List<AudioModel>): Action, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.delete)
}
