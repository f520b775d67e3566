/*
 * Plain view model that gives the menu fragment access to the edit store.
 */
package com.tencent.videocut.module.edit.main.menubar

import app.edit.state.EditState
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.reduxcore.Store

class MenuViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store)
