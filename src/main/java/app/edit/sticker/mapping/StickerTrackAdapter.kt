/*
 * Turns the non-text stickers of a MediaModel into StickerTimelineView items and keeps them in
 * step with the store. buildItems picks the stickers and adds empty track views, addItem creates,
 * selects and wires one view per sticker, and applyUpdate rebinds an existing view. The track type
 * is taken from getTrackTypeOf rather than a literal, and because the class is open, a subclass
 * overriding it changes the type used for both adding and updating. Track moves are written back
 * as UpdateStickerTrackIndexAction.
 */
package app.edit.sticker.mapping

import app.edit.action3.UpdateStickerTrackIndexAction
import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.textsticker.view.StickerEmptyTimelineView
import com.tencent.videocut.module.edit.main.textsticker.view.StickerTimelineView
import com.tencent.videocut.reduxcore.Store
import timeline.drag.DragModel
import timeline.drag.TimelineDragController

/**
 * 描述: 贴纸轨道的展示控制类
 */
open class StickerTrackAdapter(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : TimelineTrackController<StickerModel>(store, playerRepo, controller) {
    override fun getTrackTypes(): List<Int> {
        // A trackType of 0 or 5 yields [5]; any other yields an empty list, and buildItems returns
        // nothing.
        return if (trackType == 0 || trackType == 5) {
            listOf(5)
        } else {
            emptyList()
        }
    }

    override fun buildItems(model: MediaModel): List<StickerModel> {
        return if (getTrackTypes().isNotEmpty()) {
            // TEXT and TEXT_TEMPLATE stickers are dropped, so only the remaining types reach this
            // track.
            model.stickers.filter { it.type != StickerModel.Type.TEXT }.filter { it.type != StickerModel.Type.TEXT_TEMPLATE }.also {
                addEmptyTrackViews()
            }
        } else {
            emptyList()
        }
    }

    override fun getContentKey(model: StickerModel) = model.uuid

    override fun addItem(model: StickerModel) {
        val dragModel = getDragModelForTrack(model.toDragModel(), getTrackTypeOf(model))
        (controller.addDragView(dragModel, false) as? StickerTimelineView)?.let { view ->
            view.store = store
            view.playerRepo = playerRepo
            view.panelViewController = controller.panelController
            // Selection is read from stickerState.activeId, not from the timeline's selected
            // item as the filter track does.
            val selectedId = store.state.stickerState.activeId
            // setSelected is only ever called with true; a non-matching id leaves the view's
            // selection untouched here.
            if (selectedId == model.uuid) {
                view.setSelected(true)
            }
            view.setZ(1f)
            view.bindSticker(model)
            view.refreshTimeRange()
            controller.addTrackView(view, isMainTrackActive)
            doAddModelAnimationIfNeed(view)
            // The click listener is set up after the view has been added to the track.
            view.initClickListener()
            if (TrackSceneUtils.isDefaultTrackType(trackType).not()) {
                // Outside the default track scene, attachDragView is deferred with View.post so it
                // runs after addTrackView.
                view.post(StickerViewPostRunnable(view, controller, this, model))
            }
        }
        super.addItem(model)
    }

    override fun applyUpdate(newModel: StickerModel, oldModel: StickerModel) {
        val dragModel = getDragModelForType(newModel.toDragModel(), getTrackTypeOf(newModel))
        (controller.updateDragModel(dragModel) as? StickerTimelineView)?.bindSticker(newModel)
        super.applyUpdate(newModel, oldModel)
    }

    override fun getTrackModel(index: Int): DragModel {
        return DragModel(
            StickerEmptyTimelineView::class.java,
            endTime = lastPosition,
            id = getEmptyTrackId(index)
        )
    }

    override fun onDragModelChanged(dragModel: DragModel) {
        // Sends the drag model's id and trackIndex as the sticker's new track index.
        store.dispatch(UpdateStickerTrackIndexAction(dragModel.id, dragModel.trackIndex))
    }

    override fun isFixedTrack(): Boolean {
        return true
    }

    override fun isSameContent(newModel: StickerModel, oldModel: StickerModel): Boolean {
        // Seven fields decide sameness, including textItems, thumbUrl, animation and keyFrame;
        // other fields are ignored.
        return newModel.startTime == oldModel.startTime
                && newModel.duration == oldModel.duration
                && newModel.timelineTrackIndex == oldModel.timelineTrackIndex
                && newModel.textItems == oldModel.textItems
                && newModel.thumbUrl == oldModel.thumbUrl
                && newModel.animation == oldModel.animation
                && newModel.keyFrame == oldModel.keyFrame
    }

    override fun getTrackIndexById(id: String): Int {
        // Returns the timelineTrackIndex of the first sticker with this uuid, or -1.
        return items.find { id == it.uuid }?.timelineTrackIndex ?: -1
    }

    override fun <T> getTrackTypeOf(item: T): Int {
        return 5
    }

    override fun getTrackTag(): String = "video_track_sticker"

    /**
     * 在 post 之后将轨道 View 关联到拖拽控制器
     */
    class StickerViewPostRunnable(
        private val view: StickerTimelineView,
        private val controller: TimelineDragController,
        private val adapter: StickerTrackAdapter,
        private val model: StickerModel
    ) : Runnable {

        override fun run() {
            controller.attachDragView(view)
        }
    }
}
