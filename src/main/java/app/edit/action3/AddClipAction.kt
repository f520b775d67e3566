/*
 * Carries a request to insert the given media clips at an index, and gives a toast text taken from
 * the app's string resources.
 */
package app.edit.action3

import app.clip.convert.getString4
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaClip

/**
 * 添加视频
 */
data class AddClipAction(
    val index: Int,
    val list: List<MediaClip>
) : Action, ToastProvider {

    override val toastText: String
        get() {
            // Falls back to an empty string when no app context is available, so the toast text is
            // never null.
            return Router.getAppContext()?.getString4(StringResources.add_clip).orEmpty()
        }
}
