/*
 * Describes adding one audio model and supplies the toast text for it, chosen from the model's
 * audio type.
 */
package app.edit.action3

import app.clip.convert.getAppString
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.videocut.model.AudioModel

data class AddAudioAction(
    val audioModel: AudioModel
) : AudioAction, ToastProvider {
    override val toastText: String get() {
        // Each listed type has its own string; TTS reuses the text-reading menu label, and any
        // other type gets the generic audio-add text.
        return when (audioModel.type) {
            AudioModel.Type.MUSIC -> getAppString(StringResources.text_music_add)
            AudioModel.Type.RECORD -> getAppString(StringResources.text_record_add)
            AudioModel.Type.SOUND -> getAppString(StringResources.text_sound_add)
            AudioModel.Type.EXTRACT -> getAppString(StringResources.text_extract_music_add)
            AudioModel.Type.TTS -> getAppString(StringResources.menu_default_text_text_reading)
            else -> getAppString(StringResources.text_audio_add)
        }
    }
}
