/*
 * Editor action to mirror the sticker with the given id, with a toast.
 */
package app.edit.action3

import app.edit.action2.EditorAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.tav.router.core.Router

data class MirrorStickerAction(
    val stickerId: String
) : EditorAction, ToastProvider {
    /**
     * Reads the string from the app context each time; if the context or its resources are null,
     * it falls back to the inherited default text.
     */
    override val toastText: String
        get() = Router.getAppContext()?.resources?.getString(StringResources.text_effect_mirroring) ?: super.toastText
}
