/*
 * Listens to the preview's edit view and turns each in-progress and each committed transform of an
 * item into a MoveStickerAction dispatched to the cover view model, so the cover store follows a
 * gesture while it runs. The caller must keep updateMediaModel current, because a move is
 * dispatched only when its uuid names a sticker of the model last handed in. All other edit events
 * are ignored, except clear, which drops the edit view's selection.
 */
package lib.core.app.module.cover.viewstate

import app.render.transform.EditViewTransform
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.state.action.MoveStickerAction
import lib.shared.editor.ui.edit.listener.EditViewListener

/**
 * Turns the user's gestures on a cover sticker over the preview into moves of that sticker in the
 * cover store. Only stickers of the last model handed in are moved.
 */
class CoverViewStateObserver(
    private val coverViewModel: CoverViewModel,
    private val editViewContext: EditViewContext
) : EditViewListener {

    private var mediaModel = MediaModel()

    fun updateMediaModel(mediaModel: MediaModel) {
        this.mediaModel = mediaModel
    }

    override fun select(uuid: String) {}

    override fun deselect(uuid: String) {}

    override fun show(uuid: String) {}

    override fun hide(uuid: String) {}

    override fun setTransform(uuid: String) {}

    override fun setCurrentTransform(uuid: String, editViewTransform: EditViewTransform) {
        moveSticker(uuid, editViewTransform)
    }

    override fun commitTransform(uuid: String, editViewTransform: EditViewTransform) {
        moveSticker(uuid, editViewTransform)
    }

    override fun clear() {
        editViewContext.clearSelection()
    }

    override fun rename(uuid: String) {}

    private fun moveSticker(uuid: String, transform: EditViewTransform) {
        // A uuid not found among this model's stickers gives no action, whether it names another
        // kind of item or a sticker only in a newer model not yet passed in.
        if (mediaModel.stickers.none { it.uuid == uuid }) return
        coverViewModel.dispatch(
            MoveStickerAction(uuid, transform.rotation, transform.centerX, transform.centerY, transform.scaleX)
        )
    }
}
