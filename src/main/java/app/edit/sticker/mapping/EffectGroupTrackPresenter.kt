package app.edit.sticker.mapping

import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupEmptyTimelineView
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupTimelineView
import com.tencent.videocut.reduxcore.Store
import app.edit.state.EditState
import timeline.drag.DragModel
import timeline.drag.TimelineDragController

class EffectGroupTrackPresenter(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : TimelineTrackController<EffectGroupModel>(store, playerRepo, controller) {

    override fun getTrackTypes(): List<Int> {
        // This presenter produces tracks only when trackType is 0 or 1.
        return if (trackType == 0 || trackType == 1) {
            listOf(1)
        } else {
            emptyList()
        }
    }

    override fun doAddModelAnimationIfNeed(model: EffectGroupModel) {
        val dragDropController = controller
        // 添加
        val view = dragDropController.addDragView(
            createDragModel(model.toDragModel(), getTrackTypeOf(model)),
            false
        ) as EffectGroupTimelineView?
        view?.also {
            it.store = store
            it.setPlayerRepo(playerRepo)
            it.setPanelViewController(controller.getTimeline())
            // The selected state is restored when the title state's selected id equals this
            // model's uuid.
            if (store.getState().getTitleState().getSelectedId() == model.uuid) {
                // 选中状态
                it.isSelected = true
            }
            it.z = 1f
            it.bindEffectGroupModel(model)
            it.initClickListener()
            dragDropController.registerDragView(it, getDragListener())
            // Called without a track index, unlike the audio presenter.
            doAddEmptyAnimation(it)
            if (!TrackSceneUtils.isDefaultTrackType(trackType)) {
                // Posted, so attachDragView runs after the current message finishes.
                it.post(EffectGroupViewPostRunnable(it, dragDropController, this, model))
            }
        }
        super.doAddModelAnimationIfNeed(model)
    }

    override fun getModels(mediaModel: MediaModel): List<EffectGroupModel> {
        return if (getTrackTypes().isNotEmpty()) {
            // With no effect groups, empty track views are added, and the empty list is still
            // returned.
            mediaModel.effectGroupModels.also {
                if (it.isEmpty()) {
                    // 手动添加一条空轨道
                    addEmptyTrackViews()
                }
            }
        } else {
            emptyList()
        }
    }

    override fun getContentKey(model: EffectGroupModel): String {
        return model.uuid
    }

    override fun createEmptyDragModel(trackIndex: Int): DragModel {
        // An empty track spans up to getLastPosition().
        return DragModel(
            EffectGroupEmptyTimelineView::class.java,
            id = getEmptyTrackId(trackIndex),
            duration = getLastPosition()
        )
    }

    override fun updateMedia(newModel: EffectGroupModel, oldModel: EffectGroupModel) {
        (controller.updateDragView(updateDragModel(newModel.toDragModel(), getTrackTypeOf(newModel))) as EffectGroupTimelineView?)?.also {
            it.bindEffectGroupModel(newModel)
        }
        super.updateMedia(newModel, oldModel)
    }

    override fun getTrackIndexById(id: String): Int {
        // Reads timelineIndex; returns -1 when no model has this uuid.
        return models.firstOrNull { it.uuid == id }?.timelineIndex ?: -1
    }

    override fun <T> getTrackTypeOf(data: T): Int {
        // Returns the same value for every item; data is not inspected.
        return 1
    }

    override fun isFixedTrack(): Boolean {
        return true
    }
}
