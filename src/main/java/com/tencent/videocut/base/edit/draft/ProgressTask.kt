/*
 * Serves as the base for draft-opening steps: subclasses implement run and report through
 * postProgress, which posts DraftOpenProgress values to a lazily created LiveData that getProgress
 * exposes read-only.
 */
package com.tencent.videocut.base.edit.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class ProgressTask<T> {
    private val progressLiveData: Lazy<MutableLiveData<DraftOpenProgress>> = lazy {
        MutableLiveData()
    }

    open fun isFailureComplete(): Boolean {
        return false
    }

    fun getProgress(): LiveData<DraftOpenProgress> {
        return progressLiveData.value
    }

    /**
     * @param status 0 默认值 1 完成 -1 失败
     * @param progress 当前task进度，0 到 100
     */
    open fun postProgress(status: Int, progress: Float) {
        // When isFailureComplete is true, a failure becomes a completed progress of 100. postValue
        // may be called off the main thread, but rapid posts can collapse into the last one.
        if (status == -1) {
            if (isFailureComplete()) {
                progressLiveData.value.postValue(DraftOpenProgress(100.0f, 1))
            } else {
                progressLiveData.value.postValue(DraftOpenProgress(progress, status))
            }
        } else {
            progressLiveData.value.postValue(DraftOpenProgress(progress, status))
        }
    }

    open fun onStart() {}

    abstract suspend fun run(): T?

    companion object
}
