/*
 * Describes committing a sticker deletion by id and gives a toast text for it.
 */
package app.edit.action3

import app.edit.action2.EditorAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.tav.router.core.Router

/**
 * The toastText getter runs on every read and uses the app context's resources. If the context or
 * its resources are null, it falls back to ToastProvider's default text.
 */
data class DeleteStickerCommitAction(val stickerId: String) : EditorAction, ToastProvider {
    // 优先使用资源字符串，取不到时使用默认提示
    override val toastText: String
        get() = Router.getAppContext()?.resources?.getString(StringResources.delete)
            ?: super<ToastProvider>.toastText
}
