/*
 * Wraps a download proxy library to fetch, cache and preload videos by vid or URL. init must run
 * first: it sets up the app config, creates the play-info getter, prepares the save directory and
 * starts the proxy. After that, download parameters are built from a VideoInfo and handed to
 * startPlay. getVideoInfo turns a vid into a main URL plus backup URLs by bridging a callback into
 * a coroutine. DownloadAllTask downloads a list one item at a time using a one-permit semaphore,
 * while PreloadDownloadManager runs at most one permit-holding preload and queues the rest; both
 * share the single proxy and write each file to saveDir/<fileId>.mp4.
 */
package com.tencent.videocut.resource.utils

import android.content.Context
import android.os.Looper
import app.core.AppConfig
import sdk.media.player.vinfo.getter.BaseFragment
import sdk.media.player.vinfo.getter.PlayInfo
import app.core.source.SourceEntry
import app.device.service.DeviceInfoService
import app.download.query.DownloadInfo
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDLProxyLogListener
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy
import com.tencent.thumbplayer.core.downloadproxy.api.ITPPlayListener
import com.tencent.thumbplayer.core.downloadproxy.api.TPDLProxyInitParam
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadParam
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyFactory
import com.tencent.thumbplayer.core.downloadproxy.utils.TPDLFileSystem
import com.tencent.thumbplayer.core.downloadproxy.utils.TPDLProxyLog
import com.tencent.thumbplayer.datatransport.TPPlayProxyListenerEmptyImpl
import com.tencent.videocut.entity.VideoInfo
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore

/**
 * Singleton that holds all shared state; everything below assumes init succeeded, because saveDir
 * and getter are lateinit and are read directly.
 */
object TVKHelper {
    private const val TAG = "tvkHelper"
    /**
     * Read only inside init, so setLogEnabled(true) must be called before init for the proxy log
     * listener to be installed.
     */
    private var logEnabled = false
    /**
     * Set only at the end of a fully successful init; an init that returns false leaves it false,
     * so a later call tries again.
     */
    private val initialized = AtomicBoolean(false)
    val preloadManager = PreloadDownloadManager()
    fun setLogEnabled(enabled: Boolean) {
        logEnabled = enabled
    }

    /**
     * Returns true at once after the first success. Returns false only when the internal cache
     * directory cannot be obtained, and in that case the proxy is not started.
     */
    fun init(context: Context): Boolean {
        if (initialized.get()) return true
        AppConfig.init(context.applicationContext, 5170303, "");
        reportEvent(5170303, "v5111", "GDnbf0+jC1Q7UhFFoGxRlH+z0PLTJE2RlM6lFEgVT1I3B8F1pl2oTIbg7Z8i/Lsx6ne2pCvBGXOR3UpqB5qvJNFfHStvoWg4MoTMUbUMwqJHXXa4Jg2qbmvmlUHLHqs8JCNdzR09csMnp+kq9wMjmYztrEc7IFl9ZGBgfzzOdAbJ9/ZyAJShio8RYbJkVCIH3UPEQuwh2Bm3x4HeQdgs0qo/YB4Gr/TilA/ojVJohpO3B3c5t7zq6/JFjMj/m/vlF07GYxFi+lWG92NMw+lXRCJCdVNkOpOi7uUUi3J+UI1HYJk4kTvXQ16E5OoqokdC7lgdTyHXcMU6WO8JP2jNy9hiwk0z+G0s3fLgmmXefX++SHA89LumoO0S1Gk8PStkVUejurIiSuCuUtfPkHUqhqBeSYkMKh7zoQg3freO0rx0TdQwtswSvqYjVn9lQKAm6xPsaT1DhNzEaJpNp/Uc4I7H3GxjUTnAL24xjV8rtjsagzJXp+3zulO+T4NaGncu");
        // Created once from the application context and the main looper; loadVideoInfo reuses this
        // single instance for every request.
        getter = BaseFragment(context.applicationContext, Looper.getMainLooper())
        val saveDirFile =
            TPDLFileSystem.getInternalCacheDirectory(context, "v_tavcut")
        // A null directory ends init here with false, so saveDir stays unset and the proxy stays
        // uninitialized.
        if (saveDirFile != null) {
            saveDir = saveDirFile
            if (!saveDir.exists()) {
                saveDir.mkdirs()
            }
        } else {
            return false
        }

        if (logEnabled) {
            // Forwards each proxy log level to the matching Logger method, using the proxy's
            // fileName as the tag; every callback returns 0.
            TPDLProxyLog.setLogListener(
                20211102, object : ITPDLProxyLogListener {
                    override fun d(
                        fileName: String,
                        logType: Int,
                        tag1: String,
                        msg: String
                    ): Int {
                        Logger.debug(fileName, "$logType, $tag1, $msg")
                        return 0
                    }

                    override fun i(
                        fileName: String,
                        logType: Int,
                        tag: String?,
                        msg: String?
                    ): Int {
                        Logger.info(fileName, "$logType, $tag, $msg")
                        return 0
                    }

                    override fun w(
                        fileName: String,
                        logType: Int,
                        tag: String?,
                        msg: String?
                    ): Int {
                        Logger.warn(fileName, "$logType, $tag, $msg")
                        return 0
                    }

                    override fun e(
                        fileName: String,
                        logType: Int,
                        tag: String?,
                        msg: String?
                    ): Int {
                        Logger.error(fileName, "$logType, $tag, $msg")
                        return 0
                    }
                })
        }

        // The proxy starts last, after saveDir is set, because download parameters built later
        // point into saveDir.
        initDownloadProxy(context)
        initialized.set(true)
        return true
    }

