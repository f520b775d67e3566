/*
 * Removes the audio with the given id and shows the generic delete string as its toast.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.clip.convert.getAppString

data class DeleteAudioAction(val audioId: String): Action, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.delete)
}
