/*
 * Holds the fragment's single reverse task reference. Starting builds a ReverseVoiceTask and calls
 * toggleReverse, and clearing cancels the task, then nulls it, so a second clear does nothing.
 */
package com.tencent.videocut.module.edit.main.cut.reversevideo

import app.edit.effect.ReverseVoiceTask
import app.reverse.task.BaseReverseVideoTask
import app.edit.state.EditState
import app.base.module.arch.viewmodel.BaseViewModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.reduxcore.Store

class ReverseVideoViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {
    private var reverseTask: ReverseVoiceTask? = null

    fun startReverseTask(targetRes: ResourceModel, callback: BaseReverseVideoTask) {
        reverseTask = ReverseVoiceTask(targetRes, callback)
        reverseTask?.toggleReverse()
    }

    fun clearReverseTask() {
        reverseTask?.cancel()
        reverseTask = null
    }
}
