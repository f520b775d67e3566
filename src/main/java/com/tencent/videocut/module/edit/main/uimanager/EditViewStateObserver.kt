package com.tencent.videocut.module.edit.main.uimanager

import android.graphics.Matrix
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PointF
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.Transform
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.module.edit.main.pip.selectedPip
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateInputFragment
import com.tencent.videocut.module.edit.main.timeline.selectTimeline
import com.tencent.videocut.module.edit.main.timeline.unselectTimeline
import com.tencent.videocut.module.edit.quaverio.middleware.currentCutClip
import com.tencent.videocut.module.edit.quaverio.middleware.findTimelineItem
import com.tencent.videocut.module.edit.quaverio.reducer.currentKeyFrameTime
import com.tencent.videocut.module.edit.quaverio.reducer.findSticker
import com.tencent.videocut.reduxcore.Store
import app.render.defaultTransform
import lib.shared.editor.model.ext.clipEditViewTransform
import lib.shared.editor.model.ext.clipId
import lib.shared.editor.model.ext.clipSizes
import lib.shared.editor.model.ext.clipTrackIndex
import lib.shared.editor.model.ext.editOpOf
import lib.shared.editor.model.ext.isFollowSticker
import lib.shared.editor.model.ext.pipId
import lib.shared.editor.model.ext.pipKeyFrameAt
import lib.shared.editor.model.ext.pipTrackIndex
import lib.shared.editor.model.ext.stickerContentType
import lib.shared.editor.model.ext.stickerEditViewTransform
import lib.shared.editor.model.ext.stickerKeyFrameAt
import lib.shared.editor.model.ext.stickerTrackIndex
import lib.shared.editor.model.ext.stickerTransform
import lib.shared.editor.model.ext.stringOf
import lib.shared.editor.model.fitRenderSize
import app.render.transform.EditViewTransform
import lib.shared.editor.module.edit.R
import lib.shared.editor.module.edit.content.media.clip.ClipContentTypeHelper
import lib.shared.editor.module.edit.content.pip.PipContentTypeHelper
import app.edit.state.EditState
import lib.shared.editor.module.edit.store.action.ClearEditViewAction
import lib.shared.editor.module.edit.store.action.ClipTransformRecordAction
import lib.shared.editor.module.edit.store.action.ItemParams
import lib.shared.editor.module.edit.store.action.MaskEditRecordAction
import lib.shared.editor.module.edit.store.action.OpenPanelAction
import lib.shared.editor.module.edit.store.action.PipTransformRecordAction
import lib.shared.editor.module.edit.store.action.StickerMoveRecordAction
import lib.shared.editor.module.edit.store.action.StickerOpRecordAction
import lib.shared.editor.module.edit.store.action.UpdateClipTransformAction
import lib.shared.editor.module.edit.store.action.UpdateMaskRadiusAction
import lib.shared.editor.module.edit.store.action.UpdateMaskTransformAction
import lib.shared.editor.module.edit.store.action.UpdatePipTransformAction
import lib.shared.editor.module.edit.store.currentMask
import lib.shared.editor.module.edit.store.currentSticker
import lib.shared.editor.module.edit.store.maskTarget
import lib.shared.editor.module.edit.store.selectedClip
import lib.shared.editor.module.edit.store.selectedTimeRange
import lib.shared.editor.redux.ReduxAction
import lib.shared.editor.ui.edit.listener.EditViewListener
import lib.shared.editor.ui.edit.sticker.FollowStickerMoveAction
import lib.shared.editor.ui.edit.sticker.FollowStickerMoveRecordAction
import lib.shared.editor.ui.edit.sticker.StickerDeleteAction
import lib.shared.editor.ui.edit.sticker.StickerShowAction
import lib.shared.editor.ui.edit.sticker.StickerTransformAction
import lib.shared.editor.ui.edit.sticker.StickerUnselectAction
import lib.shared.editor.ui.edit.util.graphics.matrix.MatrixHelper
import kotlin.math.abs

/**
 * Turns edit-view callbacks into store actions, choosing the action by the current edit scene.
 * Live drags go through setCurrentTransform and the undo record is written once in
 * commitTransform.
 */
