/*
 * Provides the common lifecycle for contribute tasks. Subclasses publish results through the
 * LiveData returned by process and report progress by calling updateState, which stores the new
 * state and then invokes the matching onStart, onCancel, onSuccess or onFailed hook. start clears
 * the state to NONE and keeps the LiveData from process; reset clears both so the task can be
 * reused, and cancel passes the last published value to onCancel.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import app.selection.ItemSelectable

/**
 * 投稿任务抽象类
 */
abstract class ContributeTaskAbstract<ResultType> : ItemSelectable {
    companion object {
        internal const val TAG = "ContributeTask"
    }

    enum class TaskState {
        NONE, APPLY, FAILED, SUCCESS, CANCEL
    }

    /**
     * 任务结果
     */
    internal var resultLiveData: LiveData<ResultType>? = null
        private set

    /**
     * 当前任务状态
     */
    private var state = TaskState.NONE

    /**
     * 更新状态
     *
     * @param newState
     * @param value
     */
    fun updateState(newState: TaskState, value: ResultType?) {
        state = newState
        // The hook runs synchronously on the caller's thread after state is stored, so getState
        // inside a hook already returns the new state; NONE has no hook.
        when (state) {
            TaskState.APPLY -> onStart(value)
            TaskState.CANCEL -> onCancel(value)
            TaskState.SUCCESS -> onSuccess(value)
            TaskState.FAILED -> onFailed(value)
            else -> {}
        }
    }

    /**
     * 执行任务。利用liveData下发结果
     */
    abstract fun process(): LiveData<ResultType>

    /**
     * 获取任务结果的LiveData
     */
    fun getResultLiveData(): LiveData<ResultType>? = resultLiveData

    /**
     * 获取当前任务的状态
     */
    fun getState(): TaskState = state

    abstract fun onStart(value: ResultType?)

    abstract fun onCancel(value: ResultType?)

    abstract fun onFailed(value: ResultType?)

    abstract fun onSuccess(value: ResultType?)

    /**
     * 重置状态
     */
    fun reset(): ContributeTaskAbstract<ResultType> {
        Logger.d(TAG, "任务${this.hashCode()}重置")
        state = TaskState.NONE
        resultLiveData = null
        return this
    }

    /**
     * 开启任务并记录执行状态
     */
    fun start() {
        Logger.d(TAG, "任务${this.hashCode()}开始执行")
        state = TaskState.NONE
        // Assigned only after process returns; a hook triggered before then sees resultLiveData
        // still holding the previous value.
        resultLiveData = process()
    }

    /**
     * 取消任务
     */
    fun cancel() {
        // Only a SUCCESS state blocks cancellation, so cancelling after FAILED, or cancelling
        // twice, calls onCancel again.
        if (state != TaskState.SUCCESS) {
            Logger.d(TAG, "任务${this.hashCode()}取消")
            updateState(TaskState.CANCEL, resultLiveData?.value)
        }
    }
}
