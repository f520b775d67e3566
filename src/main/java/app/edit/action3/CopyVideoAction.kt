/*
 * An action that holds a newId string and a MediaClip list; it is both a ToastProvider and a
 * PreviewAction, and its toast text is looked up on each read.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import app.guide.util.getAppString
import com.tencent.videocut.model.MediaClip

data class CopyVideoAction(val newId: String, val list: List<MediaClip>) : Action, ToastProvider,
    PreviewAction {
    override val toastText: String
        get() = getAppString(StringResources.menu_default_text_filter_copy)
}