class EditViewStateObserver constructor(
    internal val store: Store<EditState>,
    private val editViewContext: EditViewContext,
    private var currentEditViewScene: EditViewContext.EditScene
) : EditViewListener {

    private var mediaModel = MediaModel()
    /**
     * Baseline for detectEditType. It is set when an operation starts (rename) and after each
     * commit, and cleared on deselect, so the first commit after a deselect is classed as SCALE.
     */
    private var lastTransform: EditViewTransform? = null
    fun setEditScene(scene: EditViewContext.EditScene) {
        this.currentEditViewScene = scene
    }

    override fun select(uuid: String) {
        // 无需处理
    }

    override fun deselect(uuid: String) {
        // Dropping the baseline here keeps the next selection from comparing against another
        // item's transform.
        lastTransform = null
        deselectTimelineIfMatch(uuid)
    }

    fun remove(resId: String, scene: EditViewContext.EditScene) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                store.state.mediaModel.stickers.find {
                    it.uuid == resId
                }?.let {
                    // 删除贴纸
                    store.dispatch(StickerDeleteAction(resId))
                    // In template mode the sticker is still deleted, but no undo record is
                    // written.
                    if (!store.state.stickerEditState.isTemplateMode) {
                        store.dispatch(StickerOpRecordAction(editOpOf(R.string.delete)))
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun show(uuid: String) {
        val model = currentSticker(store.state)

        // A show for anything other than the current sticker is ignored.
        if (model?.uuid == uuid) {
            store.dispatch(StickerShowAction(uuid))
        }
    }

    override fun hide(uuid: String) {
        Logger.i(TAG, "onEditViewRemoved  resId = $uuid")
        // This id is a placeholder view; it has no sticker to unselect or delete.
        if (uuid == "invalidViewId") {
            return
        }
        // 隐藏时, 选中的同时取消选中
        if (store.state.stickerEditState.selectedId == uuid) {
            store.dispatch(StickerUnselectAction(uuid))
        }
        // editView被移除, 同时移除uuid对应的贴纸
        remove(uuid, currentEditViewScene)
    }

    override fun setTransform(uuid: String) {
        edit(uuid, currentEditViewScene)
    }

    override fun setCurrentTransform(uuid: String, editViewTransform: EditViewTransform) {
        Logger.i(
            TAG,
            "onEditViewTransformChanged  resId = $uuid   transform= $editViewTransform"
        )
        applyTransformToScene(uuid, currentEditViewScene, editViewTransform)
    }

    override fun commitTransform(uuid: String, editViewTransform: EditViewTransform) {
        // The type must be computed before lastTransform is overwritten on the next line, or the
        // comparison would be against the new transform itself.
        val type = detectEditType(lastTransform, editViewTransform)
        lastTransform = editViewContext.getTransform()
        dispatchEditAction(uuid, currentEditViewScene, type)
    }

    override fun clear() {
        store.dispatch(ClearEditViewAction())
    }

    override fun rename(uuid: String) {
        // 记录操作开始时的transform
        lastTransform = editViewContext.getTransform()
        select(uuid, currentEditViewScene)
    }

    fun dispatchStickerMove(uuid: String) {
        // This looks in the mediaModel given to setMediaModel, not store state, so it sees only
        // what was last pushed in.
        val sticker = mediaModel.stickers.find { it.uuid == uuid } ?: return
        val action: ReduxAction? = if (!store.state.stickerEditState.isTemplateMode) {
            if (sticker.isFollowSticker()) {
                val editCaption = canEditCaption(sticker)
                val editOp = editOpOf(R.string.sticker_move)
                FollowStickerMoveRecordAction(uuid, editCaption, editOp)
            } else {
                StickerMoveRecordAction(editOpOf(R.string.sticker_move))
            }
        } else {
            // In template mode only follow stickers dispatch a move, and without an undo record;
            // other stickers dispatch nothing.
            if (sticker.isFollowSticker()) {
                FollowStickerMoveAction(uuid, canEditCaption(sticker))
            } else {
                null
            }
        }
        action?.let { store.dispatch(it) }
    }

    private fun deselectTimelineIfMatch(uuid: String) {
        val itemParams: ItemParams<*>? = store.state.timelineState.selectedItem
        if (itemParams?.timelineId == uuid) {
            unselectTimeline(store)
        }
    }

    private fun applyKeyFrameToSticker(uuid: String) {
        store.state.mediaModel.stickers.find {
            it.uuid == uuid
        }?.let { sticker ->
            val newKeyFramed = sticker.stickerEditViewTransform(
                sticker.stickerKeyFrameAt(currentKeyFrameTime())
            )
            editViewContext.updateTransform(newKeyFramed)
        }
    }

    fun setMediaModel(newModel: MediaModel) {
        mediaModel = newModel
    }

    fun select(uuid: String, scene: EditViewContext.EditScene) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                // 选中当前贴纸对应的时间线
                if (store.state.stickerEditState.selectedId != uuid) {
                    // Re-selecting the same sticker is a no-op. Otherwise the view gets the
                    // keyframed transform at the current time before the timeline selection
                    // changes.
                    applyKeyFrameToSticker(uuid)
                    val stickerItem =
                        store.state.mediaModel.stickers.find { it.uuid == uuid }
                    // If the sticker is not found, the subtype falls back to DEFAULT and the
                    // timeline is still selected.
                    val itemParams = ItemParams(
                        timelineId = uuid,
                        ownerType = 4,
                        ownerSubtype = stickerItem?.type ?: StickerModel.Type.DEFAULT
                    )
                    val dispatchA = selectTimeline(itemParams)
                    store.dispatch(dispatchA)
                }
            }
            EditViewContext.EditScene.PIP -> {
                val pipItem = store.state.mediaModel.pips.find {
                    it.pipId() == uuid
                }
                pipItem?.let {
                    val screenSize =
                        store.state.mediaModel.backgroundModel?.renderSize
                    pipItem.mediaClip?.let { mediaClip ->
                        val segment = mediaClip.clipEditViewTransform(
                            screenSize,
                            pipItem.pipKeyFrameAt(currentKeyFrameTime())
                        )
                        // The view is updated only when a transform can be derived. The timeline
                        // selection below still happens once the pip is found, even without a
                        // mediaClip.
                        if (segment != null) {
                            editViewContext.updateTransform(segment)
                        }
                    }
                    val itemParams = ItemParams(
                        timelineId = uuid,
                        ownerType = 7,
                        ownerSubtype = true
                    )
                    val selectAction = selectTimeline(itemParams)
                    store.dispatch(selectAction)
                }
            }
            else -> {
            }
        }
    }

    private fun getCurrentClip(): MediaClip? {
        return selectedClip(store.state)
    }

    fun edit(resId: String, scene: EditViewContext.EditScene) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                // 根据当前选中贴纸的类型打开对应的编辑面板
                val model = store.state.stickerEditState
                if (model.selectedType == StickerModel.Type.TEXT) {
                    if (!model.isTextPanelShown) {
                        store.dispatch(
                            OpenPanelAction(
                                TextStickerPanelFragment::class.java
                            )
                        )
                    }
                } else if (model.selectedType == StickerModel.Type.TEXT_TEMPLATE) {
                    // The template input opens only when a text slot is selected (index >= 0).
                    if (!model.isTemplateInputShown && store.state.stickerEditState.selectedTextIndex >= 0) {
                        store.dispatch(
                            OpenPanelAction(
                                TextStickerTemplateInputFragment::class.java
                            )
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both the state flag and the sticker's captionInfo are required.
     */
    fun canEditCaption(model: StickerModel): Boolean {
        return store.state.stickerEditState.isCaptionEnabled && model.captionInfo != null
    }

    private fun updateStickerTransform(resId: String, tfiTransform: EditViewTransform) {
        // width holds the view's scaleX and height its rotation. The one width value is written to
        // scale, scaleX and scaleY, so the view's scaleY is not used.
        val width = tfiTransform.scaleX
        val height = tfiTransform.rotation
        val translate = PointF(tfiTransform.centerX, tfiTransform.centerY)
        val state = store.state
        val newKeyFrame: KeyFrameModel? =
            findSticker(state, resId)?.let {
                val newSticker = it.stickerTransform(
                    it.stickerKeyFrameAt(currentKeyFrameTime())
                ).copy(
                    anchorPoint = translate,
                    rotate = height,
                    scale = width,
                    scaleX = width,
                    scaleY = width
                )
                // If the sticker is not found, the keyframe is null and the transform action is
                // still dispatched.
                KeyFrameOpsRule.buildTransformKeyFrame(
                    state,
                    it.keyFrame,
                    it.stickerContentType(),
                    it.stickerTrackIndex(),
                    newSticker,
                    copyOnly = false
                )
            }

        store.dispatch(
            StickerTransformAction(
                resId,
                translate.x,
                translate.y,
                height,
                width,
                newKeyFrame
            )
        )
    }

    private fun updatePipTransform(resId: String, tfiTransform: EditViewTransform) {
        val width = tfiTransform.scaleX
        val height = tfiTransform.rotation
        val translate = PointF(tfiTransform.centerX, tfiTransform.centerY)
        val state = store.state
        val newSegment =
            selectedPip(state)?.let {
                val transform = it.mediaClip?.transform ?: defaultTransform()
                KeyFrameOpsRule.buildTransformKeyFrame(
                    state,
                    it.mediaClip?.keyFrame,
                    PipContentTypeHelper.contentTypeOf(
                        it
                    ),
                    it.pipTrackIndex(),
                    transform.copy(
                        rotate = height,
                        scale = width,
                        anchorPoint = translate
                    ),
                    copyOnly = false
                )
            }

        store.dispatch(
            UpdatePipTransformAction(
                resId,
                width,
                height,
                translate,
                keyFrame = newSegment
            )
        )
    }

    private fun applyFrameTransform(uuid: String, tfiTransform: EditViewTransform, scene: EditViewContext.EditScene) {
        val width = tfiTransform.scaleX
        val height = tfiTransform.rotation
        val translate = PointF(tfiTransform.centerX, tfiTransform.centerY)
        val state = store.state
        var currentKeyframe: KeyFrameModel? = null
        var currentClip: MediaClip? = null
        // 关键帧所属片段的id, 仅FRAME场景下有值
        val currentClipId: String? = if (EditViewContext.EditScene.FRAME == scene) {
            // FRAME uses the clip under the playhead in the video tracks plus its keyframe clip
            // id. MULTIMEDIA uses the current cut clip with no clip id.
            findTimelineItem(
                store.state.videoTrackState.tracks,
                store.state.timelineState.playState.currentTime
            )?.let { item ->
                val params = ItemParams(
                    timelineId = item.id,
                    ownerType = 1,
                    ownerSubtype = true
                )
                val clipId = KeyFrameOpsRule.getKeyFrameClipId(params, store.state)
                currentClip = store.state.mediaModel.mediaClips.find { clip ->
                    clip.clipId() == item.id
                }
                clipId
            }
        } else {
            currentClip = currentCutClip(state)
            null
        }
        // With no clip the keyframe stays null, but UpdateClipTransformAction is still dispatched.
        currentClip?.let {
            currentKeyframe = KeyFrameOpsRule.buildTransformKeyFrame(
                state,
                it.keyFrame,
                ClipContentTypeHelper.resolveContentType(it, state),
                it.clipTrackIndex(),
                (it.transform ?: defaultTransform()).copy(
                    anchorPoint = translate,
                    rotate = height,
                    scale = width,
                    scaleX = width,
                    scaleY = width
                ),
                copyOnly = false,
                currentClipId = currentClipId
            )
        }
        store.dispatch(
            UpdateClipTransformAction(
                uuid,
                width,
                height,
                translate,
                keyFrame = currentKeyframe
            )
        )
    }

    // 将editView的transform换算为片段内容坐标系下的transform
    private fun getTransformOf(tfiTransform: EditViewTransform, mediaClip: MediaClip): Transform {
        val scale = mediaClip.transform?.scale ?: 1f
        val rotate = mediaClip.transform?.rotate ?: 0f
        // Despite their names, scaleX and scaleY here are the clip's anchor point in -1..1
        // coordinates, y pointing up.
        val scaleX = mediaClip.transform?.anchorPoint?.x ?: 0f
        val scaleY = mediaClip.transform?.anchorPoint?.y ?: 0f
        val renderSize = store.state.mediaModel.backgroundModel?.renderSize ?: SizeF()
        val segSize = mediaClip.clipSizes().first
        val fitSize = fitRenderSize(renderSize, segSize)
        // This moves the clip's centre in render pixels to the origin, undoes the clip's scale,
        // applies its rotation, then shifts to the centre of fitSize. Example: render 720x1280,
        // anchor (0,0), scale 1, rotate 0, fitSize also 720x1280. That gives translate (-360,-640)
        // then (+360,+640), so points map to themselves.
        val matrix = Matrix().apply {
            postTranslate(-(scaleX + 1) / 2.0f * renderSize.width, -(1 - scaleY) / 2.0f * renderSize.height)
            postScale(1 / scale, 1 / scale)
            postRotate(rotate)
            postTranslate(fitSize.width / 2f, fitSize.height / 2f)
        }
        val originPoint = MatrixHelper.mapPoint(
            matrix,
            (tfiTransform.centerX + 1) / 2f * renderSize.width,
            (1 - tfiTransform.centerY) / 2f * renderSize.height
        )
        // This maps pixels back to -1..1 with y flipped. Continuing the example, view centre
        // (0.5,0) is pixel (540,640), which gives anchor (0.5, 0).
        val newScaleX = originPoint.first.toFloat() / fitSize.width * 2f - 1
        val newScaleY = (originPoint.second.toFloat() / fitSize.height * 2f - 1f) * -1
        val translate = PointF(newScaleX, newScaleY)
        // Scale is normalised to a 1280-high render. With a render height of 640, normalScale is
        // 2, so a view scale of 2 on a clip of scale 1 becomes 1.
        val normalScale = 1280f / renderSize.height

        // Rotation and scale are stored relative to the clip, so the clip's own rotate and scale
        // are removed.
        val newRotate = tfiTransform.rotation - rotate
        val newScaleWidth = tfiTransform.scaleX / scale / normalScale
        val newScaleHeight = tfiTransform.scaleY / scale / normalScale
        return Transform(
            anchorPoint = translate,
            rotate = newRotate,
            scaleX = newScaleWidth,
            scaleY = newScaleHeight
        )
    }

    private fun updateMaskTransform(tfiTransform: EditViewTransform) {
        // Without a selected clip or a current mask nothing is dispatched.
        val mediaClip = getCurrentClip() ?: return
        val maskModel = currentMask(store.state, false) ?: return
        val selectTimeRange = selectedTimeRange(store.state)
        // 半径变化时只更新遮罩半径
        if (maskModel.radius != tfiTransform.radius) {
            // The comparison is exact on floats. Any radius difference sends this branch, and the
            // move, rotate or scale in the same event is not applied.
            val keyFrame = KeyFrameOpsRule.buildRadiusKeyFrame(
                state = store.state,
                mediaContentType = ClipContentTypeHelper.contentTypeOf(mediaClip),
                selectTimeRange = selectTimeRange,
                trackIndex = mediaClip.clipTrackIndex(),
                radius = tfiTransform.radius,
                copyOnly = false
            )
            val action =
                UpdateMaskRadiusAction(
                    mediaClip.clipId(),
                    tfiTransform.radius,
                    maskTarget(store.state),
                    keyFrameModel = keyFrame
                )
            store.dispatch(action)
        } else {
            val newClipTransform = getTransformOf(tfiTransform, mediaClip)
            val keyFrame = KeyFrameOpsRule.buildRangeTransformKeyFrame(
                state = store.state,
                mediaContentType = ClipContentTypeHelper.contentTypeOf(
                    mediaClip
                ),
                selectTimeRange = selectTimeRange,
                trackIndex = mediaClip.clipTrackIndex(),
                transform = newClipTransform,
                copyOnly = false
            )
            val action = UpdateMaskTransformAction(
                mediaClip.clipId(),
                newClipTransform,
                maskTarget(store.state),
                keyFrameModel = keyFrame
            )
            store.dispatch(action)
        }
    }

    // 按场景分发编辑操作记录
    private fun dispatchEditAction(
        uuid: String,
        scene: EditViewContext.EditScene,
        type: EditType
    ) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                dispatchStickerMove(uuid)
            }
            EditViewContext.EditScene.FRAME -> {
                store.dispatch(ClipTransformRecordAction(getEditTypeLabel(type)))
            }
            // FRAME and MULTIMEDIA share one clip record; MASK records by uuid with no type label.
            EditViewContext.EditScene.MULTIMEDIA -> {
                store.dispatch(ClipTransformRecordAction(getEditTypeLabel(type)))
            }
            EditViewContext.EditScene.PIP -> {
                store.dispatch(PipTransformRecordAction(getEditTypeLabel(type)))
            }
            EditViewContext.EditScene.MASK -> {
                store.dispatch(MaskEditRecordAction(uuid))
            }
            else -> {
            }
        }
    }

    private fun getEditTypeLabel(type: EditType): String {
        val textId: Int = when (type) {
            EditType.MOVE -> R.string.text_move
            EditType.ROTATE -> R.string.text_rotate
            EditType.SCALE -> R.string.text_scale
        }
        // Without an app context the label is an empty string.
        return Router.getAppContext()?.let {
            stringOf(it, textId)
        } ?: ""
    }

    private fun applyTransformToScene(resId: String, scene: EditViewContext.EditScene, tfiTransform: EditViewTransform) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                updateStickerTransform(resId, tfiTransform)
            }
            EditViewContext.EditScene.FRAME,
            EditViewContext.EditScene.MULTIMEDIA -> {
                applyFrameTransform(resId, tfiTransform, scene)
            }
            EditViewContext.EditScene.PIP -> {
                updatePipTransform(resId, tfiTransform)
            }
            EditViewContext.EditScene.MASK -> {
                updateMaskTransform(tfiTransform)
            }
            else -> {
            }
        }
    }

    // 取相对变化最大的一项作为本次编辑的类型
    private fun detectEditType(last: EditViewTransform?, now: EditViewTransform): EditType {
        // With no baseline there is nothing to compare, so the operation defaults to SCALE.
        if (last == null) return EditType.SCALE
        val lastSX = last.centerX
        val lastSY = last.centerY
        val lastR = last.rotation
        val lastW = last.scaleX
        val sX = now.centerX
        val sY = now.centerY
        val r = now.rotation
        val w = now.scaleX
        // Dividing by at least 1 makes position and scale changes effectively absolute for values
        // below 1, since -1..1 coordinates and small scales never exceed it.
        val dSX = abs(sX - lastSX) / lastSX.coerceAtLeast(1F)
        val dSY = abs(sY - lastSY) / lastSY.coerceAtLeast(1F)
        // This compares rotation magnitudes over at least 360. Moving from 0° to 18° gives 0.05,
        // while a 0.2 move along x alone gives dP 0.1, so MOVE wins.
        val dR = abs(abs(r) - abs(lastR)) / abs(lastR).coerceAtLeast(360F)
        val dW = abs(w - lastW) / lastW.coerceAtLeast(1F)

        val dP = (dSX + dSY) / 2
        val maxDelta = dP.coerceAtLeast(dR).coerceAtLeast(dW)
        // maxDelta is always exactly one of the deltas. On a tie MOVE wins over ROTATE, and ROTATE
        // over SCALE.
        return when (maxDelta) {
            dP -> EditType.MOVE
            dR -> EditType.ROTATE
            else -> EditType.SCALE
        }
    }

    enum class EditType {
        MOVE,
        ROTATE,
        SCALE
    }

    companion object {
        private const val TAG = "EditViewStateObserver"
    }
}
