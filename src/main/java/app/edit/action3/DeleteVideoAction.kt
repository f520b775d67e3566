/*
 * Describes deleting a video by id together with its media clip list.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import app.guide.util.getAppString
import com.tencent.videocut.model.MediaClip

/**
 * The toast text comes from a string resource and is resolved again on each read of toastText.
 */
data class DeleteVideoAction(val id: String, val list: List<MediaClip>) : Action, ToastProvider {
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_filter_delete)
}
