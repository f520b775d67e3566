package app.edit.render

import app.edit.effect.StickerUtils
import app.clip.convert.withPadding
import app.edit.clip2.ClipActions
import app.edit.sticker.BaseStickerRender
import app.editor.state.TemplateEditState
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store

class StickerRender(
    private val editContext: EditViewContext,
    private val store: Store<TemplateEditState>
) : BaseStickerRender<TemplateEditState>(editContext) {
    /**
     * This returns the current preview position, which updateSticker uses as the time for
     * computeTransform.
     */
    override fun getStickerDuration(): Long {
        return ClipActions.getPreviewProgressTime()
    }

    override fun isStickerSame(newModel: StickerModel, oldModel: StickerModel): Boolean {
        // Only the selected sticker is compared, and any other sticker counts as unchanged, so
        // edits to unselected stickers do not trigger updateSticker.
        return if (store.state.stickerState.selectedStickerId == newModel.uuid) {
            newModel == oldModel
        } else {
            true
        }
    }

    override fun updateSticker(newModel: StickerModel, oldModel: StickerModel) {
        if (getScene() == EditUIScene.STICKER && editContext.selectedBorderId() == newModel.uuid) {
            val progressTime = getStickerDuration()
            // A stored transform wins; otherwise one is computed for the current preview time and
            // filled in.
            val editViewTransform = StickerUtils.getStickerTransform(newModel) ?: StickerUtils.fillTransform(
                newModel,
                StickerUtils.computeTransform(newModel, progressTime)
            )
            val paddingTransform = editViewTransform.withPadding(StickerEditManager.padding)
            // A zero or negative width or height is not pushed to the border.
            if (paddingTransform.size.width > 0 && paddingTransform.size.height > 0) {
                editContext.updateBorder(paddingTransform)
            }
        }
    }

    override fun selectStickerByUuid(stickerId: String) {
        // The border is removed only when the id is the currently selected sticker.
        if (store.state.stickerState.selectedStickerId == stickerId) {
            editContext.removeBorder(stickerId)
        }
    }
}
