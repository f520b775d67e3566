/*
 * Holds the preview player's progress, duration and pending seek request as observable LiveData,
 * shared through one lazily created instance. Callers post a SeekData to ask for a seek, and reset
 * puts all three values back to zero. SeekData carries a target time and an optional callback that
 * consumeOnceCallback runs at most once.
 */
package com.tencent.videocut.template.edit.main.preview

import androidx.lifecycle.MutableLiveData

class PreviewProgressRepository {

    /**
     * 播放器当前进度
     */
    val progressUs = MutableLiveData<Long>()

    /**
     * 播放器当前总时长
     */
    val durationUs = MutableLiveData<Long>()


    /**
     * 播放器seek到[timeUs], 并在完成后触发[onceCallback]
     */
    val seekData = MutableLiveData<SeekData>()

    /**
     * 重置数据为初始值
     */
    fun reset() {
        progressUs.value = 0L
        durationUs.value = 0L
        // The reset seek has no callback, so consuming it does nothing.
        seekData.value = SeekData(0L)
    }

    /**
     * [onceCallback] 只能执行一次
     */
    class SeekData(val timeUs: Long, private var onceCallback: (() -> Unit)? = null) {
        /**
         * 调用[onceCallback], 并置为null。
         */
        fun consumeOnceCallback() = onceCallback?.let {
            it()
            // Clearing after the call makes any later consumeOnceCallback call on the same object
            // a no-op.
            onceCallback = null
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeekData) return false
            if (timeUs != other.timeUs) return false
            // Two requests with the same time but different callbacks are not equal.
            if (onceCallback != other.onceCallback) return false
            return true
        }

        override fun hashCode(): Int {
            var result = timeUs.hashCode()
            result = 31 * result + (onceCallback?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "SeekData(timeUs=$timeUs, onceCallback=$onceCallback)"
        }
    }

    companion object {
        /**
         * The synchronized lazy delegate builds one instance on first access, even when several
         * threads ask at once.
         */
        @get:JvmName("instance") private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PreviewProgressRepository() }
        fun getInstance() = instance
    }
}
