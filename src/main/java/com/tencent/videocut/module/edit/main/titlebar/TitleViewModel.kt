/*
 * Title bar view model that only passes the shared edit-state store to its base class.
 */
package com.tencent.videocut.module.edit.main.titlebar

import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store

class TitleViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store)
