/*
 * Keeps the selection box on the active sticker in step with sticker model changes while the scene
 * is STICKER. applyUpdate acts only for the sticker that is the selected item in EditViewContext.
 * When a selected keyframe id matches one of that sticker's frames, it uses the model's own edit
 * transform; otherwise it uses a transform at the keyframe time derived from player progress.
 * isSameItem and selectStickerByUuid both compare against the store's active sticker id, so
 * updates for other stickers are suppressed.
 */
package app.edit.scene.mapping

import app.clip.convert.getEditViewTransform
import app.clip.convert.toEditViewTransform
import app.clip.convert.toKeyFrameTime
import app.edit.sticker.BaseStickerRender
import app.edit.state.EditState
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store

class StickerRender(
    val editViewContext: EditViewContext,
    val store: Store<EditState>,
) : BaseStickerRender<EditState>(editViewContext) {

    override fun applyUpdate(newModel: StickerModel, oldModel: StickerModel) {
        scene.takeIf { it == EditUIScene.STICKER }?.run a@{
            // Changes to unselected stickers never move the selection box.
            if (editViewContext.getSelectedId() != newModel.uuid) {
                return
            }
            val editTransformC = run b@{
                // 选中控制点时，查找对应关键帧的 transform
                val selectedKeyFrame = store.getState().toolState.keyFrameState.selectedKeyFrameId
                val selectedTransform = selectedKeyFrame?.let {
                    newModel.keyFrame?.frames?.find { it.uuid == selectedKeyFrame }?.transform
                }
                // A null from getEditViewTransform falls through to the time-based transform
                // below.
                if (selectedTransform != null) {
                    newModel.getEditViewTransform()?.let {
                        return@b it
                    }
                }
                // stickerDuration returns player progress, so this is the transform at the
                // playhead.
                newModel.toEditViewTransform(newModel.toKeyFrameTime(stickerDuration))
            }

            // A transform with zero width or height is dropped, and the box keeps its previous
            // transform.
            if (editTransformC.size.width > 0 && editTransformC.size.height > 0) {
                editViewContext.setSelectedTransform(editTransformC)
            }
        }
    }

    /**
     * Selects only when the id equals the store's active sticker id; any other id is ignored.
     */
    override fun selectStickerByUuid(stickerId: String) {
        val selectedSticker = store.getState().stickerState.activeId
        if (selectedSticker == stickerId) {
            editViewContext.setSelectedId(stickerId)
        }
    }

    override fun isSameItem(newModel: StickerModel, oldModel: StickerModel): Boolean {
        val selectedSticker = store.getState().stickerState.activeId
        // Non-active stickers always report unchanged, so their edits trigger no applyUpdate. The
        // active sticker is compared by full equality.
        return if (selectedSticker != newModel.uuid) {
            true
        } else {
            newModel == oldModel
        }
    }

    /**
     * Despite the name, each read returns the current player progress time.
     */
    override val stickerDuration: Long?
        get() = getPlayerProgressTime()
}
