/*
 * Holds at most one ReverseVoiceTask for the dialog, starting it with the dialog's callback and
 * cancelling it on request.
 */
package com.tencent.videocut.module.edit.main.cut.voice

import app.edit.effect.ReverseVoiceTask
import app.reverse.task.BaseReverseVideoTask
import app.edit.state.EditState
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.reduxcore.Store

class ReverseAndVoiceRefactorViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {

    private var task: ReverseVoiceTask? = null

    fun startTask(targetRes: ResourceModel, callback: BaseReverseVideoTask) {
        // Any running task is cancelled first, so only the newest task stays referenced.
        cancelTask()
        ReverseVoiceTask(targetRes, callback).also { this.task = it }.applyAll()
    }

    fun cancelTask() {
        task?.cancel()
        this.task = null
    }
}
