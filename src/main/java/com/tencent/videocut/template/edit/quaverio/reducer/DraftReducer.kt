/*
 * Reduces draft actions into a DraftState. reduce picks a handler by action type. Deletion checks
 * a config flag to decide whether the helper saves an empty draft or clears it. That work is
 * launched on the given scope, so the reducer returns the helper-less state without waiting for
 * it.
 */
package com.tencent.videocut.template.edit.quaverio.reducer

import app.common.editor.config.service.DraftConfigService
import app.common.editor.redux.ReducerAction
import app.common.editor.template.edit.state.DraftState
import app.common.editor.template.edit.state.action.DeleteDraftAction
import app.common.editor.template.edit.state.action.SetDraftHelperAction
import app.common.editor.template.edit.state.action.SetLoadingAction
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftContentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Read from the router service on each delete, so the flag is checked at call time and not cached.
 */
fun shouldSaveDraftToVideoEdit(): Boolean {
    return Router
        .getService(DraftConfigService::class.java)
        .isEnabled("save_template_draft_to_video_edit")
}

// Saves an empty draft when drafts go to video edit, otherwise clears it; the state drops its helper either way.
fun deleteDraft(coroutineScope: CoroutineScope, state: DraftState): DraftState {
    val helper: DraftContentHelper? = state.helper
    if (shouldSaveDraftToVideoEdit()) {
        coroutineScope.launch {
            helper?.saveDraft("")
        }
    } else {
        coroutineScope.launch {
            helper?.clear()
        }
    }
    // The helper was captured above, so the launched save or clear still reaches it after the
    // returned state drops it.
    return state.copy(helper = null)
}

/**
 * A null state starts from a default DraftState; an action of any other type returns that state
 * unchanged.
 */
fun reduce(coroutineScope: CoroutineScope, action: ReducerAction<Any>, state: DraftState?): DraftState {
    val draftSaveState = state ?: DraftState()
    return when (action) {
        is DeleteDraftAction -> deleteDraft(coroutineScope, draftSaveState)
        is SetLoadingAction -> draftSaveState.copy(wsLoading = action.loading)
        is SetDraftHelperAction -> draftSaveState.copy(helper = action.helper)
        else -> draftSaveState
    }
}
