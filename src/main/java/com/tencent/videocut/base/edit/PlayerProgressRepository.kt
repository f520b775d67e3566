package com.tencent.videocut.base.edit

import androidx.lifecycle.MutableLiveData

/**
 * 编辑页播放器进度的共享数据：播放器写入当前进度，编辑逻辑通过 seekTime 请求播放器跳转。
 * 时间单位均为微秒。
 */
class PlayerProgressRepository {

    /**
     * 播放器当前进度
     */
    val progress = MutableLiveData<Long>()

    /**
     * 请求播放器 seek 到的时间
     */
    val seekTime = MutableLiveData<Long>()

    /**
     * 请求播放器 seek，并在 seek 完成后回调
     */
    val seekRequest = MutableLiveData<ProgressEvent?>()

    /**
     * 播放的最大时长（录音超出时间轴时延长）
     */
    val maxDuration = MutableLiveData<Long>()

    /**
     * 等时间轴更新后再执行的 seek 时间；-1 表示没有
     */
    var pendingSeekTime = -1L

    /**
     * 重置数据为初始值；LiveData.setValue 需要在主线程调用。
     */
    fun reset() {
        progress.value = 0L
        seekTime.value = 0L
        maxDuration.value = 0L
        pendingSeekTime = -1L
        seekRequest.value = null
    }

    /**
     * Seeks to [task]'s target and runs its action once the player is there.
     */
    fun addTask(task: ProgressTask) {
        seekRequest.value = ProgressEvent(task.target, task.action)
    }

    /**
     * An [action] to run at [target] (µs).
     */
    class ProgressTask(val target: Long, val action: () -> Unit)

    /**
     * A seek to [position] (µs); [handle] runs [onSeekFinished] once the player has got there.
     */
    class ProgressEvent(val position: Long, val onSeekFinished: () -> Unit) {
        fun handle() = onSeekFinished()
    }

    companion object {
        /**
         * One shared instance, created on first use.
         */
        private val shared by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PlayerProgressRepository() }

        @JvmStatic
        fun getInstance() = shared
    }
}
