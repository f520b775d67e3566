/*
 * Timeline view model over the edit store; it also exposes the session and the player progress
 * repository, and can close the bottom detail panel.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.edit.action3.FragmentNavAction
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import app.session.TavSession
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.reduxcore.Store

internal class TimelineViewModel(
    val tavSession: TavSession,
    store: Store<EditState>,
    val playerRepo: PlayerProgressRepository,
) : BaseViewModel<EditState, Store<EditState>>(store) {
    fun closeBottomDetailFragment() {
        // A null fragment class ends the call with no action; otherwise a FragmentNavAction
        // carrying that class goes to the store.
        val bottomFragmentClass = select(BottomFragmentClassSelector) ?: return
        dispatch(FragmentNavAction(bottomFragmentClass))
    }
}