    /**
     * Also called lazily from startPlay when the proxy is still null. It uses its own cache
     * directory, with a trailing underscore, separate from saveDir, and caps proxy storage at 500
     * MB.
     */
    private fun initDownloadProxy(context: Context) {
        // -------------------------------- 初始化-----------------------------------------

        val saveDirFile =
            TPDLFileSystem.getInternalCacheDirectory(context, "v_tavcut_")
        if (!saveDirFile.exists()) {
            saveDirFile.mkdirs()
        }

        val initParam = TPDLProxyInitParam(
            5170303,
            "1.0.0",
            "",
            saveDirFile.path
        )
        downloadProxy = TPDownloadProxyFactory.getTPDownloadProxy(20211102)
        downloadProxy?.init(context.applicationContext, initParam)

        downloadProxy?.setMaxStorageSizeMB(500)
    }


    /**
     * True when the final file for this fileId already exists in saveDir; used to skip downloads.
     */
    fun isDownloaded(info: VideoInfo): Boolean {
        return FileUtils.exists(getSavePath(info));
    }

    /**
     * Stops all preloads and queued items (clear = true), then starts this video with
     * scheduleNetwork = true, so it is neither skipped as already downloaded nor stopped when it
     * finishes. Returns the proxy URL to play, or an empty string when no proxy is available.
     */
    suspend fun resolvePlayUrl(vid: String, videoUrl: String): String {
        return preloadManager.request(
            VideoInfo(vid, videoUrl),
            clear = true,
            scheduleNetwork = true
        )?.proxyUrl ?: ""
    }

    /**
     * The first play URL becomes the main URL and the rest become backups; filtering by equality
     * also drops repeats of the first. Example: [a, b, a, c] gives url a and bakUrls [b, c]. An
     * empty or null list throws VInfoFailedException with errorType 1000 and errorCode -2.
     */
    suspend fun getVideoInfo(vid: String): VideoInfo {
        val vInfo = loadVideoInfo(vid)
        val playUrls = vInfo.playUrls
        if (!playUrls.isNullOrEmpty()) {
            val playUrl = playUrls.first()
            return VideoInfo(vid, playUrl).also {
                it.bakUrls = playUrls.filter { p -> p != playUrl }
            }
        } else {
            throw VInfoFailedException(
                vid, errorType = 1000, errorCode = -2, "playUrls is empty"
            )
        }
    }

    /**
     * Returns -1 when no proxy is available even after the lazy init attempt, for example when
     * Router has no app context.
     */
    fun startPlay(fileID: String?, dlParam: TPDownloadParam, listener: ITPPlayListener): Int {

        if (downloadProxy == null) {
            Router.getAppContext()?.also(::initDownloadProxy)
        }

        val taskId = downloadProxy?.startPlay(fileID, dlParam, listener) ?: -1
        Logger.info(TAG, "startPlay: $taskId")
        return taskId
    }

    /**
     * Passes straight through to the proxy; does nothing when the proxy is null.
     */
    fun stopPlay(taskId: Int) {
        Logger.debug(TAG, "stopPlay: $taskId")
        downloadProxy?.stopPlay(taskId)
    }

    /**
     * Only starts or enqueues a preload; it returns without waiting for the download.
     */
    suspend fun preload(info: VideoInfo) {
        preloadManager.request(info)
    }

