/*
 * Maps the edit state's effect-group models onto the effect row of the drag-and-drop timeline,
 * with one EffectGroupTimelineView for each model, keyed by uuid, on track type 1. The base
 * TimelineTrackController calls buildItems for the list, then addItem and applyUpdate to create or
 * rebind views. This class overrides neither removal nor drag updates, and it uses the base add
 * animation.
 */
package app.edit.sticker.mapping

import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.EffectGroupModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupEmptyTimelineView
import com.tencent.videocut.module.edit.main.effectgroup.EffectGroupTimelineView
import com.tencent.videocut.reduxcore.Store
import app.edit.state.EditState
import timeline.drag.DragModel
import timeline.drag.DragTrackView
import timeline.drag.TimelineDragController

class EffectGroupTrackPresenter(
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
    controller: TimelineDragController
) : TimelineTrackController<EffectGroupModel>(store, playerRepo, controller) {

    override fun getTrackTypes(): List<Int> {
        // The effect row is active only while trackType is 0 or 1; otherwise buildItems returns an
        // empty list.
        return if (trackType == 0 || trackType == 1) {
            listOf(1)
        } else {
            emptyList()
        }
    }

    override fun addItem(model: EffectGroupModel) {
        // The view is placed on the row given by getTrackTypeOf, which returns 1 for every model.
        val dragDropController = controller
        // 添加
        val view = dragDropController.addDragView(
            getDragModelForTrack(model.toDragModel(), getTrackTypeOf(model)),
            false
        ) as EffectGroupTimelineView?
        view?.also {
            it.store = store
            it.playerRepo = playerRepo
            it.panelViewController = controller.panelController
            // The selected state is restored when the timeline's selected item is this model.
            if (store.state.timeLineState.selectedItem?.id == model.uuid) {
                // 选中状态
                it.isSelected = true
            }
            it.z = 1f
            it.bindModel(model)
            it.initClickListener()
            // The base add animation is used; there is no custom animated path here.
            doAddModelAnimationIfNeed(it)
            if (!TrackSceneUtils.isDefaultTrackType(trackType)) {
                // Outside the default track type, attaching to the drag controller is deferred to
                // a later UI pass.
                it.post(EffectGroupViewPostRunnable(it, dragDropController, this, model))
            }
        }
        super.addItem(model)
    }

    override fun buildItems(mediaModel: MediaModel): List<EffectGroupModel> {
        return if (getTrackTypes().isNotEmpty()) {
            mediaModel.effectGroupModels.also {
                // With no effect groups, an empty placeholder track keeps the row present.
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

    override fun getTrackModel(trackIndex: Int): DragModel {
        // An empty track spans up to lastPosition.
        return DragModel(
            EffectGroupEmptyTimelineView::class.java,
            id = getEmptyTrackId(trackIndex),
            endTime = lastPosition
        )
    }

    /**
     * Rebinds whatever view the controller returns after its drag model is updated; a null view
     * leaves only the base update.
     */
    override fun applyUpdate(newModel: EffectGroupModel, oldModel: EffectGroupModel) {
        (controller.updateDragModel<DragTrackView>(getDragModelForType(newModel.toDragModel(), getTrackTypeOf(newModel))) as EffectGroupTimelineView?)?.also {
            it.bindModel(newModel)
        }
        super.applyUpdate(newModel, oldModel)
    }

    override fun getTrackIndexById(id: String): Int {
        // Uses timelineIndex, and returns -1 for an unknown uuid.
        return items.firstOrNull { it.uuid == id }?.timelineIndex ?: -1
    }

    override fun <T> getTrackTypeOf(data: T): Int {
        return 1
    }

    override fun isFixedTrack(): Boolean {
        return true
    }
}
