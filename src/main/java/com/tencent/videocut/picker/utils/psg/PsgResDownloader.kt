/*
 * Downloads a PsgResource's plain and vid resources in parallel and merges both streams into one
 * LiveData<MediaSource>. startDownload feeds each downloader's LiveData into innerResult, and
 * every update is tagged by ResultSource.isVid. The result mapping turns each update into a
 * MediaSource through resolveResult. On PROCESSING it stores that update in progress, so the other
 * branch's next update can merge its data and progress. A run ends when the mapping sees FAIL,
 * SUCCESS or CANCELED and calls reset; the started flag is true while no run is active and guards
 * startDownload, reset and cancel.
 */
package com.tencent.videocut.picker.utils.psg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult as PsgResource
import com.tencent.videocut.module.psgres.data.ErrorInfo
import com.tencent.videocut.module.psgres.data.MediaSource
import com.tencent.videocut.module.psgres.data.ProgressState
import com.tencent.videocut.module.psgres.data.ResourceHelper
import com.tencent.videocut.module.psgres.data.ResultSource
import com.tencent.videocut.module.psgres.data.TimedResource
import com.tencent.videocut.module.psgres.data.VidResResult
import com.tencent.videocut.resdownload.DownloadState
import com.tencent.videocut.resdownload.NormalResource
import com.tencent.videocut.resservice.ResDownloader
import com.tencent.videocut.utils.safeAddSource as observeSource
import java.util.concurrent.atomic.AtomicBoolean

//资源下载，要下载的资源结构如何回传？
class PsgResDownloader {

    /**
     * Looked up through Router on first use; reset also uses it to cancel each plain URL of
     * resources.
     */
    private val normalResDownloader: ResDownloader by lazy {
        Router.getService(ResDownloader::class.java)
    }

    private val vidResDownloader: VidResDownloader by lazy {
        VidResDownloader()
    }

    /**
     * True means idle: startDownload flips it to false and reset flips it back, so only one of
     * several competing reset or cancel calls does the cleanup.
     */
    private val started: AtomicBoolean = AtomicBoolean(true)

    private val innerResult: MediatorLiveData<ResultSource> by lazy {
        MediatorLiveData<ResultSource>()
    }
    /**
     * Last PROCESSING snapshot shared by both branches: each resolve function reads the other
     * branch's status, progress and merged MediaSource from here. reset clears it.
     */
    private var progress: ProgressState? = null
    /**
     * Kept so clearSources can detach these sources from innerResult.
     */
    private var normalSource: LiveData<DownloadState<NormalResource>>? = null
    private var vidSource: LiveData<VidResResult>? = null
    private val resources: PsgResource

    /**
     * After removal, values later posted by either downloader no longer reach innerResult or the
     * mapping below.
     */
    fun clearSources() {
        normalSource?.let { innerResult.removeSource(it) }
        normalSource = null
        vidSource?.let { innerResult.removeSource(it) }
        vidSource = null
    }

    constructor(res: PsgResource) {
        this.resources = res
    }

    /**
     * 不区分vid资源和普通资源，给使用者返回资源对应表格
     * （1）全部为普通资源，最终回传数据中会存在普通资源，但是不存在vid资源
     * （2）存在一个及以上vid资源，最终的回传资源获取方式：
     * 1输入的PsgResource内部含有vid资源，则必定返回给一个vid资源，1）如果PsgResource中不含有普通资源，则不回传普通资源；
     * 2）如果PsgResource存在普通资源，则返回的PsgResult中一定会返回普通资源
     */
    val result: LiveData<MediaSource> by lazy {
        // The mapping function has side effects and only runs while result has an active observer,
        // so both the progress tracking and the reset at the end depend on someone observing
        // result.
        Transformations.map(innerResult) { item ->
            val mediaSource = resolveResult(item)
            when (mediaSource.status) {
                ResultStatus.FAIL, ResultStatus.SUCCESS, ResultStatus.CANCELED -> {
                    //download结束，马上结束下载，准备下次下载
                    reset()
                }
                ResultStatus.PROCESSING -> {
                    // The first branch to finish is stored here with status SUCCESS, which is what
                    // the other branch's resolve function checks. The vid status is stored raw and
                    // the normal status converted.
                    val oldProgress = progress ?: ProgressState()
                    val newProgress = if (item.isVid) {
                        item.vid?.run {
                            oldProgress.copy(
                                _vidStatus = status,
                                _vidProgress = progress,
                                _result = mediaSource
                            )
                        }
                    } else {
                        item.normal?.run {
                            // percent runs from 0 to 100; for example 40 is stored as 0.4.
                            oldProgress.copy(
                                _normalStatus = ResourceHelper.convertStatus(
                                    status
                                ),
                                _normalProgress = percent / 100f,
                                _result = mediaSource
                            )
                        }
                    }
                    progress = newProgress
                }
            }
            return@map mediaSource
        }
    }