    /**
     * Stops a running preload, or drops queued ones, whose fileId matches a VideoInfo built from
     * only this URL.
     */
    fun preloadUrl(url: String) {
        preloadManager.stopDownload(VideoInfo(null, url))
    }

    /**
     * Stops a running preload, or drops queued ones, whose fileId matches a VideoInfo built from
     * only this vid.
     */
    fun preloadVid(vid: String) {
        preloadManager.stopDownload(VideoInfo(vid, ""))
    }

    /**
     * The URL list is the main url followed by bakUrls in order. The map turns on QUIC options and
     * sets the save path, so a finished download lands where isDownloaded and getSavePath look.
     */
    fun createDownloadParam(info: VideoInfo): TPDownloadParam {
        val savePath = getSavePath(info)
        return TPDownloadParam(arrayListOf(info.url).apply {
            addAll(info.bakUrls)
        }, 6, hashMapOf(
            "dl_param_quic_enable_mode" to 1,
            "dl_param_is_enable_quic_plaintext" to true,
            "dl_param_quic_congestion_type" to 2,
            "dl_param_is_enable_quic_connection_migration" to true,
            "dl_param_save_path" to savePath
        ))
    }

    /**
     * One file per fileId, so two VideoInfos with the same fileId share a path, and the later one
     * counts as already downloaded.
     */
    private fun getSavePath(info: VideoInfo) = File(saveDir, "${info.fileId}.mp4").absolutePath

    /**
     * Clears all preloads first so they do not compete with this batch. If any url is empty, it
     * reports onError(-2, ...) and returns a task that never ran. Otherwise the work runs on
     * Dispatchers.Default, and the task is returned at once so the caller can cancel it.
     */
    fun downloadAll(videoInfos: List<VideoInfo>, listener: DownloadListener2): DownloadAllTask {
        preloadManager.clearAll()
        if (videoInfos.any { it.url.isEmpty() }) {
            listener.onError(-2, "videoInfo.url can't be empty")
            return DownloadAllTask()
        }
        val downloadAllTask = DownloadAllTask()
        CoroutineScope(Dispatchers.Default).launch {
            downloadAllTask.run(videoInfos, listener)
        }
        return downloadAllTask
    }

    /**
     * Its state is written both from the run coroutine and from proxy callbacks; cancellation
     * works through the flag plus stopping the recorded task ids.
     */
    class DownloadAllTask {
        private var cancelled: Boolean = false;
        private var current: VideoInfo? = null
        private var listener: DownloadListener2? = null
        /**
         * One slot per item, holding -1 when there is no live proxy task; it is sized in run.
         */
        private var taskIds: Array<Int> = arrayOf()
        private var startTime = 0L;
        // Lets only one item download at a time
        private val lock = Semaphore(1)

        /**
         * Stops every recorded live task and reports onItemCancel for the item in progress with
         * its elapsed time. run notices the flag after its next acquire, or right after it starts
         * a task.
         */
        fun cancel() {
            cancelled = true;
            taskIds.forEach {
                if (it != -1) {
                    stopPlay(it)
                }
            }
            current?.also {
                listener?.onItemCancel(DownloadInfo(it, System.currentTimeMillis() - startTime))
            }
        }

