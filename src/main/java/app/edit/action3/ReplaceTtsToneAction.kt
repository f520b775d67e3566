/*
 * Carries the audio model for a TTS tone replacement, and gives the matching toast text from the
 * app's string resources.
 */
package app.edit.action3

import app.clip.convert.getAppString
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.videocut.model.AudioModel

data class ReplaceTtsToneAction(
    val audioModel: AudioModel
) : Action, ToastProvider {

    /**
     * Looked up on every read, not cached.
     */
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_replace_tone_id)
}
