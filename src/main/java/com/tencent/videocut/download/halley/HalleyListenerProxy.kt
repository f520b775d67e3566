/*
 * Relays callbacks received through b to TaskListener objects. Each handled callback ignores a
 * null argument, converts it with toIDownloadTask, tags it with a ListenerMethod and passes it to
 * notifyListeners on one shared TaskListenerAdapter. Listeners reach that same registry through
 * addListener, so registration and events meet in one object.
 */
package com.tencent.videocut.download.halley

import download.core.TaskListener
import app.download.switchmap.TaskListenerAdapter
import app.download.switchmap.toIDownloadTask
import app.error.ErrorInfo
import g.i.y.listener.ListenerSink
import g.i.y.listener.ObservableListeners
import com.tencent.videocut.download.model.ListenerMethod
import g.i.g.f.b

class HalleyListenerProxy : b, ListenerSink<TaskListener> {

    /**
     * Built on first access, whether that comes from a callback or a registration.
     */
    private val registry by lazy {
        TaskListenerAdapter(false)
    }

    override fun e(task: g.i.g.f.a?) {
        // A null argument returns early, so no listener is notified for it.
        task ?: return
        registry.notifyListeners(TaskListenerAdapter.Param(
                ListenerMethod.ON_PAUSED, task.toIDownloadTask(this)))
    }

    override fun f(task: g.i.g.f.a?) {
        task ?: return
        registry.notifyListeners(TaskListenerAdapter.Param(
                ListenerMethod.ON_RECEIVED, task.toIDownloadTask(this)))
    }

    override fun h(task: g.i.g.f.a?) {
        task ?: return
        registry.notifyListeners(TaskListenerAdapter.Param(
                ListenerMethod.ON_STARTED, task.toIDownloadTask(this)))
    }

    override fun i(task: g.i.g.f.a?) {
        task ?: return
        // Only the failure event carries an ErrorInfo, built from the task's j() and m() results.
        val errorInfo = ErrorInfo(task.j(), task.m())
        registry.notifyListeners(TaskListenerAdapter.Param(
                ListenerMethod.ON_FAILED, task.toIDownloadTask(this), errorInfo))
    }

    override fun j(task: g.i.g.f.a?) {
        task ?: return
        registry.notifyListeners(TaskListenerAdapter.Param(
                ListenerMethod.ON_COMPLETED, task.toIDownloadTask(this, task.tag as? String ?: "")))
    }

    override fun m(task: g.i.g.f.a?) {
        task ?: return
        registry.notifyListeners(TaskListenerAdapter.Param(
                ListenerMethod.ON_DETECTED, task.toIDownloadTask(this)))
    }

    /**
     * This override and those for c, d, g, k and l are empty, so these callbacks reach no
     * listener.
     */
    override fun a(task: g.i.g.f.a?) {
    }

    override fun b(task: g.i.g.f.a?) {
        task ?: return
        registry.notifyListeners(TaskListenerAdapter.Param(
                ListenerMethod.ON_PENDING, task.toIDownloadTask(this)))
    }

    override fun c(task: g.i.g.f.a?) {
    }

    override fun d(task: g.i.g.f.a?) {
    }

    override fun g(task: g.i.g.f.a?) {
    }

    override fun k(task: g.i.g.f.a?) {
    }

    override fun l(task: g.i.g.f.a?) {
    }

    override fun forwardEvent(target: TaskListener) {
        registry.removeListener(target)
    }

    override fun addListener(listener: TaskListener) {
        registry.addListener(listener)
    }

    /**
     * Goes to the same registry as addListener.
     */
    fun addActiveListener(activeListener: ObservableListeners.EmptyCallback) {
        registry.addActiveListener(activeListener)
    }
}