        /**
         * Items are visited in order. Already-downloaded ones are marked done without taking the
         * lock. The others take the single permit, which the proxy callback releases on finish or
         * error, so each item waits for the previous one.
         */
        suspend fun run(videoInfos: List<VideoInfo>, listener: DownloadListener2) {
            this.listener = listener
            // Overall progress is the mean of the per-item fractions. Once every item is done,
            // every savePath is filled in and onAllFinish receives the whole list.
            val multiListener =
                MultiProgressTracker(
                    videoInfos.size,
                    { listener.onProgress(it) }) {
                    videoInfos.forEach {
                        it.savePath = getSavePath(it)
                    }
                    listener.onAllFinish(videoInfos)
                }
            taskIds = Array(videoInfos.size) { -1 }
            for (i in videoInfos.indices) {
                val videoInfo = videoInfos[i]
                val downloadParam = createDownloadParam(videoInfo)

                val taskHandle = TaskHandle(videoInfo.url)
                val fileDownloaded = isDownloaded(videoInfo)
                if (fileDownloaded) {
                    multiListener.markDone(i)
                    continue
                }

                // Suspends until the previous item's finish or error callback releases the permit.
                lock.acquire()

                // An error callback sets cancelled before it releases the permit, so the loop
                // stops here instead of starting the next item.
                if (cancelled) return;

                // Checked again after waiting, because an earlier item with the same fileId may
                // have just written this file. The permit is handed back here, since no task will
                // release it.
                if (isDownloaded(videoInfo)) {
                    lock.release()
                    multiListener.markDone(i)
                    continue
                }

                startTime = System.currentTimeMillis()
                current = videoInfo
                listener.onItemStart(videoInfo)

                taskHandle.taskId =
                    startPlay(
                        videoInfo.fileId,
                        downloadParam,
                        object : TPPlayProxyListenerEmptyImpl(TAG) {
                            override fun onDownloadProgressUpdate(
                                playableDurationMS: Int,
                                downloadSpeedKBs: Int,
                                currentDownloadSizeByte: Long,
                                totalFileSizeByte: Long,
                                exInfo: String?
                            ) {
                                Logger.info(
                                    TAG,
                                    "onDownloadProgressUpdate() called with: $videoInfo " +
                                            ", playableDurationMS = $playableDurationMS, downloadSpeedKBs = $downloadSpeedKBs" +
                                            ", currentDownloadSizeByte = $currentDownloadSizeByte, " +
                                            "totalFileSizeByte = $totalFileSizeByte, exInfo = $exInfo"
                                )
                                // Skips updates until the total size is known, because dividing by
                                // zero would give Infinity or NaN. Otherwise, for example, 30 MB
                                // of 120 MB reports 0.25 for this item.
                                if (totalFileSizeByte == 0L) return
                                multiListener.update(
                                    i,
                                    currentDownloadSizeByte.toFloat() / totalFileSizeByte
                                )
                            }

                            override fun onDownloadError(
                                moduleID: Int,
                                errorCode: Int,
                                extInfo: String?
                            ) {
                                // Order matters: the task is stopped and its slot cleared so
                                // cancel does not stop it again, the listener is told, and then
                                // cancelled is set before the permit is released.
                                current = null
                                stopPlay(taskHandle.taskId)
                                taskIds[i] = -1
                                Logger.debug(
                                    TAG,
                                    "onDownloadError() called: moduleID = $moduleID, errorCode = $errorCode, extInfo = $extInfo"
                                )
                                listener.onItemError(
                                    DownloadInfo(
                                        videoInfo,
                                        System.currentTimeMillis() - startTime,
                                        errorCode = errorCode, errorMsg = extInfo ?: ""
                                    )
                                )
                                listener.onError(errorCode, extInfo ?: "")
                                cancelled = true
                                lock.release()
                            }

                            override fun onDownloadFinish() {
                                current = null
                                Logger.debug(TAG, "onDownloadFinish() called")
                                stopPlay(taskHandle.taskId)
                                taskIds[i] = -1
                                // The permit is released before the listener is notified, so the
                                // loop may already be starting the next item while onItemFinish
                                // runs.
                                lock.release()
                                listener.onItemFinish(
                                    DownloadInfo(
                                        videoInfo,
                                        System.currentTimeMillis() - startTime,
                                        getSavePath(videoInfo)
                                    )
                                )
                                // Marking this item done may trigger onAllFinish when it was the
                                // last outstanding item.
                                multiListener.markDone(i)
                            }
                        })

                taskHandle.proxyUrl = downloadProxy?.getPlayUrl(taskHandle.taskId, 1) ?: ""

                // Handles a cancel that arrived while startPlay was running: the new task is
                // stopped and never recorded.
                if (cancelled) {
                    stopPlay(taskHandle.taskId);
                    return
                }
                // The id is recorded only at this point, so from here on cancel can stop the task.
                taskIds[i] = taskHandle.taskId
            }
        }

    }

    /**
     * Registers a source entry with AppConfig carrying the given id, version, extra payload and a
     * fixed package name.
     */
    private fun reportEvent(appId: Int, version: String, extra: String) {
        val entry = SourceEntry()
        entry.setId(appId)
        entry.setExtra(extra)
        entry.setVersion(version)
        entry.setPackageName("com.tencent.vcut")
        AppConfig.register(entry)
    }

