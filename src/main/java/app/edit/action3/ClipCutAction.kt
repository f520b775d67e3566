/*
 * Describes a cut over a list of media clips tagged with an id.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.clip.convert.getString4
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaClip

data class ClipCutAction(val id: String, val list: List<MediaClip>) : Action, ToastProvider {
    /**
     * Yields an empty string when Router has no app context.
     */
    override val toastText: String
        get() = Router.getAppContext()?.getString4(StringResources.tip_cut).orEmpty()
}
