/*
 * View model for the preview progress display: it binds the contribute store through BaseViewModel
 * and keeps the shared progress repository as playerRepo.
 */
package com.tencent.videocut.module.edit.contribute.preview

import template.contribute.state.ContributeState
import app.base.module.arch.viewmodel.BaseViewModel
import app.session.TavSession
import com.tencent.videocut.reduxcore.Store

class TemplatePreviewProgressViewModel constructor(
    tavSession: TavSession,
    store: Store<ContributeState>,
    val playerRepo: TemplateVideoProgressRepository,
) : BaseViewModel<ContributeState, Store<ContributeState>>(store)
