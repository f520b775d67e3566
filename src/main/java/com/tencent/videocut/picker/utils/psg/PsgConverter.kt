/*
 * Turns a PsgData into a media result in two stages, both reported through the one LiveData that
 * getResult returns. PsgResDownloader runs first, and its MediaSource updates are fed into
 * resultSource, with progress scaled into the first 95% and each finished download reported. A
 * successful download is shown as PROCESSING and its data goes to convertModel, whose LiveData
 * fills the last 5%. canStart lets getResult start work only once until the result reaches
 * CANCELED, SUCCESS or FAIL or cancel runs. clearSources detaches whichever stage source is
 * attached.
 */
package com.tencent.videocut.picker.utils.psg

import androidx.lifecycle.LiveData
import com.tencent.videocut.picker.txvideo.data.ErrorInfo
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult as PsgData
import com.tencent.videocut.module.psgres.data.MediaSource
import app.shared.editor.picker.media.psg.PsgModel
import app.shared.editor.picker.media.psg.PsgResult
import app.shared.editor.picker.media.psg.toPsgError
import com.tencent.videocut.picker.txvideo.report.Psg2VideoReporter
import com.tencent.videocut.utils.safeAddSource as addSourceTo
import com.tencent.videocut.utils.sourceWithTransform
import androidx.lifecycle.MediatorLiveData
import java.util.concurrent.atomic.AtomicBoolean

class PsgConverter(
    private val psg: PsgData,
    private val articleType: String
) {

    companion object {
        /**
         * Download progress 0.5 is shown as 0.475; conversion progress 0.5 is shown as 0.95 + 0.05
         * × 0.5 = 0.975.
         */
        private const val PROGRESS_CONVERT_MEDIA_WEIGHT = 0.95f
    }

    /**
     * 防止程序因错误而重复调用getResult
     */
    private val canStart = AtomicBoolean(true)

    private val downloader = PsgResDownloader(psg)

    private var downloadLiveData: LiveData<MediaSource>? = null

    private var mediaLiveData: LiveData<PsgResult>? = null

    private val resultSource = MediatorLiveData<PsgResult>()

    /**
     * A terminal value detaches the sources and sets canStart back to true, so a later getResult
     * call starts a new download.
     */
    private val result = resultSource.sourceWithTransform { data ->
        when (data.status) {
            ResultStatus.CANCELED, ResultStatus.SUCCESS, ResultStatus.FAIL -> {
                clearSources()
                canStart.compareAndSet(false, true)
            }
            else -> {

            }
        }
        data
    }

    fun getResult(): LiveData<PsgResult> {
        // While a run is active, this skips starting and returns the same result LiveData.
        if (canStart.compareAndSet(true, false)) {
            val liveData = downloader.startDownload()
                .also { downloadLiveData = it }
            resultSource.addSourceTo(liveData) { downloadResult ->
                reportDownloadResult(downloadResult)
                // Download success is not final, so it is mapped to PROCESSING and the transform
                // above does not clear the sources before conversion starts.
                val status = when (downloadResult.status) {
                    ResultStatus.SUCCESS -> {
                        ResultStatus.PROCESSING
                    }
                    else -> {
                        downloadResult.status
                    }
                }
                val result = PsgResult(
                    status = status,
                    progress = downloadResult.progress * PROGRESS_CONVERT_MEDIA_WEIGHT,
                    error = downloadResult.error.toPsgError()
                )
                resultSource.value = result
                // Conversion starts only after the PROCESSING value has been set.
                if (downloadResult.status == ResultStatus.SUCCESS) {
                    convertModel(downloadResult.data)
                }
            }
        }
        return result
    }

    private fun clearSources() {
        downloadLiveData?.let {
            resultSource.removeSource(it)
            downloadLiveData = null
        }
        mediaLiveData?.let {
            resultSource.removeSource(it)
            mediaLiveData = null
        }
    }

    fun cancel() {
        // Only acts while a run is active; when the CANCELED value then reaches the transform,
        // canStart is already true, so its compareAndSet does nothing.
        if (canStart.compareAndSet(false, true)) {
            clearSources()
            downloader.cancel()
            resultSource.postValue(
                PsgResult(
                    status = ResultStatus.CANCELED,
                    error = ErrorInfo("user_canceled", ResultStatus.CANCELED.name)
                )
            )
        }
    }

    private fun reportDownloadResult(downloadResult: MediaSource) {
        val status = when (downloadResult.status) {
            ResultStatus.SUCCESS -> Psg2VideoReporter.Status.SUCCESS
            // Cancellation is reported as FAIL, and PROCESSING updates are not reported.
            ResultStatus.CANCELED, ResultStatus.FAIL -> Psg2VideoReporter.Status.FAIL
            ResultStatus.PROCESSING -> null
        }
        status?.also {
            Psg2VideoReporter.reportDownloadVideoResult(
                status = it,
                errorType = downloadResult.error.type.reportIdentifier,
                errorCode = downloadResult.error.message,
                articleType = articleType
            )
        }
    }

    private fun convertModel(model: PsgModel) {
        // The download source is removed before the conversion source is attached, so late
        // download updates no longer reach resultSource.
        clearSources()
        model.toMediaModel(psg).also { liveData ->
            mediaLiveData = liveData
            resultSource.addSourceTo(liveData) {
                // Maps conversion progress onto the last 5% of the combined progress.
                resultSource.setValue(it.copy(progress = PROGRESS_CONVERT_MEDIA_WEIGHT +
                    (1 - PROGRESS_CONVERT_MEDIA_WEIGHT) * it.progress))
            }
        }
    }

}
