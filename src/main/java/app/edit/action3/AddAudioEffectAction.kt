/*
 * An audio action that carries one AudioModel and provides toast text, which is looked up in the
 * string resources each time it is read.
 */
package app.edit.action3

import app.clip.convert.getAppString
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.videocut.model.AudioModel

data class AddAudioEffectAction(
    val audioModel: AudioModel,
) : AudioAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.text_sound_add)
}
