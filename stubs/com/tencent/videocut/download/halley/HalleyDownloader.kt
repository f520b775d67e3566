// Stand-in for the Halley-backed downloader (the Halley download SDK can't be had): fetches each task's URL with OkHttp into its save path and reports pending, start, size, progress, pause, failure and completion to the task's listeners.
package com.tencent.videocut.download.halley

import android.content.Context
import app.download.switchmap.TaskListenerAdapter
import app.error.ErrorInfo
import com.tencent.videocut.download.DownloadPriority
import com.tencent.videocut.download.DownloadTaskCategory
import com.tencent.videocut.download.model.ListenerMethod
import download.core.DownloadManager
import download.core.DownloadTask
import download.core.TaskListener
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

/** Tasks run one at a time per downloader, off the caller's thread. */
class HalleyDownloader(context: Context, val appId: String?, val appKey: String?) : DownloadManager {

    private val client = OkHttpClient()
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "local-download").apply { isDaemon = true } }
    private val tasks = CopyOnWriteArrayList<DownloadTask>()
    val monitorIntervals = mutableMapOf<DownloadTaskCategory, Int>()
    var maxAutoResumeTimes = 0
        private set

    fun setTaskMonitorInterval(category: DownloadTaskCategory, interval: Int) {
        monitorIntervals[category] = interval
    }

    fun setMaxAutoResumeTimes(times: Int) {
        maxAutoResumeTimes = times
    }

    override fun getTasks(): List<DownloadTask> = tasks.toList()

    override fun createTask(url: String, savePath: String, fileName: String, tag: String): DownloadTask =
        LocalTask(url, savePath, File(savePath, fileName).path, tag).also { tasks.add(it) }

    override fun removeTask(task: DownloadTask) {
        tasks.remove(task)
    }

    override fun deleteTask(task: DownloadTask, deleteFile: Boolean) {
        task.pause()
        tasks.remove(task)
        if (deleteFile) File(task.fileName).delete()
    }

    /** [fileName] is the full path of the saved file. */
    private inner class LocalTask(
        override val url: String,
        override val savePath: String,
        override val fileName: String,
        override val tag: String,
    ) : DownloadTask {
        private val listeners = TaskListenerAdapter(false)

        @Volatile
        private var running = false

        @Volatile
        override var progress: Int = 0
            private set

        var priority = DownloadPriority.NORMAL
            private set

        override fun resume() {
            if (running) return
            running = true
            notify(ListenerMethod.ON_PENDING)
            worker.execute { download() }
        }

        override fun pause() {
            running = false
        }

        override fun setPriority(newPriority: DownloadPriority) {
            priority = newPriority
        }

        override fun addListener(listener: TaskListener) {
            listeners.addListener(listener)
        }

        override fun removeListener(listener: TaskListener) {
            listeners.removeListener(listener)
        }

        private fun notify(method: ListenerMethod, error: ErrorInfo? = null) {
            listeners.notifyListeners(TaskListenerAdapter.Param(method, this, error))
        }

        private fun download() {
            if (!running) return notify(ListenerMethod.ON_PAUSED)
            notify(ListenerMethod.ON_STARTED)
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        running = false
                        return notify(ListenerMethod.ON_FAILED, ErrorInfo(response.code, response.message))
                    }
                    val total = body.contentLength()
                    notify(ListenerMethod.ON_DETECTED)
                    val file = File(fileName).apply { parentFile?.mkdirs() }
                    var received = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                if (!running) return notify(ListenerMethod.ON_PAUSED)
                                val read = input.read(buffer)
                                if (read < 0) break
                                output.write(buffer, 0, read)
                                received += read
                                if (total > 0) progress = (received * 100 / total).toInt()
                                notify(ListenerMethod.ON_RECEIVED)
                            }
                        }
                    }
                }
                progress = 100
                running = false
                notify(ListenerMethod.ON_COMPLETED)
            } catch (e: Exception) {
                running = false
                notify(ListenerMethod.ON_FAILED, ErrorInfo(-1, e.message))
            }
        }
    }
}
