/*
 * Asks for a copy of one sticker under a new id, which defaults to a fresh random UUID.
 */
package app.edit.action3

import app.edit.action3.EditAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.tav.router.core.Router
import java.util.UUID

data class CopyStickerAction(
    val stickerId: String,
    val newStickerId: String =  UUID.randomUUID().toString()
) : EditAction, ToastProvider {
    override val toastText: String get() {
        // When no app context or resources are available, the interface's default toast text is
        // used.
        return Router.getAppContext()?.resources?.getString(StringResources.copy) ?: super.toastText
    }
}