    fun startDownload(): LiveData<MediaSource> {
        // A run is already active: reset cancels it and sets the flag back to true, so the
        // recursive call passes this check.
        if (!started.compareAndSet(true, false)) {
            reset()
            return startDownload()
        }
        // Both downloads start before result is returned; their updates surface only once a caller
        // observes result.
        startNormalDownload()
        startVidDownload()
        return result
    }

    fun reset(): Boolean {
        // Returns false when already idle, so cancel posts CANCELED only for a run that was
        // active.
        if (started.compareAndSet(false, true)) {
            progress = null
            clearSources()
            for (url in ResourceHelper.getNormals(resources)) {
                normalResDownloader.cancel(url)
            }
            vidResDownloader.cancel()
            return true
        }
        return false
    }

    //启动vid资源下载
    private fun startVidDownload() {
        val source =
            vidResDownloader.download(ResourceHelper.getVidList(resources))
        vidSource = source
        // observeSource is the imported alias of safeAddSource; each emission is wrapped with its
        // branch flag.
        innerResult.observeSource(source) {
            innerResult.value = ResultSource(true, vid = it)
        }
    }

    //启动普通资源下载
    private fun startNormalDownload() {
        val source = normalResDownloader.download(
            ResourceHelper.getNormals(resources)
        )
        normalSource = source
        innerResult.observeSource(source) {
            innerResult.value = ResultSource(false, normal = it)
        }
    }

    //外部取消当前下载（只有用户可以取消）
    fun cancel() {
        // The cast succeeds because Transformations.map returns a MediatorLiveData. The posted
        // value bypasses the mapping function and reaches observers directly.
        if (reset()) {
            (result as? MutableLiveData)?.postValue(
                MediaSource(
                    ResultStatus.CANCELED, _error = ErrorInfo(code = "user_canceled")
                )
            )
        }
    }

    //预合并基础数据转化为传给UI的数据
    private fun resolveResult(item: ResultSource): MediaSource {
        return if (item.isVid) {
            resolveVidResult(item.vid)
        } else {
            resolveNormalResult(item.normal)
        }
    }

    private fun resolveVidResult(vid: VidResResult?): MediaSource {
        // A null vid yields a bare FAIL, which ends the run in the mapping.
        if (vid == null) return MediaSource(ResultStatus.FAIL)
        // A SUCCESS is reported as PROCESSING until the normal branch has succeeded too: the run
        // completes on the second branch's SUCCESS.
        val status = when (vid.status) {
            ResultStatus.SUCCESS -> {
                if (progress?.normalStatus == ResultStatus.SUCCESS) {
                    ResultStatus.SUCCESS
                } else {
                    ResultStatus.PROCESSING
                }
            }
            else -> vid.status
        }

        // Starts from the merged snapshot so the normal branch's sources are kept; only status,
        // vidSources, progress and error are replaced.
        val result = progress?.result ?: MediaSource(status = status)
        // Each branch weighs half: vid progress 0.6 with stored normal progress 0.4 gives 0.3 +
        // 0.2 = 0.5.
        val p0 = 0.5f * vid.progress
        val p1 = 0.5f * (progress?.normalProgress ?: 0f)
        val p = p0 + p1
        return result.copy(
            status = status,
            _data = result.data.copy(
                vidSources = vid.results.entries.associate {
                    // Keys are kept. Each file path is paired with its resource's startTimeMs.
                    it.key to TimedResource(it.value.savePath, it.key.startTimeMs)
                }
            ),
            _progress = p,
            _error = vid.error
        )
    }

    private fun resolveNormalResult(normal: DownloadState<NormalResource>?): MediaSource {
        if (normal == null) return MediaSource(ResultStatus.FAIL)
        // convertStatus maps the downloader's state onto ResultStatus before the SUCCESS check.
        var status = ResourceHelper.convertStatus(normal.status)
        // Same rule as the vid branch: SUCCESS counts only once the vid branch has succeeded.
        if (status == ResultStatus.SUCCESS) {
            if (progress?.vidStatus == ResultStatus.SUCCESS) {
                status = ResultStatus.SUCCESS
            } else {
                status = ResultStatus.PROCESSING
            }
        }
        // Same merge as the vid branch, keeping any stored vidSources.
        val result = progress?.result ?: MediaSource(status = status)
        // For example percent 80 with stored vid progress 0.5 gives 0.4 + 0.25 = 0.65.
        val p0 = normal.percent / 100f * 0.5f
        val p1 = 0.5f * (progress?.vidProgress ?: 0f)
        val p = p0 + p1
        // An ErrorInfo of type NORMAL_DOWNLOAD is attached on every update; its code and message
        // are empty when normal.error is null.
        val r = result.run {
            copy(
                status = status,
                _data = result.data.copy(
                    normalSources = normal.results.entries.associate { it.key to it.value.value }
                ),
                _progress = p,
                _error = ErrorInfo(
                    type = ErrorType.NORMAL_DOWNLOAD,
                    code = normal.error?.run { "${code}" } ?: "",
                    message = normal.error?.message ?: ""
                )
            )
        }
        return r
    }
}
