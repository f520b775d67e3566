/*
 * Turns the pips of a MediaModel into PipTimelineView items on track type 2, following the same
 * add, update and compare flow as the other track adapters here. Unlike the filter, effect and
 * sticker adapters, it does not override getTrackModel or isFixedTrack and never calls
 * addEmptyTrackViews, and it passes model.pips through unfiltered. Track moves go back to the
 * store as UpdatePipTrackIndexAction.
 */
package app.edit.sticker.mapping

import app.clip.convert.getUuid
import app.edit.action3.UpdatePipTrackIndexAction
import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.module.edit.main.pip.view.PipTimelineView
import com.tencent.videocut.reduxcore.Store
import timeline.drag.DragModel
import timeline.drag.TimelineDragController

/**
 * 描述: 画中画轨道的展示控制类
 */
class PipTrackAdapter(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : TimelineTrackController<PipModel>(store, playerRepo, controller) {
    override fun getTrackTypes(): List<Int> {
        // A trackType of 0 or 2 yields [2]; any other yields an empty list, and buildItems returns
        // no models.
        return if (trackType == 0 || trackType == 2) {
            listOf(2)
        } else {
            emptyList()
        }
    }

    override fun buildItems(model: MediaModel): List<PipModel> {
        return if (getTrackTypes().isNotEmpty()) {
            model.pips
        } else {
            emptyList()
        }
    }

    override fun getContentKey(model: PipModel) = model.getUuid()

    override fun addItem(model: PipModel) {
        // Places the drag model on track type 2, the value getTrackTypeOf also returns.
        val dragModel = getDragModelForTrack(model.toDragModel(), 2)
        (controller.addDragView(dragModel, false) as? PipTimelineView)?.let { view ->
            view.store = store
            view.playerRepo = playerRepo
            view.panelViewController = controller.panelController
            view.bindModel(model)
            view.setZ(1f)
            view.refreshTimeRange()
            controller.addTrackView(view, isMainTrackActive)
            doAddModelAnimationIfNeed(view)
            if (TrackSceneUtils.isDefaultTrackType(trackType).not()) {
                // Outside the default track scene, attaching the view to the drag controller waits
                // for View.post, so addTrackView above has already run.
                view.post(PipViewPostRunnable(view, controller, this, model))
            }
        }
        super.addItem(model)
    }

    override fun applyUpdate(newModel: PipModel, oldModel: PipModel) {
        val dragModel = getDragModelForType(newModel.toDragModel(), 2)
        (controller.updateDragModel(dragModel) as? PipTimelineView)?.bindModel(newModel)
        super.applyUpdate(newModel, oldModel)
    }

    override fun onDragModelChanged(dragModel: DragModel) {
        store.dispatch(UpdatePipTrackIndexAction(dragModel.id, dragModel.trackIndex))
    }

    override fun isSameContent(newModel: PipModel, oldModel: PipModel): Boolean {
        // Uses safe calls, so two pips with a null mediaClip compare equal on every clip field;
        // startOffset and timelineIndex are compared directly.
        return newModel.mediaClip?.resource == oldModel.mediaClip?.resource
                && newModel.mediaClip?.filter == oldModel.mediaClip?.filter
                && newModel.mediaClip?.maskModel == oldModel.mediaClip?.maskModel
                && newModel.startOffset == oldModel.startOffset
                && newModel.timelineIndex == oldModel.timelineIndex
                && newModel.mediaClip?.keyFrame == oldModel.mediaClip?.keyFrame
    }

    override fun getTrackIndexById(id: String): Int {
        // Returns the timelineIndex of the first pip whose getUuid matches, or -1.
        return items.find { id == it.getUuid() }?.run { this.timelineIndex }
            ?: -1
    }

    override fun <T> getTrackTypeOf(item: T): Int {
        return 2
    }

    override fun getTrackTag(): String = "video_track_frame"

    /**
     * 在 post 之后将轨道 View 关联到拖拽控制器
     */
    class PipViewPostRunnable(
        private val view: PipTimelineView,
        private val controller: TimelineDragController,
        private val adapter: PipTrackAdapter,
        private val model: PipModel
    ) : Runnable {
        override fun run() {
            controller.attachDragView(view)
        }
    }
}
