/*
 * Wraps a ContributeState store in BaseViewModel for the template info settings screen, adding no
 * members of its own.
 */
package com.tencent.videocut.module.contribute.main.contributeui.info

import com.tencent.videocut.reduxcore.Store
import app.base.module.arch.viewmodel.BaseViewModel
import template.contribute.state.ContributeState

class TemplateInfoSettingViewModel(store: Store<ContributeState>) : BaseViewModel<ContributeState, Store<ContributeState>>(store)