    /**
     * Set by init; reading it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var getter: BaseFragment
    private var downloadProxy: ITPDownloadProxy? = null
    private lateinit var saveDir: File
    /**
     * Bridges the callback API into a suspend call. The isActive checks avoid resuming a coroutine
     * that was already cancelled. A failure surfaces as VInfoFailedException carrying the getter's
     * error type and code.
     */
    private suspend fun loadVideoInfo(vid: String): PlayInfo {
        return suspendCancellableCoroutine {
            loadVideoInfo(vid, object : BaseFragment.Callback {
                override fun onSuccess(info: PlayInfo) {
                    if (it.isActive) it.resume(info)
                }

                override fun onFailure(
                    playInfo: PlayInfo?,
                    errorType: Int,
                    errorCode: Int,
                    message: String?
                ) {
                    if (it.isActive) it.resumeWithException(
                        VInfoFailedException(
                            vid = vid,
                            errorType = errorType,
                            errorCode = errorCode,
                            msg = "get vInfo failed:${errorType}, ${errorCode}, ${message}"
                        )
                    )
                }
            })
        }
    }

    /**
     * Requests format 301 with the "shd" definition, and adds "fhd" when the device service
     * reports a storage value of 5. The callback is installed on the single shared getter right
     * before load.
     */
    private fun loadVideoInfo(vid: String, callback: BaseFragment.Callback) {
        val playInfo = PlayInfo(1, 1, 5170303, vid)
        playInfo.setFormat(301);
        playInfo.addDefinition("shd")
        if (Router.getService(DeviceInfoService::class.java)
                .getStorageMb() == 5
        ) {
            playInfo.addDefinition("fhd")
        }
        getter.setCallback(callback)
        // 开始请求
        getter.load(playInfo)
    }

    /**
     * Callbacks from DownloadAllTask; they are called from the run coroutine on
     * Dispatchers.Default or from proxy callbacks.
     */
    interface DownloadListener2 {
        fun onAllFinish(videoInfos: List<VideoInfo>)

        fun onItemStart(videoInfo: VideoInfo)

        fun onProgress(progress: Float)

        fun onItemError(errorInfo: DownloadInfo<VideoInfo>)
        fun onItemFinish(finishInfo: DownloadInfo<VideoInfo>)

        fun onItemCancel(finishInfo: DownloadInfo<VideoInfo>)

        fun onError(code: Int, msg: String)
    }

    /**
     * Result of scheduling a task; taskId stays -1 and proxyUrl keeps its default when no proxy
     * task was started.
     */
    class TaskHandle(
        url: String,
        var taskId: Int = -1,
        var proxyUrl: String = "",
    )

    /**
     * Keeps one fraction per item, ranging from 0 to 1.
     */
    private class MultiProgressTracker(
        private val count: Int,
        private val notifyProgress: (progress: Float) -> Unit,
        private val notifyFinish: () -> Unit
    ) {
        private var finished = false
        private val progress = FloatArray(count)
        /**
         * Reports the mean of all slots; for example, 4 items at [1, 0.5, 0, 0] report 0.375.
         */
        fun update(index: Int, value: Float) {
            progress[index] = value
            notifyProgress(progress.sum() / count)
        }

        /**
         * Sets the slot to exactly 1 and calls notifyFinish once, when all slots are 1; any later
         * call is ignored.
         */
        fun markDone(index: Int) {
            if (finished) return
            this.progress[index] = 1f
            if (progress.all { it == 1f }) {
                finished = true
                notifyFinish()
            }
        }
    }

    /**
     * Runs at most maxConcurrent (1) permit-holding preload at a time. Extra requests wait in a
     * FIFO queue and are started one by one as the running one finishes.
     */
    class PreloadDownloadManager {
        private val maxConcurrent = 1

        private val semaphore = Semaphore(maxConcurrent)

        private val queue = ConcurrentLinkedQueue<VideoInfo>()
        /**
         * The last scheduled item and its proxy task id; -1 means there is nothing to stop.
         */
        private var current: VideoInfo? = null
        private var currentTaskId: Int = -1

        /**
         * With clear, it stops everything and starts this item without taking a permit. Otherwise
         * it starts the item only if a permit is free, and if not it queues the item and returns
         * null.
         */
        fun request(
            info: VideoInfo,
            clear: Boolean = false,
            scheduleNetwork: Boolean = false
        ): TaskHandle? {
            return when {
                clear -> {
                    clearAll()
                    scheduleTask(info, scheduleNetwork, false)
                }

                semaphore.tryAcquire() -> {
                    scheduleTask(info, scheduleNetwork, true)
                }

                else -> {
                    queue.add(info)
                    null
                }
            }
        }

