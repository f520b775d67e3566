/*
 * Drives the edit view overlay for the selected timeline item as playback time and selection
 * change. setScene records the scene and hands its edit-scene form to both EditViewContext and the
 * shared EditViewStateObserver. updateCurrentScene dispatches on that scene to a per-kind update.
 * Each update finds the selected item in the store's media model, sets view visibility from its
 * time range, and pushes a transform or mask effect. Each of them returns without pushing while
 * the item's keyframe has frequentUpdateFlag set. selectItem refreshes both the selected transform
 * and the scene view for a newly selected id.
 */
package app.edit.scene.mapping

import app.clip.convert.getEndTime
import app.clip.convert.getResId
import app.clip.convert.getSizeInfo
import app.clip.convert.getMaskModelAt
import app.clip.convert.getTransformAt
import app.clip.convert.getUuid
import app.clip.convert.toEditViewTransform
import app.clip.convert.toKeyFrameTime
import app.edit.action3.TimelineItem
import app.edit.pip.isActiveAt
import app.edit.sticker.toEditScene
import app.edit.state.EditState
import app.edit.state.getCurSelSize
import app.edit.state.isClipInRange
import app.mask.MaskEffectConverter
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MaskModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.uimanager.EditViewStateObserver
import com.tencent.videocut.module.edit.quaverio.middleware.getClipTimeRange
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store

