/*
 * Ties the export settings view model to the shared edit-state Store and adds nothing beyond
 * BaseViewModel.
 */
package com.tencent.videocut.module.edit.main.setting

import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.state.EditState
import com.tencent.videocut.reduxcore.Store

class ExportSettingViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store)
