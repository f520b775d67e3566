/*
 * Renders stickers into the edit view by extending `BaseStickerRender`, using the store's active
 * sticker id to decide which changes matter. For the active sticker, `isSameItem` holds only when
 * the models are equal; for any other sticker it always holds. `applyUpdate` pushes a padded
 * transform for the selected sticker in the sticker scene, and `selectStickerByUuid` selects only
 * the active one.
 */
package app.edit.render

import app.clip.convert.buildTransform
import app.clip.convert.fitTransform
import app.clip.convert.getEditViewTransform
import app.clip.convert.withPadding
import app.edit.clip2.ClipActions
import app.edit.sticker.BaseStickerRender
import app.editor.state.TemplateEditState
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store

class StickerRender(
    editContext: EditViewContext,
    private val store: Store<TemplateEditState>
) : BaseStickerRender<TemplateEditState>(editContext) {
    override val stickerDuration: Long
        get() = ClipActions.getPreviewProgressTime()

    override fun isSameItem(newModel: StickerModel, oldModel: StickerModel): Boolean {
        return if (store.state.stickerState.activeId == newModel.uuid) {
            newModel == oldModel
        } else {
            true
        }
    }

    override fun applyUpdate(newModel: StickerModel, oldModel: StickerModel) {
        if (scene == EditUIScene.STICKER && editContext.getSelectedId() == newModel.uuid) {
            val progressTime = stickerDuration
            // A stored edit-view transform is preferred; otherwise the transform built at the
            // preview time is fitted.
            val editViewTransform = newModel.getEditViewTransform() ?: newModel.fitTransform(
                newModel.buildTransform(progressTime)
            )
            val paddingTransform = editViewTransform.withPadding(StickerEditManager.padding)
            // A zero or negative size is skipped, so the selection is never replaced by an empty
            // box.
            if (paddingTransform.size.width > 0 && paddingTransform.size.height > 0) {
                editContext.setSelectedTransform(paddingTransform)
            }
        }
    }

    override fun selectStickerByUuid(stickerId: String) {
        // The border is selected only when the id is the currently active sticker.
        if (store.state.stickerState.activeId == stickerId) {
            editContext.setSelectedId(stickerId)
        }
    }
}
