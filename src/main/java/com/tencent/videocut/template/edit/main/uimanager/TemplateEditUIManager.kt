/*
 * Decides what a tap on the template edit page selects, and keeps the edit frame in step with the
 * store and playback. The finder installed in init maps a tap point to a view id. Text stickers
 * take priority, then picture-in-picture items with a paired slot, then the last visible editable
 * slot. Each choice is pushed to the store through dispatches, and to the EditViewContext as a
 * scene, selection and transform. updatePlaybackTime then redraws the frame for the current scene
 * and time. attach and detach register and remove sceneHelper as an observer, so they are expected
 * to be called in pairs.
 */
package com.tencent.videocut.template.edit.main.uimanager

import app.edit.action2.UpdateEditingLayerIndex
import app.edit.sticker.EditUiListener
import app.device.service.PermissionService
import app.clip.convert.getUuid
import app.clip.convert.toEditViewTransform
import app.clip.convert.toKeyFrameTime
import align.switchmap.len.TimeRange2
import app.editor.state.TemplateEditState
import app.edit.action.SlotMediaSelectAction
import app.edit.clip2.ClipActions
import app.edit.util.SlotClipCollector
import app.edit.util.StickerTextUtils
import app.edit.clip.ClipTimeMapper
import app.pip.pair.PipPairPicker
import app.edit.render.MediaClipListRender
import app.edit.render.StickerEditManager
import app.edit.render.StickerRender
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.BaseUIManager
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store

/**
 * 功能描述：
 * 模板编辑页的编辑框管理，点击切换到相应的编辑模式
 */
