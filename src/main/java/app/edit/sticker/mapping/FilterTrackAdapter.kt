/*
 * Turns the filter models of a MediaModel into FilterTimelineView items on track type 6 and keeps
 * them in step with the store. buildItems picks the models, addItem creates and configures one
 * view per model through the TimelineDragController, and applyUpdate rebinds an existing view.
 * isSameContent decides which fields count as content, and onDragModelChanged writes a dragged
 * view's track index back with UpdateFilterTrackIndexAction.
 */
package app.edit.sticker.mapping

import app.clip.convert.isValidFilter
import app.edit.action3.UpdateFilterTrackIndexAction
import app.edit.state.EditState
import app.filter.model.FilterSelectedData
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.filter.view.FilterEmptyTimelineView
import com.tencent.videocut.module.edit.main.filter.view.FilterTimelineView
import com.tencent.videocut.reduxcore.Store
import timeline.drag.DragModel
import timeline.drag.TimelineDragController

/**
 * 描述: 滤镜轨道的展示控制类
 */
class FilterTrackAdapter(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : TimelineTrackController<FilterModel>(store, playerRepo, controller) {
    override fun getTrackTypes(): List<Int> {
        // A trackType of 0 or 6 yields [6]; any other, e.g. 2, yields an empty list, so buildItems
        // returns nothing and skips addEmptyTrackViews.
        return if (trackType == 0 || trackType == 6) {
            listOf(6)
        } else {
            emptyList()
        }
    }

    override fun buildItems(model: MediaModel): List<FilterModel> {
        return if (getTrackTypes().isNotEmpty()) {
            // Models failing isValidFilter are dropped before addEmptyTrackViews runs.
            model.filterModels.filter { it.isValidFilter() }.also {
                addEmptyTrackViews()
            }
        } else {
            emptyList()
        }
    }

    override fun getContentKey(model: FilterModel) = model.uuid

    override fun addItem(model: FilterModel) {
        val dragModel = getDragModelForTrack(model.toDragModel(), 6)
        (controller.addDragView(dragModel, false) as? FilterTimelineView)?.let { view ->
            view.store = store
            view.playerRepo = playerRepo
            view.panelViewController = controller.panelController
            val selectedItem = store.state.timeLineState.selectedItem
            val filterSelectedData = selectedItem?.extra as? FilterSelectedData
            // The view is only marked selected when the timeline's selected item carries
            // FilterSelectedData whose activeId is this model's uuid; otherwise setSelected is not
            // called.
            if (filterSelectedData?.activeId == model.uuid) {
                view.setSelected(true)
            }
            view.bindFilterModel(model)
            view.setZ(1f)
            view.refreshTimeRange()
            controller.addTrackView(view, isMainTrackActive)
            doAddModelAnimationIfNeed(view)
            if (TrackSceneUtils.isDefaultTrackType(trackType).not()) {
                // Outside the default track scene, attachDragView is deferred with View.post, so
                // it runs on the UI thread after addTrackView and the current message.
                view.post(FilterViewPostRunnable(view, controller, this, model))
            }
        }
        // Runs even when no FilterTimelineView came back, in which case the view setup above is
        // skipped.
        super.addItem(model)
    }

    override fun applyUpdate(newModel: FilterModel, oldModel: FilterModel) {
        val dragModel = getDragModelForType(newModel.toDragModel(), 6)
        (controller.updateDragModel(dragModel) as? FilterTimelineView)?.apply {
            bindFilterModel(newModel)
        }
        super.applyUpdate(newModel, oldModel)
    }

    override fun getTrackModel(index: Int): DragModel {
        return DragModel(
            FilterEmptyTimelineView::class.java,
            endTime = lastPosition,
            id = getEmptyTrackId(index)
        )
    }

    override fun onDragModelChanged(dragModel: DragModel) {
        // Sends the drag model's id and trackIndex to the store.
        store.dispatch(UpdateFilterTrackIndexAction(dragModel.id, dragModel.trackIndex))
    }

    override fun isFixedTrack(): Boolean {
        return true
    }

    override fun isSameContent(newModel: FilterModel, oldModel: FilterModel): Boolean {
        // Only these six fields are compared; a change to any other FilterModel field counts as
        // the same content.
        return newModel.uuid == oldModel.uuid
                && newModel.lut == oldModel.lut
                && newModel.color == oldModel.color
                && newModel.startTimeUs == oldModel.startTimeUs
                && newModel.durationUs == oldModel.durationUs
                && newModel.timeLineIndex == oldModel.timeLineIndex
    }

    override fun onMediaChanged(mediaModel: MediaModel) {
        super.onMediaChanged(mediaModel)
    }

    override fun getTrackIndexById(id: String): Int {
        // The first item with this uuid gives its timeLineIndex; -1 when none matches.
        return items.find { id == it.uuid }?.timeLineIndex ?: -1
    }

    override fun <T> getTrackTypeOf(item: T): Int {
        return 6
    }

    override fun getTrackTag(): String = "video_track_filter"

    /**
     * 在 post 之后将轨道 View 关联到拖拽控制器
     */
    class FilterViewPostRunnable(
        private val view: FilterTimelineView,
        private val controller: TimelineDragController,
        private val adapter: FilterTrackAdapter,
        private val model: FilterModel
    ) : Runnable {
        override fun run() {
            controller.attachDragView(view)
        }
    }
}
