/*
 * Audio action listing the audio ids to delete; its toast text is the delete string, looked up on
 * each read.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.clip.convert.getAppString

data class DelAudioListAction(val audioList : List<String>) : AudioAction, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.delete)
}