internal class TemplateEditUIManager(
    private val editViewContext: EditViewContext,
    private val store: Store<TemplateEditState>
) : BaseUIManager<TemplateEditState>(editViewContext) {

    /**
     * Last model passed to updateMediaModel; equality against it suppresses repeated change
     * notifications to the renders.
     */
    private var mediaModel: MediaModel = MediaModel()

    /**
     * Receives the chosen view id in every selecting path of the tap finder and in selectView, so
     * its notion of the active item follows taps.
     */
    private val sceneHelper = StickerEditManager(store, editViewContext)

    /**
     * 是否响应点击选中
     */
    private var enabled = true

    /**
     * Both renders get scene changes from setEditSceneWithFlag and model changes from
     * updateMediaModel, in list order.
     */
    private val listeners: List<EditUiListener> = listOf(
        MediaClipListRender(editViewContext, store),
        StickerRender(editViewContext, store),
    )

    init {
        // The tap finder returns the id the frame should select. When disabled, it returns the
        // invalid id without touching the store or sceneHelper.
        setViewIdFinder select@{ x, y ->

            if (!enabled) {
                INVALID_VIEW_ID
            } else {

                // PIP & Text 框重叠时，选中Text
                val infoList = hitTargetsFinder(x, y)
                // Nothing was hit, so sceneHelper is cleared and the tap falls back to the default
                // visible slot. That fallback also yields the invalid id when a view is already
                // selected.
                if (infoList.isEmpty()) {
                    // 空选
                    // 如果没有选中贴纸，则设置一个空白的
                    sceneHelper.setViewId(INVALID_VIEW_ID)
                    findDefaultSlotId() //自动选中当前可见的片段
                } else {
                    // If several text stickers overlap the tap, the last matching entry in the hit
                    // list wins.
                    val textSticker = infoList.findLast {
                        it is StickerModel && (it.type == StickerModel.Type.TEXT
                                || it.type == StickerModel.Type.TEXT_TEMPLATE)
                    } as? StickerModel

                    val viewId = if (textSticker != null) {

                        // With the menu hidden, the tap selects nothing and neither the store nor
                        // sceneHelper is changed.
                        if (store.state.menuState.visible.not()) {
                            //当前菜单状态不允许选中文字，直接返回空
                            return@select INVALID_VIEW_ID
                        } else {
                            val viewId = textSticker.uuid
                            // 更新当前文字贴纸 Entity 为当前选中的index
                            val pair = StickerTextUtils.getStickerValueAt(textSticker, textSticker.layerIndex)
                            // The store's editing layer follows the sticker's own layerIndex,
                            // looked up through getStickerValueAt.
                            store.dispatch(UpdateEditingLayerIndex(pair))
                            //更新编辑区显示场景
                            val editScene = if (canEditSticker(textSticker)) {
                                EditViewContext.EditScene.STICKER
                            } else {
                                EditViewContext.EditScene.UNDELETABLE_STICKER
                            }
                            editViewContext.setEditScene(editScene)
                            viewId
                        }
                    } else {
                        null
                    }
                    if (textSticker == null) {
                        // Without a text sticker, the tap is resolved through picture-in-picture
                        // pairing, and its result is returned as the view id.
                        selectSlotFromPips(infoList)
                    } else {
                        if (viewId == null) {
                            // 如果没有选中贴纸，则设置一个空白的
                            store.dispatch(UpdateEditingLayerIndex(-1))
                        }
                        // sceneHelper gets the sticker's uuid before the id is returned to the
                        // frame.
                        sceneHelper.setViewId(viewId)
                        viewId ?: INVALID_VIEW_ID
                    }
                }
            }
        }
    }


    /**
     * 根据点击到的画中画选中对应的片段，没有对应片段时选中默认片段
     */
    private fun selectSlotFromPips(list: List<Any>): String {
        // Only the newest picture-in-picture item with a pair counts; its uuid is matched against
        // slot ids.
        val uuid =
            PipPairPicker.pickLatestPairedPip(list)?.let { getUuid(it) }
        return if (uuid != null) {
            // The index sent with the action is the slot's position in the full, unfiltered slot
            // list.
            val slots = SlotClipCollector.collectSlotClips(store.state)
            slots.forEachIndexed { index, slot ->
                if (slot.slotDetail.slotID == uuid) {
                    store.dispatch(
                        SlotMediaSelectAction(
                            slot,
                            selected = true,
                            index
                        )
                    )
                    // The first matching slot ends the search; later slots with the same id are
                    // not dispatched.
                    return@selectSlotFromPips uuid
                }
            }
            // A paired uuid with no matching slot falls back to the default slot, just as when no
            // pair exists.
            findDefaultSlotId()
        } else {
            findDefaultSlotId()
        }
    }

    /**
     * 文字贴纸是否可删除：
     * 1. 视频识别的文字
     * 2. 在录制范围内的录制文字
     */
    private fun canEditSticker(sticker: StickerModel?): Boolean {
        // Without this permission flag, no sticker is editable; a null sticker is also not
        // editable.
        val canEditTempRec = Router.getService(PermissionService::class.java).hasFlag("enable_template_video_rec")
        if (!canEditTempRec || sticker == null) {
            return false
        }
        return when (sticker.captionInfo?.source) {
            StickerModel.CaptionSource.RECORD -> {
                //录制文字需要判断是否在录制范围内
                run compute@{
                    val recordTimeRange = store.state.templateModel.template?.extraInfo?.recordTimeRange
                        ?: return@compute false
                    // Both ends are inclusive. Example: start 1000 and duration 5000 give
                    // 1000..6000. A sticker at 2000 lasting 4000 ends at 6000 and passes; one
                    // lasting 4001 fails.
                    val range = (recordTimeRange.start..(recordTimeRange.start + recordTimeRange.duration))
                    return@compute range.contains(sticker.startTime) && range.contains(
                        sticker.startTime + sticker.duration
                    )
                }
            }
            // Stickers recognised from video are editable whenever the permission flag is on.
            StickerModel.CaptionSource.VIDEO -> true
            else -> false
        }
    }

    /**
     * sceneHelper is always updated. The frame's selection and transform are refreshed only when
     * the id actually changes.
     */
    override fun selectView(id: String) {
        sceneHelper.setViewId(id)
        if (editViewContext.viewId != id) {
            editViewContext.setSelectedId(id)
            updatePlaybackTime(store.state.previewState.currentPlayerProgress)
        }
    }

    override fun setUIScene(scene: EditUIScene?) {
        // Passing false means the sticker scene always shows the undeletable frame on this path.
        setEditSceneWithFlag(scene, false)
    }

    /**
     * 切换编辑场景
     *
     * @param scene
     * @param canShowClip 贴纸场景下贴纸是否可删除
     */
    fun setEditSceneWithFlag(scene: EditUIScene?, canShowClip: Boolean) {
        // A null scene is logged and ignored before any render is notified.
        if (scene == null) {
            "EditUIScene == NULL!!! check scene you should define it in map ".apply {
                Logger.instance.error("TemplateEditUIManager", this)
            }
            return
        }
        listeners.forEach {
            it.onSceneChanged(scene)
        }
        // editViewContext 根据不同的场景显示不同的编辑框
        val editScene = when (scene) {
            EditUIScene.STICKER -> {
                // Only the sticker scene maps to a sticker frame; every other scene uses the
                // template frame.
                if(canShowClip) EditViewContext.EditScene.STICKER else EditViewContext.EditScene.UNDELETABLE_STICKER
            }
            else -> EditViewContext.EditScene.TEMPLATE
        }
        editViewContext.setEditScene(editScene)
    }

    /**
     * 根据编辑场景和播放时间，更新编辑框的显示效果
     */
    fun updatePlaybackTime(time: Long) {
        when (editViewContext.editScene) {
            EditViewContext.EditScene.UNDELETABLE_STICKER,
            EditViewContext.EditScene.STICKER -> {
                // The active sticker is looked up by id in the current model; a stale id simply
                // finds nothing and leaves the frame unchanged.
                val sticker = store.state.stickerState.activeId
                    .let { viewId -> store.state.mediaModel.stickers.find { it.uuid == viewId } }
                if (sticker != null) {
                    //贴纸已被选中, 且当前时间不在贴纸显示范围内时，设置贴纸不可被选中
                    if (time < sticker.startTime || time > sticker.startTime + sticker.duration) {
                        editViewContext.setVisible(false)
                    } else {
                        //关键帧正在更新中则不执行
                        editViewContext.setVisible(true)
                        // The transform is recomputed only when the sticker has a keyframe whose
                        // frequentUpdateFlag is false. A null keyframe also skips the update.
                        if (sticker.keyFrame?.frequentUpdateFlag == false) {
                            // Converts playback time to the sticker's keyframe time, shadowing the
                            // parameter.
                            val time = sticker.toKeyFrameTime(time)
                            // 将贴纸transform转换为编辑框的坐标
                            val viewTransform = sticker.toEditViewTransform(time)
                            editViewContext.updateItem(sticker.uuid, viewTransform)
                        }
                    }
                }
            }
            EditViewContext.EditScene.TEMPLATE -> {
                // Returns early when no slot is selected or the slot has no id.
                val slot = store.state.mediaCutState.selectedMediaData?.slotDetail ?: return
                val uuid = slot.slotID ?: return
                val bgSize = store.state.mediaModel.backgroundModel?.renderSize
                val trackClip =
                    store.state.mediaModel.mediaClips.find { it.resource?.uuid == uuid }
                //更新主轨框
                if (trackClip != null) {
                    // This branch reads the preview progress from ClipActions, not the time
                    // parameter.
                    val transform =
                        trackClip.toEditViewTransform(
                            bgSize, ClipTimeMapper.mapTimeToKeyFrame(
                                ClipActions.getPreviewProgressTime(),
                                trackClip,
                                store.state
                            )
                        )
                    if (transform != null) {
                        editViewContext.setSelectedTransform(transform)
                    }
                }
                //更新画中画框
                val pipClip = store.state.mediaModel.pips.find { it.mediaClip?.resource?.uuid == uuid }
                if (pipClip != null) {
                    val pipTransform = pipClip.mediaClip
                        ?.toEditViewTransform(
                            bgSize, atTime = pipClip.toKeyFrameTime(ClipActions.getPreviewProgressTime()),
                        )

                    if (pipTransform != null) {
                        editViewContext.setSelectedTransform(pipTransform)
                    }
                }
            }
            else -> {}
        }
    }

    fun setSelectEnabled(enable: Boolean) {
        // Takes effect on the next tap; the current selection is left as is.
        enabled = enable
    }

    override fun updateMediaModel(mediaModel: MediaModel) {
        // Equal models are ignored, so the renders are notified only on real changes.
        if (mediaModel == this.mediaModel) {
            return
        }
        listeners.forEach {
            it.onMediaChanged(mediaModel)
        }
        // Stored after notification, so the renders run before the cache is updated.
        this.mediaModel = mediaModel
    }

    override fun attach() {
        // Registers sceneHelper with 33 as the second argument; detach removes it.
        editViewContext.addObserver(sceneHelper, 33)
    }

    override fun detach() {
        editViewContext.removeObserver(sceneHelper)
    }

    /**
     * Reports editability for a sticker id. An unknown uuid gives a null sticker, hence false.
     */
    fun checkStickerByUuid(uuid: String): Boolean {
        val sticker =
            store.state.mediaModel.stickers.firstOrNull { it.uuid == uuid }
        return canEditSticker(sticker)
    }

    /**
     * 没有选中项时，选中当前时间最后一个可见的可编辑片段
     */
    private fun findDefaultSlotId(): String {
        // When something is already selected, nothing is dispatched and the invalid id is
        // returned.
        if (editViewContext.viewId != INVALID_VIEW_ID) {
            return INVALID_VIEW_ID
        }
        //找出所有可编辑的片段
        val value = SlotClipCollector.collectSlotClips(store.state)
            .filter { it.sceneType == 1 }
            .withIndex().firstOrNull { (_, it) ->
                val visibleSlotIds = getVisibleSlotIds(store.state)
                // The visible ids are recomputed for each candidate; only the last visible id can
                // match.
                val lastVisibleId = visibleSlotIds.lastOrNull()
                lastVisibleId != null && it.slotDetail.slotID == lastVisibleId
            }
        return if (value != null) {
            store.dispatch(
                SlotMediaSelectAction(
                    value.value,
                    selected = true,
                    index = value.index
                )
            )
            value.value.slotDetail.slotID
        } else {
            INVALID_VIEW_ID
        }
    }

    /**
     * 当前播放时间下可见的片段id
     */
    fun getVisibleSlotIds(state: TemplateEditState): List<String> {
        var time = state.previewState.currentPlayerProgress
        // 播放到结尾时往前取一个时间点
        if (time == state.previewState.playerTotalTime) {
            // At the very end of playback, time steps back by 1 so the final moment is still
            // tested inside a clip. Example: a total of 10000 checks 9999.
            time -= 1L
        }
        return state.timelineState.videoTrackData.videoTrackModelList.mapNotNull { clip ->
            val range = clip.timeData
            if (TimeRange2.isInRange(range.startTime, range.duration, time)) {
                clip.uuid
            } else {
                null
            }
        }.distinct()
    }

    fun clearViewId() {
        // Clears the frame's selection only; the store and sceneHelper are untouched.
        editViewContext.clearSelection()
    }

    companion object {
        /**
         * Sentinel id meaning nothing is selected, returned by the finder and by
         * findDefaultSlotId.
         */
        private const val INVALID_VIEW_ID = "invalidViewId"
    }
}
