/*
 * Wraps the caller's DraftOpenListener for DraftOpenManager: each callback is forwarded to the
 * registered listener, and success or failure also ends the manager's current task, while warnings
 * and progress leave it running.
 */
package com.tencent.videocut.draft.apply

import androidx.lifecycle.LiveData
import com.tencent.videocut.data.DraftType
import core.shared.app.draft.DraftContent

class DraftOpenInnerListener : DraftOpenManager.DraftOpenListener {

    private var listener: DraftOpenManager.DraftOpenListener? = null

    fun setListener(listener: DraftOpenManager.DraftOpenListener?) {
        this.listener = listener
    }

    override fun onSuccess(draftContent: DraftContent) {
        // Forward before finishTask, because finishTask clears this listener.
        listener?.onSuccess(draftContent)
        DraftOpenManager.finishTask(true)
    }

    override fun onFailed(type: DraftType, code: Int) {
        listener?.onFailed(type, code)
        DraftOpenManager.finishTask(false)
    }

    override fun onWarn(type: DraftType, code: Int) {
        listener?.onWarn(type, code)
    }

    override fun onShowProgress(progressLiveData: LiveData<DraftOpenProgress>) {
        listener?.onShowProgress(progressLiveData)
    }
}
