/*
 * Keeps at most one ReverseVoiceTask for the dialog. A start or a cancel first cancels and drops
 * the previous task.
 */
package com.tencent.videocut.module.edit.main.cut.voice

import app.clip.convert.isVoiceChange
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.effect.ReverseVoiceTask
import app.edit.effect.TimbreProcessor
import app.edit.state.EditState
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.reduxcore.Store

class VoiceChangeDialogViewModel(store: Store<EditState>) :
    BaseViewModel<EditState, Store<EditState>>(store) {
    var task: ReverseVoiceTask? = null


    fun startVoiceTask(targetRes: ResourceModel, callback: TimbreProcessor) {
        // The old task is cancelled on both branches, so its callback is stopped before a new task
        // replaces it.
        if (targetRes.isVoiceChange()) {
            cancelTask()
            val task = ReverseVoiceTask(targetRes, callback)
            this.task = task
            task.changeVoice(targetRes.voiceMaterialId)
        } else {
            cancelTask()
        }
    }

    /**
     * With no task, this only sets task to null, so calling it again does nothing more.
     */
    fun cancelTask() {
        task?.cancel()
        task = null
    }
}
