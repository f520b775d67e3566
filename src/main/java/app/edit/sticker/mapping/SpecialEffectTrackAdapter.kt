/*
 * Turns the special effects of a MediaModel into SpecialEffectTimelineView items on track type 7
 * and keeps them in step with the store. buildItems takes every effect unfiltered and adds empty
 * track views, addItem creates and configures one view per effect, and applyUpdate rebinds an
 * existing one. Empty rows come from getTrackModel, and onDragModelChanged reports a moved view's
 * track index as UpdateEffectTrackIndexAction.
 */
package app.edit.sticker.mapping

import app.edit.action3.UpdateEffectTrackIndexAction
import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SpecialEffectModel
import com.tencent.videocut.module.edit.main.effect.view.SpecialEffectEmptyTimelineView
import com.tencent.videocut.module.edit.main.effect.view.SpecialEffectTimelineView
import com.tencent.videocut.reduxcore.Store
import timeline.drag.DragModel
import timeline.drag.TimelineDragController

/**
 * 描述: 特效轨道的展示控制类
 */
class SpecialEffectTrackAdapter(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : TimelineTrackController<SpecialEffectModel>(store, playerRepo, controller) {
    override fun getTrackTypes(): List<Int> {
        // A trackType of 0 or 7 yields [7]; for example, trackType 5 yields an empty list and no
        // items.
        return if (trackType == 0 || trackType == 7) {
            listOf(7)
        } else {
            emptyList()
        }
    }

    override fun buildItems(model: MediaModel): List<SpecialEffectModel> {
        return if (getTrackTypes().isNotEmpty()) {
            // addEmptyTrackViews runs only while the track is enabled, each time items are
            // rebuilt.
            model.specialEffects.also {
                addEmptyTrackViews()
            }
        } else {
            emptyList()
        }
    }

    override fun getContentKey(model: SpecialEffectModel) = model.uuid

    override fun addItem(model: SpecialEffectModel) {
        val dragModel = getDragModelForTrack(model.toDragModel(), 7)
        (controller.addDragView(dragModel, false) as? SpecialEffectTimelineView)?.let { view ->
            view.store = store
            view.playerRepo = playerRepo
            view.panelViewController = controller.panelController
            view.setZ(1f)
            view.bindModel(model)
            view.refreshTimeRange()
            controller.addTrackView(view, isMainTrackActive)
            doAddModelAnimationIfNeed(view)
            if (TrackSceneUtils.isDefaultTrackType(trackType).not()) {
                // Deferred with View.post outside the default track scene, so attachDragView runs
                // on the UI thread after addTrackView.
                view.post(SpecialEffectViewPostRunnable(view, controller, this, model))
            }
        }
        // Runs even if no SpecialEffectTimelineView was returned and the setup above was skipped.
        super.addItem(model)
    }

    override fun applyUpdate(newModel: SpecialEffectModel, oldModel: SpecialEffectModel) {
        val dragModel = getDragModelForType(newModel.toDragModel(), 7)
        (controller.updateDragModel(dragModel) as? SpecialEffectTimelineView)?.bindModel(newModel)
        super.applyUpdate(newModel, oldModel)
    }

    override fun getTrackModel(index: Int): DragModel {
        // An empty row at the given index reaches lastPosition and takes its id from
        // getEmptyTrackId(index).
        return DragModel(
            SpecialEffectEmptyTimelineView::class.java,
            endTime = lastPosition,
            id = getEmptyTrackId(index)
        )
    }

    override fun onDragModelChanged(dragModel: DragModel) {
        // Writes the drag model's id and trackIndex to the store as the effect's track index.
        store.dispatch(UpdateEffectTrackIndexAction(dragModel.id, dragModel.trackIndex))
    }

    override fun isFixedTrack(): Boolean {
        return true
    }

    override fun isSameContent(newModel: SpecialEffectModel, oldModel: SpecialEffectModel): Boolean {
        // Compares timing, track index and name only; a change to any other field counts as the
        // same content.
        return newModel.startTimeUs == oldModel.startTimeUs
                && newModel.durationUs == oldModel.durationUs
                && newModel.timeLineIndex == oldModel.timeLineIndex
                && newModel.name == oldModel.name
    }

    override fun onMediaChanged(mediaModel: MediaModel) {
        super.onMediaChanged(mediaModel)
    }

    override fun getTrackIndexById(id: String): Int {
        // The first effect with this uuid gives its timeLineIndex; -1 when none matches.
        return items.find { id == it.uuid }?.timeLineIndex ?: -1
    }

    override fun <T> getTrackTypeOf(item: T): Int {
        return 7
    }

    override fun getTrackTag(): String = "video_track_effect"

    /**
     * 在 post 之后将轨道 View 关联到拖拽控制器
     */
    class SpecialEffectViewPostRunnable(
        private val view: SpecialEffectTimelineView,
        private val controller: TimelineDragController,
        private val adapter: SpecialEffectTrackAdapter,
        private val model: SpecialEffectModel
    ) : Runnable {

        override fun run() {
            controller.attachDragView(view)
        }
    }

}
