/*
 * Downloads a batch of urls into one cache folder, one file per distinct url, and reports the
 * whole batch through a single LiveData. Each url gets a task whose listener updates maps shared
 * by that batch: per-url percent, finished files, and a failed flag. Every update posts a new
 * DownloadState computed from those maps. A download's task is kept by url in running until it
 * finishes, fails, pauses or is cancelled, so cancel can find it.
 */
package com.tencent.videocut.resservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.GlobalContext
import app.error.ErrorInfo
import app.util.PathUtils
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.resdownload.DownloadState
import com.tencent.videocut.resdownload.NormalResource
import com.tencent.videocut.utils.FileUtils
import download.core.DownloadManager
import download.core.DownloadTask
import download.core.DownloaderFactory
import download.core.TaskListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Downloads each url of a batch into the cache folder "psg_res" (one file per url) and posts the
 * batch's state: DOWNLOADING with the mean percent, COMPLETE once every file is there, FAILED at the
 * first failure.
 */
class ResDownloaderImpl : ResDownloader {

    /**
     * Created on the first download or cancel call, with the application context and no extra
     * configuration.
     */
    private val downloader: DownloadManager by lazy {
        DownloaderFactory.createDownloader(GlobalContext.getContext(), null, null)
    }

    /**
     * Shared by all batches and keyed by url alone. If a url is in two running batches, the later
     * task replaces the earlier one's entry.
     */
    private val running = ConcurrentHashMap<String, DownloadTask>()

    override fun onCreate() {}

    override fun download(urls: List<String>): LiveData<DownloadState<NormalResource>> {
        val result = MutableLiveData<DownloadState<NormalResource>>()
        // An empty batch is reported as complete at 100 percent, without any download.
        if (urls.isEmpty()) {
            result.postValue(DownloadState(DownloadStatus.COMPLETE, 100))
            return result
        }
        val dir = FileUtils.getCacheDir(GlobalContext.getContext(), DIR)
        // Urls that have not reported progress yet have no entry here, and so count as 0 in the
        // mean.
        val percents = ConcurrentHashMap<String, Int>()
        val done = ConcurrentHashMap<String, NormalResource>()
        // Set by the first failure only, so FAILED is posted once. Later progress or completion
        // posts are suppressed.
        val failed = AtomicBoolean(false)
        // Duplicates are dropped so each file is downloaded and counted once. The divisor is the
        // number of distinct urls.
        val unique = urls.distinct()
        // Integer mean of the per-url percents. Three urls at 100, 50 and nothing yet give 150 / 3
        // = 50.
        fun post(status: DownloadStatus, error: DownloadState.Error? = null) {
            result.postValue(DownloadState(status, percents.values.sum() / unique.size, done.toMap(), error))
        }
        for (url in unique) {
            // The url's hash, plus the part after the last dot of the last path segment when that
            // part is 1 to 5 characters. "a/photo.jpeg" keeps ".jpeg", "a/file" gets no suffix,
            // and "a/v.mp4?t=12" loses its suffix because "mp4?t=12" is too long.
            val name = PathUtils.getHash(url) + url.substringAfterLast('/').substringAfterLast('.', "")
                .takeIf { it.isNotEmpty() && it.length <= 5 }?.let { ".$it" }.orEmpty()
            val path = File(dir, name).path
            // Every task is created under TAG in the same folder.
            val task = downloader.createTask(url, dir, name, TAG)
            running[url] = task
            // TaskListener's calls as TaskListenerAdapter makes them: onStart = finished, onResume =
            // bytes received, onComplete = queued, onPause = started, onCancel = paused.
            task.addListener(object : TaskListener {
                // Leaves the other tasks running. Only the batch's state turns FAILED, carrying
                // this task's code and message.
                override fun onFailed(task: DownloadTask, errorInfo: ErrorInfo) {
                    running.remove(url)
                    if (failed.compareAndSet(false, true)) {
                        post(DownloadStatus.FAILED, DownloadState.Error(errorInfo.errorCode, errorInfo.errorMsg ?: ""))
                    }
                }

                // Called when the file is finished, per the mapping above. The url counts as 100
                // percent, and its local path joins the results.
                override fun onStart(task: DownloadTask) {
                    running.remove(url)
                    percents[url] = 100
                    done[url] = NormalResource(url, path)
                    if (!failed.get()) {
                        // COMPLETE is posted when the last distinct url finishes. Until then each
                        // finish posts DOWNLOADING.
                        post(if (done.size == unique.size) DownloadStatus.COMPLETE else DownloadStatus.DOWNLOADING)
                    }
                }

                override fun onResume(task: DownloadTask) {
                    // The task's progress is taken as this url's percent. DownloadState expects
                    // 0..100.
                    percents[url] = task.progress
                    if (!failed.get()) post(DownloadStatus.DOWNLOADING)
                }

                override fun onComplete(task: DownloadTask) {}

                override fun onPause(task: DownloadTask) {}

                override fun onProgress(task: DownloadTask) {}

                // A pause drops the task from running, so a later cancel for this url does
                // nothing.
                override fun onCancel(task: DownloadTask) {
                    running.remove(url)
                }
            })
            // Resume is what starts the task. Nothing is posted until the listener is called.
            task.resume()
        }
        return result
    }

    /**
     * Only a running task is paused and removed. Cancel posts no state to the batch.
     */
    override fun cancel(url: String) {
        running.remove(url)?.let {
            it.pause()
            downloader.removeTask(it)
        }
    }

    private companion object {
        const val TAG = "ResDownloader"
        /**
         * Name of the cache subfolder that holds every downloaded file.
         */
        const val DIR = "psg_res"
    }
}
