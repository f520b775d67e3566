/*
 * Exposes the contribute Redux store to the UI through the shared BaseViewModel and adds no
 * behaviour of its own.
 */
package com.tencent.videocut.module.edit.contribute

import template.contribute.state.ContributeState
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.reduxcore.Store

class TemplateContributeViewModel constructor(
    store: Store<ContributeState>
) : BaseViewModel<ContributeState, Store<ContributeState>>(store) {

    companion object
}
