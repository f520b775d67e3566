/*
 * Connects the on-screen edit view to the store that holds the edit state. The view calls the
 * EditViewListener callbacks, and each one routes by the current edit scene (sticker, frame,
 * multimedia, picture-in-picture or mask) to a handler. That handler reads store.state, derives
 * keyframes through KeyFrameOpsRule and dispatches actions. Selection also pushes
 * keyframe-evaluated transforms back into EditViewContext. During a gesture, setCurrentTransform
 * sends a moving action on each call. commitTransform then classifies the change as move, rotate
 * or scale against the transform saved by rename or by the previous commit, and dispatches
 * scene-specific feedback.
 */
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
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerTemplateInputFragment
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator
import com.tencent.videocut.module.edit.quaverio.middleware.findClipAt
import com.tencent.videocut.module.edit.quaverio.middleware.getClipTimeRange
import com.tencent.videocut.module.edit.quaverio.reducer.findStickerByUuid as findSticker
import com.tencent.videocut.module.edit.quaverio.reducer.getPlayerProgressTime
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.data.DraftType
import com.tencent.tavcut.composition.model.component.TimeRange
import app.render.defaultTransform
import app.render.SizeUtils
import app.render.transform.EditViewTransform
import app.clip.convert.getAppString
import app.clip.convert.getDuration
import app.clip.convert.getResId
import app.clip.convert.getSizeInfo
import app.clip.convert.getSpeed
import app.clip.convert.getUuid
import app.clip.convert.toEditViewTransform
import app.clip.convert.evaluate
import app.clip.convert.getKeyFrameTime
import app.clip.convert.toKeyFrameTime
import app.cut.rect.mapPoint
import app.video.cut.clip.convert.toTransform
import keyframe.convert.toKeyFrameParams
import lib.shared.editor.module.edit.R
import app.edit.state.EditState
import app.edit.state.getCurMask
import app.edit.state.getCurSelMainClip
import app.edit.state.getCurSelMediaClip
import app.edit.state.getCurSelPip
import app.edit.state.getCurSelStickerModel
import app.edit.state.getKeyFrameTargetType
import app.edit.state.getSelTimeRange
import app.edit.action.ClearAction
import app.edit.action2.DeleteStickerAction
import app.edit.action2.MovingStickerAction
import app.edit.action2.ResignCurrentStickerAction
import app.edit.action2.StickerBaseAction
import app.edit.action2.StickerDownAction
import app.edit.action2.ToastStickerAction
import app.edit.action3.ChangeMaskRadiusAction
import app.edit.action3.ChangeMaskTransformAction
import app.edit.action3.MaskOperateEndAction
import app.edit.action3.MessageAction
import app.edit.action3.MovingPipAction
import app.edit.action3.MovingVideoAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.TimelineItem
import app.edit.action3.TipMessageAction
import app.edit.action3.ToastMessageAction
import app.edit.core2.Action
import lib.shared.editor.ui.edit.listener.EditViewListener
import kotlin.math.abs

/**
 * Implements EditViewListener. It holds the store, the edit view context it writes transforms
 * into, and the mutable scene that decides how every callback is handled.
 */
