/*
 * Backs the effect-group template panel by wrapping the edit store. It loads material categories
 * through a media query service taken lazily from the Router, reads the selected timeline item,
 * and dispatches player actions. onExit depends on getSelectedId, so the selection must still be
 * in the store when it runs; it then seeks the shared playerRepo and resets the time range.
 * restoreSelection sends a player status action to this store and unselects through the
 * EditViewModel's own store.
 */
package com.tencent.videocut.module.edit.main.effectgroup.template

import androidx.lifecycle.LiveData
import app.livedata.Resource as Resource2
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.config2.MaterialPathProvider
import app.edit.state.EditState
import app.base.module.arch.viewmodel.BaseViewModel
import app.media2.MediaQueryService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.timeline.createUnSelectAction
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.filter

class EffectGroupTemplateViewModel(
    store: Store<EditState>,
    val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store) {

    /**
     * Resolved on first use in loadCategories, so building the view model does not touch the
     * Router.
     */
    private val resService by lazy {
        Router.getService(MediaQueryService::class.java)
    }

    /**
     * The status action goes to this view model's store, while the unselect action is built from
     * and sent to the EditViewModel's store; createUnSelectAction may return null, and then
     * nothing more is dispatched.
     */
    fun restoreSelection(editViewModel: EditViewModel) {
        dispatch(ChangePlayerStatusAction(false))
        val action = createUnSelectAction(editViewModel.store.state)
        action?.let {
            editViewModel.dispatch(it)
        }
    }

    fun loadCategories(): LiveData<Resource2<List<CategoryEntity>>> {
        // Only statuses 0, 2 and 3 are passed on
        return resService.getCategories(MaterialPathProvider.msjSuitePath).filter { it.status == 0 || it.status == 2 || it.status == 3 }
    }

    /**
     * Yields the selected item's id only when its type equals 8; any other type, or no selection,
     * gives null.
     */
    fun getSelectedId(): String? {
        return select {
            it.timeLineState.selectedItem?.takeIf { item ->
                item.type == 8
            }?.id
        }
    }

    fun onExit() {
        // Move the playhead to the start of the selected effect
        getSelectedId()?.let { id ->
            select {
                it.mediaModel.specialEffects.find { effect ->
                    effect.uuid == id
                }
            }?.apply {
                // Writing seekTime on the shared repository is how the seek reaches the player; if
                // no effect has the selected uuid, only the range reset below runs.
                playerRepo.seekTime.value = this.startTimeUs
            }
            // Reached only when an id was selected; with no selection onExit does nothing.
            dispatch(ChangePlayerTimeRangeAction(null))
        }
    }
}
