/*
 * Toolbar view model that passes the edit-state store to its base class and exposes the player
 * progress repository to callers.
 */
package com.tencent.videocut.module.edit.main.toolbar

import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.reduxcore.Store

class ToolViewModel(
    store: Store<EditState>,
    val playerRepo: PlayerProgressRepository
) : BaseViewModel<EditState, Store<EditState>>(store)
