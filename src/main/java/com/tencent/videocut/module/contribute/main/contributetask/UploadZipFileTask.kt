/*
 * Writes the template as JSON under the app's files directory, zips that JSON into a uniquely
 * named archive, and uploads the archive with retry. process starts the work on the IO dispatcher
 * and returns a LiveData right away; that LiveData then receives every upload state, or a FAILED
 * state carrying a local error code. Upload states APPLY, FAILED and SUCCESS are also passed to
 * updateState. The lifecycle hooks log, record start and end times, cancel an upload by its
 * transaction id, and hand the uploaded file's URL to sendRequest.
 */
package com.tencent.videocut.module.contribute.main.contributetask

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.AppContextHolder
import app.template.ui.AudioEffectTypeAdapter
import app.template.ui.AudioTypeAdapter
import app.template.ui.MediaSizeRatioAdapter
import app.template.ui.MediaTypeAdapter
import app.template.ui.StickerTypeAdapter
import app.template.ui.SubtitleTypeAdapter
import app.upload.UploadFileInput
import app.upload.UploadService
import app.upload.UploadState
import app.util.TimeUtil2
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.contribute.main.contributetask.ContributeTaskAbstract.TaskState
import com.tencent.videocut.module.contribute.main.createGsonBuilder
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter
import com.tencent.videocut.module.contribute.main.report.ContributeResultReporter.ContributeTaskType
import com.tencent.videocut.module.contribute.main.saveTemplate
import com.tencent.videocut.template.AudioEffectType
import com.tencent.videocut.template.AudioType
import com.tencent.videocut.template.MediaSizeRatio
import com.tencent.videocut.template.MediaType
import com.tencent.videocut.template.StickerType
import com.tencent.videocut.template.SubtitleType
import com.tencent.videocut.template.Template
import com.tencent.videocut.upload.State
import com.tencent.videocut.upload.UploadPriority
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

private const val ERROR_SAVE_TEMPLATE_JSON_FAIL = -1002
private const val ERROR_ZIP_TEMPLATE_JSON_FAIL = -1003

private const val TAG = "template_contribute"

class UploadZipFileTask constructor(
    val template: Template,
    private val reporter: ContributeResultReporter,
    private val coroutineScope: CoroutineScope,
    private val sendRequest: (String) -> Unit,
) : ContributeTaskAbstract<UploadState>() {

    /**
     * Resolved once, under a lock, as "<filesDir>/contribute"; every JSON and zip path below is
     * built inside it.
     */
    private val contributeRootDir by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val context = AppContextHolder.getAppContext()
        "${context.filesDir.absolutePath}${File.separator}contribute"
    }

    private val uploadService by lazy {
        Router.getService(UploadService::class.java)
    }

    /**
     * The LiveData is returned before any work is done, and values are set with postValue because
     * the coroutine runs off the main thread.
     */
    override fun process(): LiveData<UploadState> {
        val resultLiveData = MutableLiveData<UploadState>()
        coroutineScope.launch(Dispatchers.IO) {
            // Each call writes into its own subdirectory named by the current time in
            // microseconds, for example "<root>/<micros>/template.json".
            val templatePath = "$contributeRootDir${File.separator}${TimeUtil2.nowMicros()}${File.separator}template.json"

            // The custom adapters control how these template types are serialized; the JSON
            // written here is what gets zipped and uploaded.
            val wrote = saveTemplate(templatePath, template, createGsonBuilder {
                registerTypeAdapter(
                    AudioEffectType::class.java,
                    AudioEffectTypeAdapter()
                )
                registerTypeAdapter(AudioType::class.java, AudioTypeAdapter())
                registerTypeAdapter(MediaSizeRatio::class.java, MediaSizeRatioAdapter())
                registerTypeAdapter(MediaType::class.java, MediaTypeAdapter())
                registerTypeAdapter(SubtitleType::class.java, SubtitleTypeAdapter())
                registerTypeAdapter(StickerType::class.java, StickerTypeAdapter())
            })

            if (!wrote) {
                // updateState gets the LiveData's current value, not the failure state posted on
                // the next line, so it may receive null or an older state.
                updateState(TaskState.FAILED, resultLiveData.value)
                resultLiveData.postValue(
                    UploadState(state = State.FAILED, errorCode = ERROR_SAVE_TEMPLATE_JSON_FAIL))
                return@launch
            }

            // nowMicros is read again here, so the zip can land in a different timestamp directory
            // than the JSON; the random UUID keeps archive names distinct.
            val filePath =
                "$contributeRootDir${File.separator}${TimeUtil2.nowMicros()}${File.separator}${
                    UUID.randomUUID()
                }.zip"

            FileUtils.createFile(filePath)

            // Only the single template.json goes into the archive; a false result stops the task
            // before any upload starts.
            val result = FileUtils.zipFiles(arrayOf(File(templatePath)), File(filePath))

            if (!result) {
                updateState(TaskState.FAILED, resultLiveData.value)
                resultLiveData.postValue(
                    UploadState(state = State.FAILED, errorCode = ERROR_ZIP_TEMPLATE_JSON_FAIL))
                return@launch
            }

            // collect suspends until the upload flow completes. Each emitted state is forwarded to
            // observers, and only APPLY, FAILED and SUCCESS change the task state.
            uploadService.uploadWithRetry(
                UploadFileInput(
                    filePath,
                    priority = UploadPriority.PRIORITY_MEDIUM,
                    timestamp = System.currentTimeMillis(),
                    videoInfo = null
                )
            ).collect {
                resultLiveData.postValue(it)
                when (it.state) {
                    State.APPLY -> {
                        updateState(TaskState.APPLY, it)
                    }
                    State.FAILED -> {
                        updateState(TaskState.FAILED, it)
                    }
                    State.SUCCESS -> {
                        updateState(TaskState.SUCCESS, it)
                    }
                    else -> {}
                }
            }
        }
        return resultLiveData
    }

    override fun onStart(data: UploadState?) {
        Logger.i(TAG, "开始上传template json文件")
        reporter.recordTaskTime(ContributeTaskType.UPLOAD_TEMPLATE_ZIP_START)
    }

    override fun onCancel(data: UploadState?) {
        Logger.i(TAG, "取消上传template json文件 $data")
        // Cancelling needs the transaction id from an upload state; with no state or no id,
        // nothing is cancelled.
        data?.transactionId?.let { uploadService.cancelUpload(it) }
    }

    override fun onFailed(data: UploadState?) {
        data?.apply {
            when (errorCode) {
                ERROR_ZIP_TEMPLATE_JSON_FAIL -> Logger.e(TAG, "")
                ERROR_SAVE_TEMPLATE_JSON_FAIL -> Logger.e(TAG, "")
            }
        }
        // The error code is reported as text, or as an empty string when there is no state.
        reporter.reportFailure(data?.errorCode?.toString() ?: "", "gTVCUploadTemplateKey")
    }

    override fun onSuccess(data: UploadState?) {
        Logger.i(TAG, "上传template json文件成功 $data")
        // sendRequest runs only when the state has a result URL, but the end time is recorded
        // either way.
        data?.resultUrl?.let { url ->
            sendRequest(url)
        }
        reporter.recordTaskTime(ContributeTaskType.UPLOAD_TEMPLATE_ZIP_END)
    }
}
