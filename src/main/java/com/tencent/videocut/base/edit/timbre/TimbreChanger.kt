/*
 * Runs timbre synthesis for batches of SynthesisParam, sharing one task per distinct param and
 * capping how many run at once. synthesizeAll checks media types and wraps the caller's Callback2
 * in a SynthesisBatch. It then hands each param to synthesize, which joins an existing task,
 * starts a new one, or parks the request in pendingQueue. When a task reports through
 * taskCallback, it leaves tasks and, if a slot frees up, one waiting request is started.
 * SynthesisBatch gathers per-task progress and results into one combined outcome.
 */
package com.tencent.videocut.base.edit.timbre

import video.timbre.synthesis.ValueCallback
import app.edit.timbre.callback.TimbreListener
import video.timbre.model.SynthesisParam
import app.download.stretch.isValidMediaType
import com.tencent.videocut.base.edit.timbre.model.TimbreErrorCode
import com.tencent.videocut.base.edit.timbre.synthesis.ChangeTimbreTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

internal class TimbreChanger private constructor() {
    companion object {
        val instance: TimbreChanger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TimbreChanger()
        }
        /**
         * One minute expressed in microseconds, 60,000,000.
         */
        val timeoutMicros = TimeUnit.MINUTES.toMicros(1)
    }

    private val taskCallback: ValueCallback<SynthesisParam> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        object : ValueCallback<SynthesisParam> {
            override fun accept(param: SynthesisParam) {
                // 当前任务结束后若有空位, 取出一个等待中的请求
                val request = if (tasks.size - 1 < 5) {
                    pendingQueue.poll()
                } else {
                    null
                }
                tasks.remove(param)
                if (request != null) {
                    // pending = false skips the capacity check, so the dequeued request is started
                    // rather than queued again.
                    synthesize(request.param, request.callback, false)
                }
            }
        }
    }

    /**
     * Keyed by param so identical requests share one running task; entries leave the map when
     * taskCallback fires.
     */
    private val tasks = ConcurrentHashMap<SynthesisParam, ChangeTimbreTask>()
    private val pendingQueue = ConcurrentLinkedQueue<PendingRequest>()

    private data class PendingRequest(val param: SynthesisParam, val callback: SynthesisBatch)

    /**
     * 单个合成, 并发任务过多时进入等待队列
     */
    @Synchronized
    private fun synthesize(param: SynthesisParam, batch: SynthesisBatch, pending: Boolean = true) {
        val task = ChangeTimbreTask(param, taskCallback)
        // putIfAbsent makes check-and-insert atomic; a non-null result means the same param
        // already has a task, so this batch only listens to it and the new task is dropped
        // unstarted.
        val oldTask = tasks.putIfAbsent(param, task)
        if (oldTask != null) {
            oldTask.observable.addListener(batch)
            return
        }
        // The size includes the task just inserted, so a sixth task brings it to 6 and is moved to
        // the queue; at most 5 run through this path.
        if (pending && tasks.size > 5) {
            tasks.remove(param)
            pendingQueue.add(PendingRequest(param, batch))
        } else {
            task.observable.addListener(batch)
            task.start()
        }
    }

    /**
     * 批量合成, 有任一失败则全部失败
     */
    fun synthesizeAll(synthesisParams: List<SynthesisParam>, callback: Callback2) {
        // Validation runs before any task is created, so one invalid entry rejects the whole list
        // with nothing started; with an empty list no task starts and callback receives nothing.
        if (synthesisParams.any { !it.isValidMediaType() }) {
            callback.onError(TimbreErrorCode.INVALID_MEDIA_TYPE, "synthesisParams contain invalid mediaType")
            return
        }
        val taskList = synthesisParams.toList()
        // One SynthesisBatch is shared by every param in the list so their outcomes are counted
        // together.
        val taskCallback = SynthesisBatch(taskList, callback)
        for (taskParam in taskList) {
            synthesize(taskParam, taskCallback)
        }
    }

    fun cancel(synthesisParams: List<SynthesisParam>) {
        pendingQueue.removeAll { it.param in synthesisParams }
        for (task in synthesisParams) {
            // Running tasks are finished here. Requests still waiting in pendingQueue were removed
            // above.
            tasks[task]?.finish(true)
        }
    }

    class SynthesisBatch(
        synthesisParams: List<SynthesisParam>,
        private var callback: Callback2?
    ) : TimbreListener {
        private val total = synthesisParams.size
        /**
         * Counts down once per finished task; reaching zero with no failure triggers onFinish.
         */
        private var remaining = total
        /**
         * Set on the first failure or on overall success; later task reports are then ignored.
         */
        private var finished = false
        private val progresses = mutableMapOf<SynthesisParam, Float>()
        private val results = mutableMapOf<SynthesisParam, String>()

        override fun onProgress(param: SynthesisParam, progress: Float) {
            progresses[param] = progress
            // Example: three params with progress 1.0, 0.5 and none yet give 1.5 / 3 = 0.5.
            val total = averageProgress()
            callback?.onProgress(total)
        }

        override fun onFinish(param: SynthesisParam, result: String) {
            complete(param, result)
        }

        override fun onError(param: SynthesisParam, errorCode: TimbreErrorCode, errorMsg: String) {
            complete(param, null, errorCode, errorMsg)
        }

        // 汇总单个任务结果, 任一失败即整体失败
        @Synchronized
        private fun complete(task: SynthesisParam, result: String?, errorCode: TimbreErrorCode? = null, errorMsg: String? = null) {
            // @Synchronized serializes updates to remaining, results and finished, so a batch
            // reports its outcome at most once.
            if (finished) {
                return
            }
            remaining--
            if (result.isNullOrBlank()) {
                // A null result from onError or a blank one from onFinish fails the whole batch;
                // the blank case carries no code, so PROCESS_FAIL and "failed" are used.
                finished = true
                callback?.onError(errorCode ?: TimbreErrorCode.PROCESS_FAIL, errorMsg ?: "failed")
                return
            }
            results[task] = result
            if (remaining == 0) {
                finished = true
                callback?.onFinish(results)
            }
        }

        // 计算总进度
        private fun averageProgress(): Float {
            // coerceAtLeast(1) avoids dividing by zero for an empty batch; params with no report
            // yet count as 0.
            return progresses.values.sum() / total.coerceAtLeast(1)
        }
    }

    /**
     * Receives the combined outcome of one synthesizeAll call; onError and onFinish exclude each
     * other because complete stops after the first of them.
     */
    interface Callback2 {
        fun onProgress(progress: Float)
        fun onError(code: TimbreErrorCode, msg: String)
        // 所有任务都执行成功
        fun onFinish(results: Map<SynthesisParam, String>)
    }
}
