/*
 * Base for tasks that publish DraftOpenProgress through LiveData: subclasses call updateProgress
 * and observers read progress.
 */
package com.tencent.videocut.draft.apply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class ProgressTask {

    companion object {
        const val STATUS_CANCEL = -1
    }

    protected val progressLiveData by lazy { MutableLiveData<DraftOpenProgress>() }

    val progress: LiveData<DraftOpenProgress>
        get() = progressLiveData

    /**
     * 任务是否可以取消状态
     */
    open fun isCancellable(): Boolean = false

    open fun updateProgress(status: Int, progress: Float) {
        // Only a cancellable task turns STATUS_CANCEL into (100f, 1); otherwise the values pass
        // through, e.g. (2, 0.5f) gives (0.5f, 2). setValue requires the main thread.
        progressLiveData.value = if (status == STATUS_CANCEL) {
            if (isCancellable()) {
                // 可以取消的任务为其增加一个完成状态，防止过早的结束
                DraftOpenProgress(100f, 1)
            } else {
                DraftOpenProgress(progress, status)
            }
        } else {
            DraftOpenProgress(progress, status)
        }
    }
}
