/*
 * Mirrors each media clip of the media model as a background effect in the edit view, keyed by the
 * clip's resource id. Adding and updating a clip both pick a keyframe time for the current player
 * position and turn the clip into a view transform sized to the background render size. The
 * companion object holds the scene check that gates updates and a helper that finds the timeline
 * clip under the playhead.
 */
package app.edit.scene.mapping

import app.clip.convert.getResId
import app.clip.convert.toEditViewTransform
import app.edit.pip.PipEditHelper
import app.edit.state.EditState
import app.render.transform.EditViewTransform
import app.timeline.model.ClipModel
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.AbsListUIRender
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.quaverio.middleware.findClipAt
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store

/**
 * Renders [MediaClip] as background effects.
 */
class BackgroundClipRender(
    private val editContext: EditViewContext,
    private val store: Store<EditState>,
) : AbsListUIRender<MediaClip>() {

    /**
     * The list holds every media clip, in model order, with no filtering.
     */
    override fun buildItems(model: MediaModel): List<MediaClip> = model.mediaClips

    override fun addItem(model: MediaClip) {
        // Resolves the keyframe time for this clip (type 1) at the current playback position.
        val keyFrameTime = KeyFrameOpsRule.getKeyFrameTime(
            state = store.state,
            resId = model.getResId(),
            type = 1,
            curTime = getPlayerProgressTime(),
        )
        // When the clip cannot be turned into a transform, a default transform is used, so the
        // effect is still registered.
        val props = model.toEditViewTransform(
            outputSize = store.state.mediaModel.backgroundModel?.renderSize,
            atTime = keyFrameTime,
        ) ?: EditViewTransform()
        // New effects always start unselected.
        editContext.setBackgroundEffect(model.getResId(), props, selected = false)
    }

    /**
     * Returning true tells the base list renderer to track moved items as well as added and
     * removed ones.
     */
    override fun detectMoves(): Boolean = true

    /**
     * The resource id is also the handle passed to setBackgroundEffect, updateBackgroundEffect and
     * removeBackground.
     */
    override fun getContentKey(model: MediaClip): String = model.getResId()

    override fun applyUpdate(newModel: MediaClip, oldModel: MediaClip) {
        // Updates are applied only in the MULTIMEDIA and BACKGROUND scenes; in any other scene the
        // change is dropped.
        if (!isRenderScene(scene)) {
            return
        }
        // The selected keyframe's transform only decides whether a keyframe time is computed
        // below; it is not passed on.
        val selectUuid = store.state.toolState.keyFrameState.selectedKeyFrameId
        val selectedTransform = if (selectUuid != null) {
            newModel.keyFrame?.frames?.find { it.uuid == selectUuid }?.transform
        } else {
            null
        }
        // With a selected keyframe found in the new clip, atTime stays null; otherwise the time
        // comes from the current playback position.
        val keyFrameTime = if (selectedTransform == null) {
            KeyFrameOpsRule.getKeyFrameTime(
                state = store.state,
                resId = newModel.getResId(),
                type = 1,
                curTime = getPlayerProgressTime(),
            )
        } else {
            null
        }
        // If the conversion yields null, the update ends here and the view keeps its previous
        // state.
        val props = newModel.toEditViewTransform(
            outputSize = store.state.mediaModel.backgroundModel?.renderSize,
            atTime = keyFrameTime,
        ) ?: return
        // The BACKGROUND scene updates the effect by resource id, while MULTIMEDIA updates
        // whichever background is selected.
        if (EditUIScene.BACKGROUND == scene) {
            editContext.updateBackgroundEffect(newModel.getResId(), props)
        } else {
            editContext.updateSelectedBackground(props)
        }
    }

    override fun removeItem(model: MediaClip) {
        editContext.removeBackground(model.getResId())
    }

    /**
     * Only the transform, the resource size and the crop rectangle are compared, so changes to
     * other clip fields do not count as a difference.
     */
    override fun isSameItem(newModel: MediaClip, oldModel: MediaClip): Boolean =
        newModel.transform == oldModel.transform &&
            newModel.resource?.size == oldModel.resource?.size &&
            newModel.cropInfo?.realClipRect == oldModel.cropInfo?.realClipRect

    companion object {
        fun isRenderScene(scene: EditUIScene): Boolean {
            return scene == EditUIScene.MULTIMEDIA || scene == EditUIScene.BACKGROUND
        }

        /**
         * 根据 [models] 求当前时间对应的 [ClipModel]。
         *
         * - [hasEnoughPip] 为 true 且存在画中画候选条目 → 返回 null
         * - [models] 中存在非 [PipModel] 条目 → 返回 null
         * - 否则 → 按 [currentTime] 在 [clipModels] 中查找
         */
        fun buildTimeline(
            models: List<Any>,
            currentTime: Long,
            clipModels: List<ClipModel>,
            hasEnoughPip: Boolean,
        ): ClipModel? {
            // If a merge candidate exists and there is enough picture-in-picture, no clip is
            // returned.
            if (hasEnoughPip && PipEditHelper.pickMergeCandidate(models) != null) {
                return null
            }
            // For example, [pip, pip] at 3000 looks up the clip at 3000, while [pip, text] returns
            // null; an empty list finds no non-pip item and so goes to the lookup.
            val hasNonPipItem = models.any { it !is PipModel }
            return if (hasNonPipItem) null else findClipAt(currentTime, clipModels)
        }
    }
}
