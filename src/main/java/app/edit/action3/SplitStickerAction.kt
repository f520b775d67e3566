/*
 * An editor action that holds two StickerModel values, cutSticker and newSticker, and provides
 * toast text.
 */
package app.edit.action3

import app.edit.action2.EditorAction
import app.edit.action2.ToastProvider
import app.edit.core.StringResources
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.StickerModel

data class SplitStickerAction(val cutSticker: StickerModel, val newSticker: StickerModel) :
    EditorAction, ToastProvider {
    /**
     * If the app context or its resources are null, this falls back to the toast text inherited
     * from the ToastProvider default.
     */
    override val toastText: String
        get() = Router.getAppContext()?.resources?.getString(StringResources.segmentation)
            ?: super.toastText
}
