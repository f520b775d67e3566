/*
 * Splits a media file's audio into slices in the background, answering from the timbre service's
 * slice cache when it already holds slices. Each request runs on the IO dispatcher: a cache hit
 * goes straight to the listener, otherwise a SplitTask keyed by its SplitParam is started or
 * joined in splitTasks. Requests for an equal param therefore share one extraction. When a task
 * finishes, taskCallback removes it from the map and stores any slices it produced.
 */
package com.tencent.videocut.base.edit.timbre.split

import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.timbre.SliceEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.timbre.TimbreService
import video.timbre.synthesis.ValueCallback
import app.edit.timbre.split.SplitParam
import app.thread.MainThreadDispatcher
import java.util.concurrent.ConcurrentHashMap

class MediaSplitter {

    companion object {
        val instance: MediaSplitter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaSplitter() }
    }

    private val timbreCache by lazy { Router.getService(TimbreService::class.java) }
    private val splitTasks = ConcurrentHashMap<SplitParam, SplitTask>()
    private val taskCallback: TaskCallbackImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskCallbackImpl() }

    fun split(mediaFilePath: String, callback: Listener) {
        // cancel builds its key from the same values, so it can find tasks started here.
        splitInBackground(SplitParam(mediaFilePath, 0L, Long.MAX_VALUE), callback)
    }

    fun splitInBackground(param: SplitParam, callback: Listener) {
        GlobalScope.launch(Dispatchers.IO) {
            val cacheSlices = querySlices(param)
            if (cacheSlices.isNotEmpty()) {
                callback.onSlices(cacheSlices)
                return@launch
            }
            // A fresh SplitTask is built even when an equal param is already running; only the one
            // that wins putIfAbsent is used.
            val outputDir = timbreCache.mapTimbreId(param.mediaFilePath)
            val splitTask = SplitTask(param, outputDir, taskCallback)
            // A task already running for the same param only gets the extra listener
            splitTasks.putIfAbsent(param, splitTask)?.let { reusedTask ->
                reusedTask.listeners.addListener(callback)
            } ?: splitTask.let { newTask ->
                newTask.listeners.addListener(callback)
                // Only the task newly placed in the map is started.
                newTask.start()
            }
        }
    }

    fun cancel(mediaFilePath: String) {
        // finish notifies every listener with a failure and, through taskCallback, removes the
        // task from the map.
        splitTasks[SplitParam(mediaFilePath, 0L, Long.MAX_VALUE)]?.finish()
    }

    private fun querySlices(param: SplitParam): List<SliceEntity> {
        return timbreCache.listSlices(param.mediaFilePath)
    }

    private fun saveSlices(slices: List<SliceEntity>) {
        val saveTask = Runnable { timbreCache.saveSlices(slices) }
        // On the main thread the write is posted to the IO pool; on any other thread it runs
        // inline.
        if (MainThreadDispatcher.isMainThread()) {
            MainThreadDispatcher.executeOnIoPool(saveTask)
        } else {
            saveTask.run()
        }
    }

    interface Listener {
        fun onSlices(slices: List<SliceEntity>)
        fun onFail(message: String)
    }

    private inner class TaskCallbackImpl : ValueCallback<SplitParam> {
        override fun accept(param: SplitParam) {
            // The key is removed before reading the slices, so a later request for this param
            // starts a new task or hits the cache.
            val task = splitTasks.remove(param)
            val slices = task?.slices
            if (!slices.isNullOrEmpty()) {
                saveSlices(slices)
            }
        }
    }
}