class SceneRenderController(
        val editViewContext: EditViewContext,
        val store: Store<EditState>
) {

    companion object

    /**
     * Assign through setScene only; changing it directly leaves the view context and the observer
     * on the previous edit scene.
     */
    var currentScene: EditUIScene = EditUIScene.DEFAULT
    /**
     * Built once from the initial DEFAULT scene; later scene changes reach it only through
     * setScene.
     */
    val stateObserver = EditViewStateObserver(store, editViewContext, currentScene.toEditScene())

    fun setScene(scene: EditUIScene) {
        currentScene = scene
        val editScene = scene.toEditScene()
        editViewContext.setEditScene(editScene)
        stateObserver.setEditScene(editScene)
    }

    /**
     * Visible when time is in (start, end], or when time and start are both 0. For a range of
     * 1000..5000, time 1000 is hidden while 1001 and 5000 are visible. With a range of 0..5000,
     * time 0 is visible. With no range found, the (0, 0) fallback shows the item only at time 0.
     */
    private fun updateClip(curSel: TimelineItem<*>, time: Long) {
        val (startPoint, endPoint) = getClipTimeRange(store.getState(), curSel.id) ?: Pair(0L, 0L)
        val visible = (time == 0L && startPoint == 0L) || time in startPoint + 1..endPoint
        editViewContext.setVisible(visible)
        if (visible) {
            val filteredClip = store.getState().mediaModel.mediaClips.find { mediaClip ->
                mediaClip.getResId() == curSel.id
            }
            filteredClip?.let { clip ->
                val keyFrame = clip.keyFrame
                // Visibility has already been applied, so a flagged clip stays shown or hidden but
                // keeps its previous transform.
                if (keyFrame != null && keyFrame.frequentUpdateFlag) {
                    return
                }

                // The keyframe time comes from getPlayerProgressTime, not from the time argument
                // used for visibility above.
                val sceneTime = KeyFrameOpsRule.getKeyFrameTime(store
                        .getState(), clip.getResId(), 1, getPlayerProgressTime())
                val editTransform = clip.toEditViewTransform(store.getState().mediaModel.backgroundModel?.renderSize, sceneTime)
                // 更新UI渲染模型数据
                editTransform?.let { transform ->
                    editViewContext.updateItem(clip.getResId(), transform)
                }
            }
        }
    }

    /**
     * Only types 1 and 7 are handled; any other type leaves visibility and items untouched.
     */
    private fun updateByType(curSel: TimelineItem<*>, time: Long) {
        // 1: 主轨片段, 7: 画中画
        when (curSel.type) {
            1 -> {
                updateMediaClip(curSel, time)
            }
            7 -> {
                updateMask(curSel, time)
            }
        }
    }

   /**
    * Hides the view when the pip has no clip, is not active at time, or has no mask at the
    * keyframe time. Unlike updateMediaClip, the keyframe time is derived from the time argument.
    */
   private fun updateMask(curSel: TimelineItem<*>, time: Long) {
        val pip = store.getState().mediaModel.pips.find { it.getUuid() == curSel.id }
        pip?.let {
            val mediaClip = it.mediaClip
            if (mediaClip == null) {
                editViewContext.setVisible(false)
                return
            }
            val visible = isActiveAt(it, time)
            editViewContext.setVisible(visible)
            if (!visible) {
                return
            }
            val sceneTime = it.toKeyFrameTime(time)
            val maskModel: MaskModel = mediaClip.getMaskModelAt(sceneTime) ?: run {
                editViewContext.setVisible(false) //当前帧找不到蒙版项不显示
               return
            }
            val keyFrame = mediaClip.keyFrame
            // Visibility was already set to true above, so a flagged clip stays visible with its
            // previous mask effect.
            if (keyFrame != null && keyFrame.frequentUpdateFlag) {
                return
            }
            // The effect combines the mask model with the clip's transform at that time, the first
            // value of its size info and the current selection size.
            editViewContext.updateItem(
                    maskModel.uuid,
                    MaskEffectConverter.toMaskEffect(
                            maskModel,
                            mediaClip.getTransformAt(sceneTime), mediaClip.getSizeInfo().first,
                            store.getState().getCurSelSize()
                    )
            )
        }
    }

    /**
     * Visible for startOffset <= time <= endTime, both ends inclusive. A transform is pushed only
     * for clips that have keyframes and are not flagged for frequent updates.
     */
    private fun updatePip(curSel: TimelineItem<*>, time: Long) {
        val pip = store.getState().mediaModel.pips.find { it.getUuid() == curSel.id }
        pip?.let {
            val startTime = it.startOffset
            val endTime = it.getEndTime()
            editViewContext.setVisible(startTime <= time && time <= endTime)
            if (startTime <= time && time <= endTime) {
                val mediaClip = it.mediaClip
                mediaClip?.let {
                    val keyFrame = mediaClip.keyFrame
                    if (keyFrame == null || keyFrame.frequentUpdateFlag) {
                        return
                    }
                    val editTransform = mediaClip.toEditViewTransform(store.getState().mediaModel.backgroundModel?.renderSize,
                            pip.toKeyFrameTime(getPlayerProgressTime()))
                    editTransform?.let { transform ->
                        editViewContext.updateItem(pip.getUuid(), transform)
                    }
                }
            }
        }
    }

    /**
     * Visible for startTime <= time <= startTime + duration; with start 2000 and duration 3000,
     * times 2000 to 5000 show and 5001 hides. A transform is pushed only for keyframed stickers.
     */
    private fun updateSticker(curSel: TimelineItem<*>, time: Long) {
        val sticker = store.getState().mediaModel.stickers.find { it.uuid == curSel.id }
        sticker?.let {
            val startTime = sticker.startTime
            if (time < startTime || time > startTime + sticker.duration) {
                editViewContext.setVisible(false)
                return
            }
            editViewContext.setVisible(true)

            if (sticker.keyFrame != null) {
                if (sticker.keyFrame.frequentUpdateFlag) {
                    // 高频率更新时，跳过转换
                    return
                }
                val keyFrameTime = sticker.toKeyFrameTime(getPlayerProgressTime())

                val editTransform = sticker.toEditViewTransform(keyFrameTime)
                // 更新UI渲染模型数据
                editViewContext.updateItem(sticker.uuid, editTransform)
            }
        }
    }

    /**
     * With no selected item nothing is dispatched; DEFAULT, BACKGROUND and any other unlisted
     * scene go to updateClip.
     */
    fun updateCurrentScene(time: Long) {
        val curSel = store.getState().timeLineState.selectedItem
        curSel?.let {

            when (currentScene) {
                EditUIScene.STICKER -> {
                    updateSticker(curSel, time)
                }

                EditUIScene.PIP -> {
                    updatePip(curSel, time)
                }

                EditUIScene.MASK -> {
                    updateByType(curSel, time)
                }

                else -> {
                    updateClip(curSel, time)
                }
            }
        }
        // Runs after dispatch and even with no selection, so BACKGROUND always ends visible
        // whatever updateClip decided.
        if (currentScene == EditUIScene.BACKGROUND) {
            editViewContext.setVisible(true)
        }
    }


    /**
     * Every path that does not push a mask reaches the final hide, unless the no-mask branch or
     * the flagged-keyframe return exits first.
     */
    private fun updateMediaClip(curSel: TimelineItem<*>, time: Long) {
        val filteredClip = store.getState().mediaModel.mediaClips.find { mediaClip ->
            mediaClip.getResId() == curSel.id
        }
        filteredClip?.let { clip ->
            val visible = store.getState().isClipInRange(clip, time)
            if (visible) {
                val keyframeTime = KeyFrameOpsRule.getKeyFrameTime(store
                        .getState(), clip.getResId(), 1, getPlayerProgressTime())
                val maskModel: MaskModel = clip.getMaskModelAt(keyframeTime) ?: run {
                    editViewContext.setVisible(false) //当前帧找不到蒙版项不显示
                    return
                }
                val keyFrame = clip.keyFrame
                // Returns before setVisible(true), so a flagged clip keeps whatever visibility the
                // view already had.
                if (keyFrame != null && keyFrame.frequentUpdateFlag) {
                    return
                }
                editViewContext.setVisible(true)
                editViewContext.updateItem(
                        maskModel.uuid,
                        MaskEffectConverter.toMaskEffect(
                                maskModel,
                                clip.getTransformAt(keyframeTime),
                                clip.getSizeInfo().first,
                                store.getState().getCurSelSize()
                        )
                )
                // Skips the trailing setVisible(false) that handles clips not found or out of
                // range.
                return
            }
        }
        editViewContext.setVisible(false)
    }

    /**
     * Branches are tried in order: STICKER first, then background render scenes, then PIP. Other
     * scenes, missing ids and null conversions leave the selected transform unchanged.
     */
    fun updateSceneItem(id: String) {
        when {
            currentScene == EditUIScene.STICKER -> {
                val model = store.getState().mediaModel.stickers.find { it.uuid == id }
                model?.let { stickerModel ->
                    val keyFrameTime = stickerModel.toKeyFrameTime(getPlayerProgressTime())
                    val editTransform = stickerModel.toEditViewTransform(keyFrameTime)
                    // 更新UI渲染模型数据
                    editViewContext.setSelectedTransform(editTransform)
                }
            }

            BackgroundClipRender.isRenderScene(currentScene) -> {
                val model = store.getState().mediaModel.mediaClips.find { it.getResId() == id }
                model?.let { clip ->
                    val sceneTime = KeyFrameOpsRule.getKeyFrameTime(store
                            .getState(), clip.getResId(), 1, getPlayerProgressTime())
                    val editTransform = clip.toEditViewTransform(store.getState().mediaModel.backgroundModel?.renderSize, sceneTime)
                    // 更新UI渲染模型数据
                    editTransform?.let { transform ->
                        editViewContext.setSelectedTransform(transform)
                    }
                }
            }

            PipUIRender.isPipScene(currentScene) -> {
                val model = store.getState().mediaModel.pips.find { it.getUuid() == id }
                model?.let { pip ->
                    val mediaClip = pip.mediaClip
                    mediaClip?.let {
                        val transform = mediaClip.toEditViewTransform(store.getState().mediaModel.backgroundModel?.renderSize,
                                pip.toKeyFrameTime(getPlayerProgressTime()))
                        transform?.let { transform ->
                            editViewContext.setSelectedTransform(transform)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reselecting the current id does nothing. Otherwise the id is set first, so the scene refresh
     * below acts on the new selection at the preview's current progress.
     */
    fun selectItem(id: String) {
        if (editViewContext.getSelectedId() != id) {
            editViewContext.setSelectedId(id)
            updateSceneItem(id)
            updateCurrentScene(store.getState().previewState.currentPlayerProgress)
        }
    }

    /**
     * Only forwards the model to the observer; overlay transforms are not recomputed here.
     */
    fun onModelChanged(newModel: MediaModel) {
        stateObserver.setMediaModel(newModel)
    }

    fun attachObserver() {
        editViewContext.addObserver(stateObserver, 33)
    }

    /**
     * Must receive the same stateObserver instance that attachObserver registered.
     */
    fun detachObserver() {
        editViewContext.removeObserver(stateObserver)
    }
}