class EditViewStateObserver constructor(
    internal val store: Store<EditState>,
    private val editViewContext: EditViewContext,
    private var currentEditViewScene: EditViewContext.EditScene
) : EditViewListener {

    /**
     * Model copy read only by dispatchStickerMove. It starts empty, so until setMediaModel is
     * called no sticker is found there and that method dispatches nothing.
     */
    private var mediaModel = MediaModel()
    /**
     * Edit view transform saved when a gesture starts (rename) or after each commit, and compared
     * against by commitTransform. deselect clears it, so a later commit with no rename first
     * reports SCALE.
     */
    private var lastTransform: EditViewTransform? = null
    /**
     * Changes the scene that later callbacks route by; nothing is re-applied to the current
     * selection.
     */
    fun setEditScene(scene: EditViewContext.EditScene) {
        this.currentEditViewScene = scene
    }

    override fun select(uuid: String) {
        // 无需处理
    }

    override fun deselect(uuid: String) {
        lastTransform = null
        deselectTimelineIfMatch(uuid)
    }

    /**
     * Only the STICKER scene deletes; other scenes ignore the call. The id must match a sticker in
     * the store, so an unknown id, or a repeat call after deletion, dispatches nothing.
     */
    fun remove(resId: String, scene: EditViewContext.EditScene) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                store.state.mediaModel.stickers.find {
                    it.uuid == resId
                }?.let {
                    // 删除贴纸
                    store.dispatch(DeleteStickerAction(resId))
                    // Template drafts delete silently; other drafts also get a delete message.
                    if (store.state.draftType != DraftType.TYPE_TEMPLATE) {
                        store.dispatch(MessageAction(getAppString(R.string.delete)))
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun show(uuid: String) {
        val model = store.state.getCurSelStickerModel()

        // Only the sticker currently selected in the store is put down; calls for any other id are
        // ignored.
        if (model?.uuid == uuid) {
            store.dispatch(StickerDownAction(uuid))
        }
    }

    override fun hide(uuid: String) {
        Logger.i(TAG, "onEditViewRemoved  resId = $uuid")
        // This sentinel id is logged but otherwise ignored, so nothing is resigned or deleted for
        // it.
        if (uuid == "invalidViewId") {
            return
        }
        // 隐藏时, 选中的同时取消选中
        if (store.state.stickerState.activeId == uuid) {
            // Runs before the delete below, and only when the hidden id is the active sticker.
            store.dispatch(ResignCurrentStickerAction(uuid))
        }
        // editView被移除, 同时移除uuid对应的贴纸
        remove(uuid, currentEditViewScene)
    }

    override fun setTransform(uuid: String) {
        // For the STICKER scene this opens a text editing panel rather than applying a transform;
        // other scenes do nothing.
        edit(uuid, currentEditViewScene)
    }

    override fun setCurrentTransform(uuid: String, editViewTransform: EditViewTransform) {
        Logger.i(
            TAG,
            "onEditViewTransformChanged  resId = $uuid   transform= $editViewTransform"
        )
        // Called repeatedly while a gesture runs; each call dispatches a moving action with a
        // freshly derived keyframe.
        applyTransformToScene(uuid, currentEditViewScene, editViewTransform)
    }

    override fun commitTransform(uuid: String, editViewTransform: EditViewTransform) {
        // The type is computed before lastTransform is overwritten, so it compares against the
        // gesture-start or previous-commit transform. The value saved next is read from
        // editViewContext, not taken from the argument.
        val type = detectEditType(lastTransform, editViewTransform)
        lastTransform = editViewContext.transform
        dispatchEditAction(uuid, currentEditViewScene, type)
    }

    override fun clear() {
        store.dispatch(ClearAction())
    }

    override fun rename(uuid: String) {
        // 记录操作开始时的transform
        lastTransform = editViewContext.transform
        // Calls the two-argument select, which syncs the timeline and view; the single-argument
        // override does nothing.
        select(uuid, currentEditViewScene)
    }

    /**
     * Feedback after a sticker move depends on two flags. Non-template drafts get
     * ToastStickerAction for captions and MessageAction otherwise. Template drafts get
     * StickerBaseAction for captions and nothing otherwise. The sticker is looked up in the
     * mediaModel field, not in the store.
     */
    fun dispatchStickerMove(uuid: String) {
        val sticker = mediaModel.stickers.find { it.uuid == uuid } ?: return
        val action: Action? = if (store.state.draftType != DraftType.TYPE_TEMPLATE) {
            if (sticker.captionInfo != null) {
                val editCaption = canEditCaption(sticker)
                val editOp = getAppString(R.string.sticker_move)
                ToastStickerAction(uuid, editCaption, editOp)
            } else {
                MessageAction(getAppString(R.string.sticker_move))
            }
        } else {
            if (sticker.captionInfo != null) {
                StickerBaseAction(uuid, canEditCaption(sticker))
            } else {
                null
            }
        }
        action?.let { store.dispatch(it) }
    }

    /**
     * Unselects only when the timeline's selected item has this id, so deselecting a view leaves
     * an unrelated timeline selection alone.
     */
    private fun deselectTimelineIfMatch(uuid: String) {
        val itemParams: TimelineItem<*>? = store.state.timeLineState.selectedItem
        if (itemParams?.id == uuid) {
            store.dispatchUnSelectTimeline()
        }
    }

    /**
     * Evaluates the sticker's keyframes at the playhead time and pushes the result to the edit
     * view, so the selection frame matches what is shown. Nothing is updated if the sticker or the
     * derived transform is absent.
     */
    private fun applyKeyFrameToSticker(uuid: String) {
        store.state.mediaModel.stickers.find {
            it.uuid == uuid
        }?.let { sticker ->
            sticker.toEditViewTransform(
                sticker.getKeyFrameTime(getPlayerProgressTime())
            )?.let { editViewContext.updateItem(uuid, it) }
        }
    }

    /**
     * Replaces the copy that dispatchStickerMove searches.
     */
    fun setMediaModel(newModel: MediaModel) {
        mediaModel = newModel
    }

    fun select(uuid: String, scene: EditViewContext.EditScene) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                // 选中当前贴纸对应的时间线
                if (store.state.stickerState.activeId != uuid) {
                    applyKeyFrameToSticker(uuid)
                    val stickerItem =
                        store.state.mediaModel.stickers.find { it.uuid == uuid }
                    // If the sticker is not in the store, the item still goes out, with DEFAULT as
                    // its extra.
                    val itemParams = TimelineItem(
                        id = uuid,
                        type = 4,
                        extra = stickerItem?.type ?: StickerModel.Type.DEFAULT
                    )
                    val dispatchA = selectTimelineActionCreator(itemParams)
                    store.dispatch(dispatchA)
                }
            }
            EditViewContext.EditScene.PIP -> {
                val pipItem = store.state.mediaModel.pips.find {
                    it.getUuid() == uuid
                }
                // Nothing happens if no pip has this uuid.
                pipItem?.let {
                    val screenSize =
                        store.state.mediaModel.backgroundModel?.renderSize
                    // The view is updated only when the clip exists and a transform can be
                    // derived. The timeline selection below is dispatched either way.
                    pipItem.mediaClip?.let { mediaClip ->
                        val segment = mediaClip.toEditViewTransform(
                            screenSize,
                            pipItem.toKeyFrameTime(getPlayerProgressTime())
                        )
                        if (segment != null) {
                            editViewContext.updateItem(uuid, segment)
                        }
                    }
                    val itemParams = TimelineItem(
                        id = uuid,
                        type = 7,
                        extra = true
                    )
                    val selectAction = selectTimelineActionCreator(itemParams)
                    store.dispatch(selectAction)
                }
            }
            else -> {
            }
        }
    }

    private fun getCurrentClip(): MediaClip? {
        return store.state.getCurSelMediaClip()
    }

    fun edit(resId: String, scene: EditViewContext.EditScene) {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                // 根据当前选中贴纸的类型打开对应的编辑面板
                val model = store.state.stickerState
                // TEXT opens the text panel unless it is already open.
                if (model.type == StickerModel.Type.TEXT) {
                    if (!model.isTextFragmentOpened) {
                        store.dispatch(
                            OpenBottomDetailAction(
                                TextStickerPanelFragment::class.java
                            )
                        )
                    }
                } else if (model.type == StickerModel.Type.TEXT_TEMPLATE) {
                    // The template input opens only when it is not already open and a layer index
                    // of zero or above is being edited.
                    if (!model.isInputFragmentOpened && store.state.stickerState.editingLayerIndex >= 0) {
                        store.dispatch(
                            OpenBottomDetailAction(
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
     * Needs both the apply-to-all flag in the store and caption info on the sticker itself.
     */
    fun canEditCaption(model: StickerModel): Boolean {
        return store.state.stickerState.isApplyToAllCaption && model.captionInfo != null
    }

    /**
     * The local named width holds the view's scaleX and height holds its rotation. Together with
     * the center as anchor, they overwrite the sticker's transform at the playhead.
     */
    private fun updateStickerTransform(resId: String, tfiTransform: EditViewTransform) {
        val width = tfiTransform.scaleX
        val height = tfiTransform.rotation
        val translate = PointF(tfiTransform.centerX, tfiTransform.centerY)
        val state = store.state
        val newKeyFrame: KeyFrameModel? =
            findSticker(state, resId)?.let {
                val keyFrameTime = it.getKeyFrameTime(getPlayerProgressTime())
                // Starts from the keyframe-interpolated transform at the current time when
                // keyframes exist, else from the static one. Only the anchor, the rotation and the
                // three scale fields change; one uniform value fills all three scales.
                val newSticker = (it.keyFrame?.evaluate(keyFrameTime)?.transform ?: it.toTransform()).copy(
                    anchorPoint = translate,
                    rotate = height,
                    scale = width,
                    scaleX = width,
                    scaleY = width
                )
                // Speed is fixed at 1 for stickers, and the range is start time plus duration.
                KeyFrameOpsRule.addMovingKeyFrame(
                    state,
                    it.keyFrame,
                    TimeRange(it.startTime, it.duration),
                    1f,
                    newSticker
                )
            }

        // Dispatched even when the sticker is missing, in which case the keyframe is null.
        store.dispatch(
            MovingStickerAction(
                resId,
                translate.x,
                translate.y,
                height,
                width,
                newKeyFrame
            )
        )
    }

    /**
     * Acts on the store's selected pip, not on resId; resId is only passed on in the action.
     */
    private fun updatePipTransform(resId: String, tfiTransform: EditViewTransform) {
        val width = tfiTransform.scaleX
        val height = tfiTransform.rotation
        val translate = PointF(tfiTransform.centerX, tfiTransform.centerY)
        val state = store.state
        val newSegment =
            state.getCurSelPip()?.let {
                val transform = it.mediaClip?.transform ?: defaultTransform()
                KeyFrameOpsRule.addMovingKeyFrame(
                    state,
                    it.mediaClip?.keyFrame,
                    TimeRange(it.startOffset, it.getDuration()),
                    it.getSpeed(),
                    transform.copy(
                        rotate = height,
                        scale = width,
                        anchorPoint = translate
                    )
                )
            }

        // Dispatched even with no selected pip, carrying a null keyframe.
        store.dispatch(
            MovingPipAction(
                resId,
                width,
                height,
                translate,
                keyFrameModel = newSegment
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
        if (EditViewContext.EditScene.FRAME == scene) {
            // FRAME uses the clip under the playhead in the video track. MULTIMEDIA uses the
            // selected main-track clip.
            findClipAt(
                getPlayerProgressTime(),
                store.state.timeLineState.videoTrackData.videoTrackModelList
            )?.let { item ->
                currentClip = store.state.mediaModel.mediaClips.find { clip ->
                    clip.getResId() == item.uuid
                }
            }
        } else {
            currentClip = state.getCurSelMainClip()
        }
        // With no clip (or no time range) the keyframe stays null, but the move is still
        // dispatched.
        currentClip?.let {
            // getClipTimeRange gives a start and an end, while TimeRange takes a start and a
            // length; for example, (2000, 5000) becomes TimeRange(2000, 3000). A missing range
            // returns from the let and leaves the keyframe null.
            val range = getClipTimeRange(state, it.getResId()) ?: return@let
            currentKeyframe = KeyFrameOpsRule.addMovingKeyFrame(
                state,
                it.keyFrame,
                TimeRange(range.first, range.second - range.first),
                it.getSpeed(),
                (it.transform ?: defaultTransform()).copy(
                    anchorPoint = translate,
                    rotate = height,
                    scale = width,
                    scaleX = width,
                    scaleY = width
                )
            )
        }
        store.dispatch(
            MovingVideoAction(
                uuid,
                width,
                height,
                translate,
                keyFrameModel = currentKeyframe
            )
        )
    }

    // 将editView的transform换算为片段内容坐标系下的transform
    private fun getTransformOf(tfiTransform: EditViewTransform, mediaClip: MediaClip): Transform {
        // The locals named scaleX and scaleY hold the clip's anchor point. A missing clip
        // transform counts as scale 1, rotation 0 and anchor at the origin.
        val scale = mediaClip.transform?.scale ?: 1f
        val rotate = mediaClip.transform?.rotate ?: 0f
        val scaleX = mediaClip.transform?.anchorPoint?.x ?: 0f
        val scaleY = mediaClip.transform?.anchorPoint?.y ?: 0f
        val renderSize = store.state.mediaModel.backgroundModel?.renderSize ?: SizeF()
        val segSize = mediaClip.getSizeInfo().first
        // The clip's fit size inside the render size is the frame the result is normalized
        // against.
        val fitSize = SizeUtils.fit(renderSize, segSize)
        // Maps render pixels into clip content pixels in four steps. First it moves the clip
        // anchor to the origin, then undoes the clip scale, then rotates by the clip rotation in
        // degrees, and finally offsets to the center of the fit size.
        val matrix = Matrix().apply {
            postTranslate(-(scaleX + 1) / 2.0f * renderSize.width, -(1 - scaleY) / 2.0f * renderSize.height)
            postScale(1 / scale, 1 / scale)
            postRotate(rotate)
            postTranslate(fitSize.width / 2f, fitSize.height / 2f)
        }
        // Converts the view center from normalized coordinates, where y points up, into render
        // pixels before mapping. Example with render 720x1280, an equal fit size and a clip with
        // no transform: center (0,0) becomes (360,640), the anchor shift takes it to (0,0), the
        // final shift takes it back to (360,640), and it normalizes to (0,0).
        val originPoint = matrix.mapPoint(
            (tfiTransform.centerX + 1) / 2f * renderSize.width,
            (1 - tfiTransform.centerY) / 2f * renderSize.height
        )
        // Returns to the normalized range over the fit size, flipping y again so that up stays
        // positive.
        val newScaleX = originPoint.first.toFloat() / fitSize.width * 2f - 1
        val newScaleY = (originPoint.second.toFloat() / fitSize.height * 2f - 1f) * -1
        val translate = PointF(newScaleX, newScaleY)
        val normalScale = 1280f / renderSize.height

        // Rotation and scale become relative to the clip: the clip rotation is subtracted, and
        // both scales are divided by the clip scale and by normalScale.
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
        val mediaClip = getCurrentClip() ?: return
        val maskModel = store.state.getCurMask(false) ?: return
        val selectTimeRange = store.state.getSelTimeRange()
        // 半径变化时只更新遮罩半径
        if (maskModel.radius != tfiTransform.radius) {
            // Radius edits keep the mask's current transform and record only the new radius over
            // the selected time range. The comparison is exact float equality, so any radius
            // difference takes this branch.
            val keyFrame = KeyFrameOpsRule.addMaskKeyFrame(
                store.state,
                mediaClip.toKeyFrameParams(),
                selectTimeRange,
                mediaClip.getSpeed(),
                maskModel.transform ?: defaultTransform(),
                tfiTransform.radius,
                maskModel.feather,
                false
            )
            val action =
                ChangeMaskRadiusAction(
                    mediaClip.getResId(),
                    tfiTransform.radius,
                    store.state.getKeyFrameTargetType(),
                    keyFrameModel = keyFrame
                )
            store.dispatch(action)
        } else {
            // Otherwise the view transform is converted into clip content coordinates and stored
            // with the radius and feather unchanged.
            val newClipTransform = getTransformOf(tfiTransform, mediaClip)
            val keyFrame = KeyFrameOpsRule.addMaskKeyFrame(
                store.state,
                mediaClip.toKeyFrameParams(),
                selectTimeRange,
                mediaClip.getSpeed(),
                newClipTransform,
                maskModel.radius,
                maskModel.feather,
                false
            )
            val action = ChangeMaskTransformAction(
                mediaClip.getResId(),
                newClipTransform,
                store.state.getKeyFrameTargetType(),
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
            // STICKER and MASK ignore the edit type. FRAME and MULTIMEDIA show a tip, and PIP
            // shows a toast, each with the type label.
            EditViewContext.EditScene.STICKER -> {
                dispatchStickerMove(uuid)
            }
            EditViewContext.EditScene.FRAME -> {
                store.dispatch(TipMessageAction(getEditTypeLabel(type)))
            }
            EditViewContext.EditScene.MULTIMEDIA -> {
                store.dispatch(TipMessageAction(getEditTypeLabel(type)))
            }
            EditViewContext.EditScene.PIP -> {
                store.dispatch(ToastMessageAction(getEditTypeLabel(type)))
            }
            EditViewContext.EditScene.MASK -> {
                store.dispatch(MaskOperateEndAction(uuid))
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
        // Returns an empty label when no app context is available.
        return Router.getAppContext()?.let {
            it.getString(textId)
        } ?: ""
    }

    /**
     * Gesture-time counterpart of dispatchEditAction. MASK ignores resId and works on the selected
     * clip's current mask.
     */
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
        // With no saved transform, the change is reported as SCALE.
        if (last == null) return EditType.SCALE
        val lastSX = last.centerX
        val lastSY = last.centerY
        val lastR = last.rotation
        val lastW = last.scaleX
        val sX = now.centerX
        val sY = now.centerY
        val r = now.rotation
        val w = now.scaleX
        // Each delta is relative to the previous value. The floor of 1 for center and scale, and
        // 360 for rotation, means small values compare absolute change. Rotation compares
        // magnitudes, so a sign flip alone gives zero.
        val dSX = abs(sX - lastSX) / lastSX.coerceAtLeast(1F)
        val dSY = abs(sY - lastSY) / lastSY.coerceAtLeast(1F)
        val dR = abs(abs(r) - abs(lastR)) / abs(lastR).coerceAtLeast(360F)
        val dW = abs(w - lastW) / lastW.coerceAtLeast(1F)

        // Example: center x goes from 0.2 to 0.5, y is unchanged, rotation stays at 10 and scale
        // goes from 1 to 1.2. Then dSX is 0.3, dP is 0.15, dR is 0 and dW is 0.2, so the result is
        // SCALE. Ties go to MOVE first, then ROTATE, and no change at all gives MOVE.
        val dP = (dSX + dSY) / 2
        val maxDelta = dP.coerceAtLeast(dR).coerceAtLeast(dW)
        return when (maxDelta) {
            dP -> EditType.MOVE
            dR -> EditType.ROTATE
            else -> EditType.SCALE
        }
    }

    /**
     * Result of detectEditType; it picks the label shown after a commit.
     */
    enum class EditType {
        MOVE,
        ROTATE,
        SCALE
    }

    companion object {
        private const val TAG = "EditViewStateObserver"
    }
}
