/*
 * Wraps a Halley DownloaderTask so it can be used as a DownloadTask. The url, save path, unique
 * key, percent and priority are read from the wrapped task on every access, so nothing is cached
 * here. Priority crosses between the two enum families through the converters in HalleyTask.kt.
 * Listeners are never attached to the Halley task itself; they are handed to the
 * HalleyListenerProxy, and the wrapper answers empty/non-empty change notices by passing that
 * proxy to the task.
 */
package app.download.switchmap

import download.core.DownloadTask
import download.core.TaskListener
import app.wrapper.ValueBox
import g.i.y.listener.ObservableListeners as Listeners
import com.tencent.halley.downloader.DownloaderTask
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.halley.HalleyListenerProxy

/**
 * listenerProxy是halley任务的监听代理，任务的监听器都注册在这个代理上。
 */
class HalleyDownloadTask(
    task: DownloaderTask,
    private val listenerProxy: HalleyListenerProxy,
    override val tag: String = ""
) :
    ValueBox<DownloaderTask>(task), DownloadTask, Listeners.EmptyCallback {

    override val percent: Int
        get() = instance.c()

    override val savePath: String
        get() = instance.savePath

    override val uniqueKey: String
        get() = instance.uniqueKey

    override val url: String
        get() = instance.url

    override var priority: DownloadPriority
        get() = instance.priority.toDownloadPriority()
        set(priority) {
            instance.a(priority.toHalleyPriority())
        }

    override fun resume() {
        instance.b()
    }

    override fun pause() {
        instance.pause()
    }

    override fun addListener(listener: TaskListener) {
        listenerProxy.addActiveListener(listener)
    }

    override fun removeListener(listener: TaskListener) {
        listenerProxy.forwardEvent(listener)
    }

    /**
     * Exposes the wrapped task so that toHalleyTask can unwrap it when this object is a Supplier.
     */
    override fun get(): DownloaderTask = instance

    override fun onEmptyChanged(isEmpty: Boolean) {
        if (isEmpty) {
            instance.b(listenerProxy)
        } else {
            instance.a(listenerProxy)
        }
    }

    override fun toString(): String {
        return "[task: uniqueKey = " + uniqueKey + ", url = " + url +
                ", savePath = " + savePath + ", priority = " + priority + ", percent = " + percent + ']'
    }

}
