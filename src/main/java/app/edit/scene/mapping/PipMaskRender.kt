/*
 * Keeps the edit view's mask overlay in step with the masks of picture-in-picture items, matched
 * by uuid. buildItems stores the render size and returns the pip list. applyUpdate then reads each
 * pip's media clip at the resolved keyframe time and clears, adds, refreshes or rebuilds the
 * overlay. A pip without a media clip counts as having no mask, and a missing size is passed to
 * the converter as null.
 */
package app.edit.scene.mapping

import app.clip.convert.getMaskModelAt
import app.clip.convert.getSizeInfo
import app.clip.convert.getTransformAt
import app.clip.convert.getUuid
import app.draft.media.material.MaterialPathCollector
import app.edit.state.EditState
import app.edit.state.getCurSelItemId
import app.mask.MaskEffectConverter
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.AbsListUIRender
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store

class PipMaskRender(
    private val editContext: EditViewContext,
    private val store: Store<EditState>,
) : AbsListUIRender<PipModel>() {

    /**
     * Set by each buildItems call and used for every mask conversion; it is 0 by 0 until the first
     * call.
     */
    private var renderSize = SizeF(0f, 0f)

    override fun buildItems(mediaModel: MediaModel): List<PipModel> {
        renderSize = MaterialPathCollector.getRenderSize(mediaModel)
        // Returns the pip list unchanged, so each pip is one item.
        return mediaModel.pips
    }

    override fun getContentKey(model: PipModel): String = model.getUuid()

    override fun applyUpdate(newModel: PipModel, oldModel: PipModel) {
        // Keyframes come from the pip's media clip, which may be null, and the lookup uses type 7
        // with the pip uuid as resource id.
        val keyFrameTime = KeyFrameOpsRule.getKeyFrameTime(
            state = store.state,
            curSelItemId = store.state.getCurSelItemId(),
            newKeyFrame = newModel.mediaClip?.keyFrame,
            resId = newModel.getUuid(),
            type = 7,
            curTime = getPlayerProgressTime(),
        )
        // A null media clip gives a null mask, so a pip that loses its clip goes through the clear
        // branch when the old clip had a mask.
        val newMask = newModel.mediaClip?.getMaskModelAt(keyFrameTime)
        val oldMask = oldModel.mediaClip?.maskModel

        when {
            // Unlike the media-clip renderer, no transform or size is computed before this branch.
            newMask == null && oldMask != null -> editContext.clearMask()
            // A newly added mask switches the scene to MASK and then builds the overlay.
            newMask != null && oldMask == null -> {
                onSceneChanged(EditUIScene.MASK)
                applyMask(
                    newMask,
                    newModel.mediaClip?.getTransformAt(keyFrameTime),
                    newModel.mediaClip?.getSizeInfo()?.first,
                )
            }

            newMask != null && oldMask != null -> {
                // When the types match, the existing overlay is refreshed; a changed type is fully
                // rebuilt. When both masks are null, nothing happens.
                if (newMask.type == oldMask.type) {
                    editContext.refreshMask(
                        MaskEffectConverter.toMaskEffect(
                            newMask,
                            newModel.mediaClip?.getTransformAt(keyFrameTime),
                            newModel.mediaClip?.getSizeInfo()?.first,
                            renderSize,
                        ),
                    )
                } else {
                    applyMask(
                        newMask,
                        newModel.mediaClip?.getTransformAt(keyFrameTime),
                        newModel.mediaClip?.getSizeInfo()?.first,
                    )
                }
            }
        }
    }

    /**
     * Only the mask transform, type and radius are compared; pips without a clip or mask on both
     * sides compare equal.
     */
    override fun isSameItem(newModel: PipModel, oldModel: PipModel): Boolean =
        newModel.mediaClip?.maskModel?.transform == oldModel.mediaClip?.maskModel?.transform &&
            newModel.mediaClip?.maskModel?.type == oldModel.mediaClip?.maskModel?.type &&
            newModel.mediaClip?.maskModel?.radius == oldModel.mediaClip?.maskModel?.radius

    /**
     * Adding or removing pips leaves the overlay untouched.
     */
    override fun addItem(model: PipModel) = Unit

    override fun removeItem(model: PipModel) = Unit

    private fun applyMask(
        model: MaskModel,
        transform: Transform?,
        sizeF: SizeF?,
    ) {
        // Clearing before showing removes any overlay of a previous mask type, and the mask's uuid
        // then labels the new effect.
        editContext.clearMask()
        editContext.showMask(model.type)
        editContext.updateMask(
            model.uuid,
            MaskEffectConverter.toMaskEffect(model, transform, sizeF, renderSize),
        )
    }
}
