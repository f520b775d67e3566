/*
 * Preview action that turns video sound off or on and carries isAllVideoMute as a second flag.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import app.guide.util.getAppString

data class VoiceTurnAction(
    val off: Boolean,
    val isAllVideoMute: Boolean
) : Action, ToastProvider, PreviewAction {
    override val toastText: String get() {
        // Only off picks the message: true gives the voice-off text and false the voice-open text,
        // whatever isAllVideoMute holds.
        return if (off) {
            getAppString(StringResources.video_voice_off)
        } else {
            getAppString(StringResources.video_voice_open)
        }
    }
}