        /**
         * If this is the running task, it is stopped, its permit is returned and the next queued
         * item is started; otherwise every queued entry with the same fileId is removed.
         */
        fun stopDownload(info: VideoInfo) {
            if (current?.fileId == info.fileId && currentTaskId != -1) {
                stopPlay(currentTaskId)
                currentTaskId = -1
                // The guard keeps free permits from going above maxConcurrent when the task held
                // no permit because it was started with clear.
                if (semaphore.availablePermits < maxConcurrent) semaphore.release()
                queue.poll()?.let { request(it) }
            } else {
                queue.removeAll { it.fileId == info.fileId }
            }
        }

        /**
         * Stops the current task, empties the queue and restores the semaphore to maxConcurrent
         * free permits.
         */
        fun clearAll() {
            if (currentTaskId != -1) {
                stopPlay(currentTaskId)
                currentTaskId = -1
            }
            queue.clear()
            while (semaphore.availablePermits < maxConcurrent) {
                semaphore.release()
            }
        }

        // release: the task holds a permit and starts the next queued item when done
        private fun scheduleTask(
            videoInfo: VideoInfo,
            scheduleNetwork: Boolean,
            release: Boolean
        ): TaskHandle {
            val taskHandle = TaskHandle(videoInfo.url)
            // A file already on disk needs no task; if this call held a permit, the permit is
            // returned and the next queued item is requested.
            if (!scheduleNetwork && isDownloaded(videoInfo)) {
                if (release) {
                    semaphore.release()
                    queue.firstOrNull()?.run {
                        queue.remove(this)
                        request(this)
                    }
                }
                return taskHandle
            }
            val param = createDownloadParam(videoInfo)
            Logger.info(TAG, "scheduleTask:$videoInfo")
            taskHandle.taskId =
                startPlay(videoInfo.fileId, param, object : TPPlayProxyListenerEmptyImpl(TAG) {
                    override fun onDownloadFinish() {
                        Logger.debug(TAG, "onDownloadFinish:")
                        // Playback requests (scheduleNetwork) keep their task alive so the proxy
                        // URL keeps working, while plain preloads stop their task once it is done.
                        if (!scheduleNetwork) {
                            stopPlay(taskHandle.taskId)
                        }
                        if (semaphore.availablePermits < maxConcurrent) semaphore.release()
                        // Only a permit-holding task moves the queue forward.
                        if (release) {
                            queue.firstOrNull()?.run {
                                queue.remove(this)
                                request(this, false, false)
                            }
                        }
                    }

                    override fun onDownloadProgressUpdate(
                        playableDurationMS: Int,
                        downloadSpeedKBs: Int,
                        currentDownloadSizeByte: Long,
                        totalFileSizeByte: Long,
                        exInfo: String?
                    ) {
                        Logger.debug(
                            TAG,
                            "onDownloadProgressUpdate playableDurationMS=$playableDurationMS " +
                                    "speedKBs=$downloadSpeedKBs " +
                                    "currentDownloadSizeByte=$currentDownloadSizeByte " +
                                    "totalFileSizeByte=$totalFileSizeByte " +
                                    "extraInfo=$exInfo"
                        )
                    }

                    override fun onDownloadError(moduleID: Int, errorCode: Int, extInfo: String?) {
                        Logger.error(
                            TAG,
                            "onDownloadError() called with: moduleID = $moduleID, errorCode = $errorCode, extInf = $extInfo"
                        )
                        // Only the permit is returned here; the queue is not advanced on error.
                        if (!scheduleNetwork) {
                            stopPlay(taskHandle.taskId)
                        }
                        if (semaphore.availablePermits < maxConcurrent) semaphore.release()
                    }
                })
            // current and currentTaskId are updated only after the task starts, replacing whatever
            // was tracked before, so stopDownload and clearAll then target this task.
            taskHandle.proxyUrl = downloadProxy?.getPlayUrl(taskHandle.taskId, 1) ?: ""
            current = videoInfo
            currentTaskId = taskHandle.taskId
            return taskHandle
        }
    }

    /**
     * Carries the vid and the getter's error type and code; both codes default to -1.
     */
    class VInfoFailedException(
        val vid: String,
        val errorType: Int = -1,
        val errorCode: Int = -1,
        msg: String
    ) :
        IllegalStateException(msg)

    /**
     * Carries the proxy error code along with the message.
     */
    class DownloadFailedException(val errorCode: Int, msg: String) : IllegalStateException(msg)
}
