/*
 * Maps the edit state's audio list onto the audio row of the drag-and-drop timeline, with one
 * GaltaViaView for each AudioModel, keyed by uuid. The base TimelineTrackController drives it:
 * buildItems supplies the list, and addItem, applyUpdate and removeTrackAnimated create, rebind or
 * drop views. onDragModelChanged writes drags back to the store. When animation is enabled and the
 * main track has been toggled, adds and removes are deferred to posted runnables that animate
 * first. Otherwise it dispatches LockAction and acts at once.
 */
package app.edit.sticker.mapping

import android.view.View
import android.view.ViewGroup
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.audio.view.AudioEmptyTimelineView
import com.tencent.videocut.module.edit.main.audio.view.GaltaViaView
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import com.tencent.videocut.reduxcore.Store
import galtavia.toGaltaViaModel
import app.edit.state.EditState
import app.edit.action3.LockAction
import app.edit.action3.UpdateAudioTrackIndexAction
import app.util.DensityUtils
import timeline.drag.DragModel
import timeline.drag.DragTrackView
import timeline.drag.TimelineDragController

class AudioTrackPresenter(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : TimelineTrackController<AudioModel>(store, playerRepo, controller) {
    /**
     * Every item goes on track type 3 whatever the data, so all audio shares one row type.
     */
    override fun <T> getTrackTypeOf(data: T): Int {
        return 3
    }

    override fun getTrackTag(): String {
        return "video_track_music"
    }

    override fun isFixedTrack(): Boolean {
        return true
    }

    override fun getTrackTypes(): List<Int> {
        // The audio row is active only while the current trackType is 0 or 3. Any other type
        // yields no types, and buildItems then returns nothing.
        return if (trackType == 0 || trackType == 3) {
            listOf(3)
        } else {
            emptyList()
        }
    }

    override fun getContentKey(model: AudioModel): String {
        return model.uuid
    }

    override fun buildItems(model: MediaModel): List<AudioModel> {
        return if (getTrackTypes().isNotEmpty()) {
            model.audios.also {
                // With no audio, an empty placeholder track is still added so the row stays
                // present, while the returned list is empty.
                if (it.isEmpty()) {
                    // 手动添加一条空轨道
                    addEmptyTrackViews()
                }
            }
        } else {
            emptyList()
        }
    }

    override fun onDragModelChanged(dragModel: DragModel) {
        // Only the new track index is written back, looked up by the drag model's id.
        store.dispatch(UpdateAudioTrackIndexAction(dragModel.id, dragModel.trackIndex))
    }

    override fun removeTrackAnimated(model: AudioModel): Boolean {
        // Animated path: the view is disabled and its content hidden now, and AudioRemoveRunnable
        // removes the drag model 20 ms later, when the animation ends; true is returned without
        // removing it here.
        if (getEnableAnimation() == true && isMainTrackToggled) {
            (controller.getDragView(getContentKey(model)) as GaltaViaView?)?.also {
                it.isEnabled = false
                it.setContentVisibility(View.GONE)
                it.postDelayed(AudioRemoveRunnable(it, this, model), 20)
            }
            return true
        } else if (lastTrackType == 3 && trackType != 0
            && trackType != 3
        ) {
            // Leaving the audio row for a type other than 0 or 3 locks the timeline before the
            // drag model is dropped.
            store.dispatch(LockAction(true))
        }
        // Non-animated path: the drag model is removed at once and false is returned.
        controller.removeDragModel(getContentKey(model))
        return false
    }

    override fun addItem(model: AudioModel) {
        val dragDropController = controller
        // 添加
        val dragModel = getDragModelForTrack(model.toDragModel(), 3)
        val view = dragDropController.addDragView(dragModel, false) as GaltaViaView?
        view?.also {
            it.setShowingInMainTrack(TrackSceneUtils.isDefaultTrackType(trackType))
            it.store = store
            it.playerRepo = playerRepo
            it.panelViewController = controller.panelController
            it.updateTimelineModel(model.toGaltaViaModel())
            it.initClickListener()
            it.z = 1f
            doAddModelAnimationIfNeed(it, dragModel.trackIndex)
            if (!TrackSceneUtils.isDefaultTrackType(trackType)) {
                // Outside the default track type, attaching to the drag controller is posted to a
                // later UI pass, after this setup.
                it.post(AudioViewPostRunnable(it, dragDropController, dragModel, this, model))
            }
        }
        super.addItem(model)
    }

    override fun isSameContent(newModel: AudioModel, oldModel: AudioModel): Boolean {
        // uuid is left out because it is the content key; a difference in any of these fields
        // counts as changed content.
        return newModel.path == oldModel.path
                && newModel.startTimeInTimeline == oldModel.startTimeInTimeline
                && newModel.timelineTrackIndex == oldModel.timelineTrackIndex
                && newModel.selectDuration == oldModel.selectDuration
                && newModel.selectStartTime == oldModel.selectStartTime
                && newModel.speed == oldModel.speed
                && newModel.fadeInDuration == oldModel.fadeInDuration
                && newModel.fadeOutDuration == oldModel.fadeOutDuration
                && newModel.audioPointList == oldModel.audioPointList
    }

    override fun getTrackIndexById(id: String): Int {
        // Returns -1 when no current item has this uuid.
        return items.firstOrNull { it.uuid == id }?.timelineTrackIndex ?: -1
    }

    override fun applyUpdate(newModel: AudioModel, oldModel: AudioModel) {
        (controller.updateDragModel<DragTrackView>(getDragModelForType(newModel.toDragModel(), 3)) as GaltaViaView?)?.also {
            it.updateTimelineModel(newModel.toGaltaViaModel())
        }
        super.applyUpdate(newModel, oldModel)
    }

    /**
     * 添加空轨道的DragView
     */
    override fun getTrackModel(trackIndex: Int): DragModel {
        // An empty track spans up to lastPosition.
        return DragModel(
            AudioEmptyTimelineView::class.java,
            id = getEmptyTrackId(trackIndex),
            endTime = lastPosition
        )
    }

    /**
     * 根据是否更换主轨道来添加动画
     * 更换主轨道：手动添加动画
     */
    override fun doAddModelAnimationIfNeed(view: StoreTimelineView, trackIndex: Int): Boolean {
        // Animated path: the view starts disabled, collapsed to 8dp with top margin 0 and fully
        // transparent, and AudioAddAnimationRunnable animates it 20 ms later.
        return if (getEnableAnimation() == true && isMainTrackToggled) {
            (view as? GaltaViaView)?.apply {
                isEnabled = false
                val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = DensityUtils.dp2px(8f)
                layoutParams.topMargin = 0
                alpha = 0f
                view.postDelayed(AudioAddAnimationRunnable(this, view, trackIndex), 20)
            }
            true
        } else {
            // Non-animated path unlocks the timeline, undoing LockAction(true) from
            // removeTrackAnimated, then falls back to the base behaviour.
            store.dispatch(LockAction(false))
            super.doAddModelAnimationIfNeed(view, trackIndex)
        }
    }

    override fun onTrackViewAttached(view: View) {
        // After the base handling, clip content is hidden in the default track type and shown
        // otherwise, matching setShowingInMainTrack in addItem.
        super.onTrackViewAttached(view)
        (view as? GaltaViaView)?.setContentVisibility(
            if (TrackSceneUtils.isDefaultTrackType(trackType)) View.GONE else View.VISIBLE
        )
    }

    companion object
}
