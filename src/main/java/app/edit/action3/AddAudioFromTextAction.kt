/*
 * An audio action that carries an AudioModel and an isAutoActive flag; its toast text is looked up
 * in the string resources on every read.
 */
package app.edit.action3

import app.clip.convert.getAppString
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.videocut.model.AudioModel

data class AddAudioFromTextAction(
    val audioModel: AudioModel,
    val isAutoActive: Boolean
) : AudioAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_text_reading)
}
