/*
 * Carries a media clip list for a reorder, tagged with an id, plus a toast text.
 */
package app.edit.action3

import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import app.clip.convert.getString4
import app.edit.core2.Action
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.MediaClip

data class ClipReorderAction(val id: String, val list: List<MediaClip>): Action, ToastProvider {
    /**
     * Falls back to an empty string if Router returns no app context.
     */
    override val toastText: String
        get() = Router.getAppContext()?.getString4(StringResources.clip_reorder).orEmpty()
}
