/*
 * Forwards seek positions from the preview UI into the shared repository's progressRequests
 * stream, where observers can pick them up.
 */
package com.tencent.videocut.module.edit.contribute.preview

import template.contribute.state.ContributeState
import app.base.module.arch.viewmodel.BaseViewModel
import app.session.TavSession
import com.tencent.videocut.reduxcore.Store

class TemplatePreviewViewModel constructor(
    val tavSession: TavSession,
    store: Store<ContributeState>,
    val playerRepo: TemplateVideoProgressRepository
) : BaseViewModel<ContributeState, Store<ContributeState>>(store) {

    /**
     * fastMode sets the value synchronously, which must happen on the main thread. Otherwise
     * postValue queues the value for the main thread, and only the latest value posted before
     * dispatch is delivered.
     */
    fun updateProgress(progress: Long, fastMode: Boolean = false) {
        if (fastMode) {
            playerRepo.progressRequests.value = progress
        } else {
            playerRepo.progressRequests.postValue(progress)
        }
    }

    companion object
}
