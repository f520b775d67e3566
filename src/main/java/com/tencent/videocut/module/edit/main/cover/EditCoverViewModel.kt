/*
 * A view model over the EditState store; the session and player repository arguments are accepted
 * but not stored or used.
 */
package com.tencent.videocut.module.edit.main.cover

import app.session.TavSession
import app.edit.state.EditState
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.reduxcore.Store

class EditCoverViewModel(
    tavSession: TavSession,
    store: Store<EditState>,
    playerRepo: PlayerProgressRepository,
) : BaseViewModel<EditState, Store<EditState>>(store)
