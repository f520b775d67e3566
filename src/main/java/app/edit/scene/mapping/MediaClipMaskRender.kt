/*
 * Keeps the edit view's mask overlay in step with the mask of each media clip, keyed by resource
 * id. buildItems stores the current render size, and applyUpdate then compares the mask at the
 * resolved keyframe time with the old clip's stored mask. It then clears, creates, refreshes or
 * rebuilds the overlay. Adding and removing items does nothing, so only updates to existing clips
 * reach the view.
 */
package app.edit.scene.mapping

import app.clip.convert.getMaskModelAt
import app.clip.convert.getResId
import app.clip.convert.getSizeInfo
import app.clip.convert.getTransformAt
import app.draft.media.material.MaterialPathCollector
import app.edit.state.EditState
import app.edit.state.getCurSelItemId
import app.mask.MaskEffectConverter
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.AbsListUIRender
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store

class MediaClipMaskRender(
    private val editContext: EditViewContext,
    private val store: Store<EditState>,
) : AbsListUIRender<MediaClip>() {

    /**
     * Holds the size from the latest buildItems call and is passed to every mask conversion;
     * before the first call it is 0 by 0.
     */
    private var renderSize = SizeF(0f, 0f)

    override fun buildItems(mediaModel: MediaModel): List<MediaClip> {
        renderSize = MaterialPathCollector.getRenderSize(mediaModel)
        return mediaModel.mediaClips
    }

    override fun getContentKey(model: MediaClip): String = model.getResId()

    override fun applyUpdate(newModel: MediaClip, oldModel: MediaClip) {
        // Uses the current selection and the new clip's keyframes to pick the time for type 1 at
        // the playback position.
        val keyFrameTime = KeyFrameOpsRule.getKeyFrameTime(
            state = store.state,
            curSelItemId = store.state.getCurSelItemId(),
            newKeyFrame = newModel.keyFrame,
            resId = newModel.getResId(),
            type = 1,
            curTime = getPlayerProgressTime(),
        )
        val newMask = newModel.getMaskModelAt(keyFrameTime)
        // The old mask is read as stored, not evaluated at a keyframe time.
        val oldMask = oldModel.maskModel

        // A removed mask only clears the overlay and returns early, before the transform is looked
        // up.
        if (newMask == null && oldMask != null) {
            editContext.clearMask()
            return
        }
        val transform = newModel.getTransformAt(keyFrameTime)
        when {
            // A newly added mask switches the scene to MASK before the overlay is built.
            newMask != null && oldMask == null -> {
                onSceneChanged(EditUIScene.MASK)
                applyMask(newMask, transform, newModel.getSizeInfo().first)
            }

            newMask != null && oldMask != null -> {
                // With the same type, the existing overlay is refreshed in place; a changed type
                // needs a full rebuild. If both masks are null, nothing happens.
                if (newMask.type == oldMask.type) {
                    editContext.refreshMask(
                        MaskEffectConverter.toMaskEffect(
                            newMask,
                            transform,
                            newModel.getSizeInfo().first,
                            renderSize,
                        ),
                    )
                } else {
                    applyMask(newMask, transform, newModel.getSizeInfo().first)
                }
            }
        }
    }

    /**
     * Compares only the mask's transform, type and radius; a clip without a mask on both sides
     * compares equal.
     */
    override fun isSameItem(newModel: MediaClip, oldModel: MediaClip): Boolean =
        newModel.maskModel?.transform == oldModel.maskModel?.transform &&
            newModel.maskModel?.type == oldModel.maskModel?.type &&
            newModel.maskModel?.radius == oldModel.maskModel?.radius

    /**
     * Items are never added or removed here; overlays change only through applyUpdate.
     */
    override fun addItem(model: MediaClip) = Unit

    override fun removeItem(model: MediaClip) = Unit

    private fun applyMask(model: MaskModel, transform: Transform?, sizeF: SizeF) {
        // Clearing first means an overlay of another mask type is gone before the new type is
        // shown and filled with the mask's uuid and effect.
        editContext.clearMask()
        editContext.showMask(model.type)
        editContext.updateMask(
            model.uuid,
            MaskEffectConverter.toMaskEffect(model, transform, sizeF, renderSize),
        )
    }
}
