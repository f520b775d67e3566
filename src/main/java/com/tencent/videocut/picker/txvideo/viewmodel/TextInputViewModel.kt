/*
 * Holds the text, title and URL inputs for turning an article into a video, and drives both text
 * extraction and video generation through the handler built from psg2VideoModel. Input LiveData
 * feeds two validity flags. extractText fills extractState, and its PsgInfo is later merged with
 * the truncated title and content into each generation request and draft. generateVideo either
 * submits a new task or resumes one by taskId, then polls its state every second through a Timer
 * whose callbacks hop to the UI thread. The generating flag, pollTimer and tipsTimer are shared
 * across these callbacks, and stopGeneration resets all three.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.trpcprotocol.tvc.text_to_video.text_to_video.textToVideo
import com.tencent.videocut.model.ContentType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PsgToVideoDraftModel
import com.tencent.videocut.model.TaskType
import com.tencent.videocut.picker.interfaces.IPsg2VideoHandler
import com.tencent.videocut.picker.interfaces.IPsg2VideoModel
import com.tencent.videocut.picker.txvideo.data.ErrorInfo
import com.tencent.videocut.picker.txvideo.data.PsgInfo
import com.tencent.videocut.picker.txvideo.data.PsgItem
import com.tencent.videocut.picker.txvideo.data.VideoGenerationResult
import com.tencent.videocut.picker.txvideo.handler.createPsg2VideoHandler
import com.tencent.videocut.picker.txvideo.helper.TextDraftHelper
import com.tencent.videocut.picker.txvideo.model.CmtScript2VideoModel
import com.tencent.videocut.picker.txvideo.model.Ettm2VideoModel
import com.tencent.videocut.picker.txvideo.model.InputContentType
import com.tencent.videocut.picker.txvideo.report.Psg2VideoReporter
import com.tencent.videocut.picker.txvideo.repository.RequestFailedException
import com.tencent.videocut.picker.txvideo.utils.buildPsgInfo
import com.tencent.videocut.picker.txvideo.utils.convertVideoIp
import com.tencent.videocut.utils.thread.ThreadUtils
import java.util.Timer
import java.util.TimerTask

/**
 * 文字建视频相关的ViewModel
 *
 */
class TextInputViewModel : ViewModel() {

    companion object {
        private const val TAG = "TextInputViewModel"
        // 标题最大长度
        const val MAX_TITLE_LENGTH = 28
        // 文章最大长度
        const val MAX_CONTENT_LENGTH = 3000
        // 轮询时间间隔
        const val POLLING_INTERVAL = 1000L
    }

    /**
     * Created on first use from psg2VideoModel, so psg2VideoModel must be assigned before any
     * method that reaches the handler runs.
     */
    private val psg2VideoHandler: IPsg2VideoHandler<IPsg2VideoModel> by lazy {
        createPsg2VideoHandler(psg2VideoModel) as IPsg2VideoHandler<IPsg2VideoModel>
    }

    /**
     * Must be set before extractText, startGenerateVideoTask, generateVideo, prepareDraft or any
     * reporting path, otherwise the lateinit access throws.
     */
    lateinit var psg2VideoModel: IPsg2VideoModel

    private var pollTimer: Timer? = null // 轮询的计时器
    private var stateTimer: Timer? = null
    /**
     * Gates every asynchronous callback, so a result that arrives after cancel, reset or clearing
     * is dropped instead of changing generateState.
     */
    private var generating = false // 视频是否正在生成

    private var tipsTimer: Timer? = null
    /**
     * Position of the next tip to show; it wraps around the tips list and goes back to 0 in
     * resetTipIndex.
     */
    private var tipIndex = 0
    private var mediaModel: MediaModel? = null
    val titleInput = MutableLiveData<String>()
    val contentInput = MutableLiveData<String>()
    val urlInput = MutableLiveData<String>()

    val generateEnabled = MediatorLiveData<Boolean>()
    val inputValid = MediatorLiveData<Boolean>()

    // 提取文本请求状态
    val extractState =
        MediatorLiveData<Triple<ExtractTextState, PsgInfo?/*提取文本结果*/, ErrorInfo?/*错误信息*/>>()

    // 生成视频请求状态
    val generateState =
        MediatorLiveData<Triple<GenerateVideoState, VideoGenerationResult?/*生成的视频信息*/, ErrorInfo?/*错误信息*/>>()

    val taskProgress = MutableLiveData<Int?>()
    /**
     * An empty value means no task has been submitted, and generateVideo uses this to choose
     * between submitting a new task and polling the existing one.
     */
    var taskId: String = ""
        private set
    private val textDraftHelper = TextDraftHelper()
    private val tips = mutableListOf<String>()
    val errorMsg = MutableLiveData<String>()

    /**
     * Each source pairs its own new value with the other field's current value, so inputValid
     * turns true only once both are non-empty; for example, title "a" with no content yet gives
     * false.
     */
    init {
        inputValid.addSource(titleInput) {
            inputValid.value = it.isNotEmpty() && !contentInput.value.isNullOrEmpty()
        }
        inputValid.addSource(contentInput) {
            inputValid.value = it.isNotEmpty() && !titleInput.value.isNullOrEmpty()
        }
        // Depends on the URL alone; title and content do not affect it.
        generateEnabled.addSource(urlInput) {
            generateEnabled.value = !urlInput.value.isNullOrEmpty()
        }
    }

    fun setTitleInput(title: String) {
        titleInput.value = title
    }

    fun setContentInput(content: String) {
        contentInput.value = content
    }

    fun setUrlInput(url: String) {
        urlInput.value = url
    }

    /**
     * Sets EXTRACTING first, then waits for a single emission, because the source is removed on
     * its first value; only RequestFailedException is mapped to ERROR, and other failures leave
     * the state as it was set here.
     */
    fun extractText(url: String) {
        val source = psg2VideoHandler.parseUrl(psg2VideoModel, url)
        extractState.value = Triple(ExtractTextState.EXTRACTING, null, null)
        extractState.addSource(source) {
            extractState.removeSource(source)
            val error = it.exceptionOrNull()
            if (error == null) {
                // 成功
                val result = it.getOrThrow()
                extractState.value = Triple(ExtractTextState.SUCCESS, result, null)
            } else if (error is RequestFailedException) {
                extractState.value =
                    Triple(ExtractTextState.ERROR, null, ErrorInfo(error.errorMsg, error.errorCode.toString()))
            }
        }
    }

    fun startGenerateVideoTask() {
        val truncatedTitle = getTruncatedTitle()
        val content = contentInput.value?.toString() ?: ""
        // Content longer than the limit is cut to its first 3000 characters, so 3500 characters
        // become 3000; shorter content passes through as it is.
        val truncatedContent = if (isContentOverLimit()) {
            content.substring(0, MAX_CONTENT_LENGTH)
        } else {
            content
        }

        // Uses the PsgInfo from the last extraction, if there is one, together with the truncated
        // text.
        val psgToVideoRequest =
                buildPsgInfo(extractState.value?.second, truncatedTitle, truncatedContent)
        val source = psg2VideoHandler.textToVideo(
                psg2VideoModel,
                psgToVideoRequest,
                urlInput.value ?: ""
        )

        generateState.addSource(source) {
            generateState.removeSource(source)
            val error = it.exceptionOrNull()
            if (error == null) {
                val result = it.getOrThrow()
                // If the task was cancelled while the request was in flight, the returned taskId
                // is not stored and no polling starts.
                if (generating) {
                    taskId = result.taskId
                    // Replaces any earlier tips, so the rotation shows only this task's list.
                    tips.clear()
                    tips.addAll(result.tipsList)

                    refreshTip()
                    Logger.i(TAG, "startGenerateVideoTask success taskId=$taskId , ${result.tipsList.size}")
                    scheduleStateQuery(result.taskId)
                }
            } else {
                // Any failure stops generation, but only RequestFailedException posts ERROR and
                // reports the failure.
                stopGeneration()

                if (error is RequestFailedException) {
                    generateState.value = Triple(GenerateVideoState.ERROR, null, ErrorInfo(error.errorMsg, error.errorCode.toString()))
                    Psg2VideoReporter.reportGenerateVideoResult(Psg2VideoReporter.Status.FAIL, error.errorCode.toString(), psg2VideoModel.reportArticleType)
                }
            }
        }
    }

    private fun refreshTip() {
        // An empty tips list clears the message instead of starting the rotation, which also keeps
        // showTip from taking a modulo by zero.
        if (tips.isEmpty()) {
            errorMsg.postValue("")
        } else {
            showTip()
        }
    }

    private fun stopGeneration() {
        // Setting pollTimer to null also makes any pending poll callback fail its identity check
        // and stop the chain.
        generating = false
        cancelPollTimer()
        pollTimer = null
        stateTimer?.cancel()
        stateTimer = null
        taskProgress.postValue(null)
        resetTipIndex()
    }

    private fun cancelPollTimer() {
        pollTimer?.cancel()
    }

    /**
     * Shows one tip, then schedules itself again after 5000 ms on the same timer, so tips cycle
     * until resetTipIndex cancels the timer; with 3 tips the index runs 0, 1, 2, 0 and so on.
     */
    private fun showTip() {
        if (tipIndex >= tips.size) {
            // Assumes a non-empty list, which refreshTip checks before the rotation starts.
            tipIndex %= tips.size
        }
        errorMsg.postValue(tips[tipIndex])
        tipIndex++

        if (tipsTimer == null) {
            tipsTimer = Timer()
        }
        tipsTimer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    showTip()
                }
            }
        }, 5000)
    }


    // 查询生成状态，并定时再次查询
    private fun scheduleStateQuery(taskId: String) {
        // Queries right away and then schedules the next call after POLLING_INTERVAL, forming a
        // chain that runs one query per second.
        queryGenerationState(taskId)

        if (pollTimer == null) {
            pollTimer = Timer()
        }
        val timer = pollTimer
        timer?.schedule(object : TimerTask() {
            override fun run() {
                ThreadUtils.runOnUiThread {
                    // A task that was already running when the timer was cancelled still posts to
                    // the UI thread, and this check stops it from restarting polling on a timer
                    // that has been replaced or dropped.
                    if (pollTimer === timer) {
                        scheduleStateQuery(taskId)
                    }
                }
            }
        }, POLLING_INTERVAL)
    }

    private fun queryGenerationState(taskId: String) {
        // Polls that are already scheduled become no-ops once generation stops.
        if (!generating) {
            return
        }
        Logger.i(TAG, "queryVideoGenerationState taskId=$taskId")
        val source = psg2VideoHandler.getTaskState(taskId)
        generateState.addSource(source) {
            generateState.removeSource(source)
            val error = it.exceptionOrNull()
            if (error == null) {
                val result = it.getOrThrow()
                Logger.i(TAG, "queryVideoGenerationState result TaskState=${result.state} , $generating")
                if (generating) {
                    // Only SUCCESS and FAIL end the polling; any other state leaves the timer
                    // chain running.
                    when (result.state) {
                        textToVideo.TaskState.SUCCESS -> {
                            onGenerateSuccess(result)
                        }
                        textToVideo.TaskState.FAIL -> {
                            // Uses the local code "-1000" because a FAIL state carries no server
                            // error.
                            handleGenerateError("-1000", "Query video generation state fail local error msg")
                        }
                        else -> {
                            // HandleState SUCCESS and FAIL, keep on polling status in other cases.
                        }
                    }
                }
            } else {
                // Other errors, or errors after a cancel, are ignored, and the next timer tick
                // retries.
                if (generating && error is RequestFailedException) {
                    handleGenerateError(error.errorCode.toString(), error.errorMsg)
                }
            }
        }
    }

    private fun onGenerateSuccess(result: VideoGenerationResult) {
        // Polling is stopped before the result is published, so no later query can override the
        // SUCCESS state.
        cancelPollTimer()
        finishGeneration(result)
        Psg2VideoReporter.reportGenerateVideoResult(Psg2VideoReporter.Status.SUCCESS, articleType = psg2VideoModel.reportArticleType)
    }

    private fun handleGenerateError(errCode: String, errMsg: String) {
        // Stops the timers before posting ERROR, so a poll still in flight is dropped by the
        // generating check.
        stopGeneration()
        generateState.value =
                Triple(GenerateVideoState.ERROR, null, ErrorInfo(errMsg, errCode))
        Psg2VideoReporter.reportGenerateVideoResult(Psg2VideoReporter.Status.FAIL, errCode, psg2VideoModel.reportArticleType)
    }

    private fun finishGeneration(result: VideoGenerationResult) {
        stopGeneration()
        // Keeps the result in generateState.second, where a later generateVideo call can reuse it
        // without querying again.
        generateState.value = Triple(GenerateVideoState.SUCCESS, result, null)
    }

    /**
     * A 30-character title becomes its first 28 characters; a missing title gives "".
     */
    fun getTruncatedTitle(): String {
        return if (isTitleOverLimit()) {
            (titleInput.value?.toString() ?: "").substring(0, MAX_TITLE_LENGTH)
        } else {
            titleInput.value?.toString() ?: ""
        }
    }

    fun isTitleOverLimit(): Boolean {
        return (titleInput.value?.length ?: 0) > MAX_TITLE_LENGTH
    }

    fun isContentOverLimit(): Boolean {
        return (contentInput.value?.length ?: 0) > MAX_CONTENT_LENGTH
    }

    /**
     * Uses emptiness, so whitespace-only text counts as present here, unlike in hasInput, which
     * uses blankness.
     */
    fun hasTitleOrContent(): Boolean {
        return !(titleInput.value.isNullOrEmpty() && contentInput.value.isNullOrEmpty())
    }

    /**
     * Looks only at the content length; the title is truncated silently by getTruncatedTitle.
     */
    fun needsTruncation(): Boolean {
        return isContentOverLimit()
    }

    fun hasInput(): Boolean {
        return !(
                urlInput.value.isNullOrBlank() &&
                        titleInput.value.isNullOrBlank() &&
                        contentInput.value.isNullOrBlank()
                )
    }

    fun resetTask() {
        stopGeneration()
        // Clearing taskId makes the next generateVideo call submit a new task instead of polling
        // the old one.
        taskId = ""
    }

    fun generateVideo() {
        generating = true
        // Read before the GENERATING state overwrites it: a non-null value means this task already
        // finished, so its result is published again without a query.
        val currentQ = generateState.value?.second
        generateState.value = Triple(GenerateVideoState.GENERATING, null, null)
        Psg2VideoReporter.markGenerateStart()
        if (taskId.isEmpty()) {
            startGenerateVideoTask()
        } else {
            if (currentQ == null) {
                // 查询生成状态
                scheduleStateQuery(taskId)
            } else {
                // 生成成功
                Psg2VideoReporter.markDownloadStart()
                finishGeneration(currentQ)
            }
        }
    }

    /**
     * Runs stopGeneration through resetTask, so pending callbacks are dropped, and then posts
     * CANCEL.
     */
    fun cancelGenerateVideo() {
        Logger.i(TAG, "cancelGenerateVideo")
        resetTask()
        generateState.value = Triple(GenerateVideoState.CANCEL, null, null)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the poll and tip timers so that no scheduled tasks outlive the ViewModel.
        stopGeneration()
    }

    /**
     * DEFAULT marks PsgInfo restored from a draft rather than freshly extracted.
     */
    enum class ExtractTextState {
        ERROR, EXTRACTING, SUCCESS, DEFAULT
    }

    enum class GenerateVideoState {
        ERROR, GENERATING, SUCCESS, CANCEL
    }

    private fun resetTipIndex() {
        tipIndex = 0
        // Cancelling discards the tip scheduled next, which ends the showTip rotation.
        tipsTimer?.cancel()
        tipsTimer = null
    }

    /**
     * Returns false without saving when the URL, title and content are all blank; otherwise it
     * saves using the same truncation as generation and keeps the returned media model for the
     * next save.
     */
    fun prepareDraft(): Boolean {
        return if (hasInput()) {
            val truncatedTitle = getTruncatedTitle()
            val content = contentInput.value?.toString() ?: ""
            val truncatedContent = if (isContentOverLimit()) {
                content.substring(0, MAX_CONTENT_LENGTH)
            } else {
                content
            }
            val psgToVideoRequest =
                    buildPsgInfo(extractState.value?.second, truncatedTitle, truncatedContent)
            mediaModel = textDraftHelper.saveDraftAndUpdateMediaModel(
                    mediaModel,
                    psgToVideoRequest,
                    psg2VideoModel,
                    urlInput.value ?: "",
                    truncatedContent
            )
            true
        } else {
            false
        }
    }

    /**
     * Uses postValue, so it can be called off the main thread, and the values apply later; the
     * media model and draft name are adopted only when the draft carries an input passage model.
     */
    fun loadDraft(mediaModel: MediaModel?, draftModel: PsgToVideoDraftModel) {
        contentInput.postValue(draftModel.content)
        titleInput.postValue(draftModel.inputPsgModel?.title ?: "")
        urlInput.postValue(draftModel.url)
        draftModel.inputPsgModel?.let {
            val state = ExtractTextState.DEFAULT
            val request = PsgInfo(
                    it.title,
                    it.contents.map { content ->
                        PsgItem(
                                if (content.type == ContentType.TEXT) InputContentType.TEXT else InputContentType.IMG,
                                content.text,
                                content.imageUrl
                        )
                    }
            )
            extractState.postValue(Triple(state, request, null))
            textDraftHelper.draftName = mediaModel?.uuid
            this.mediaModel = mediaModel
        }
    }

    /**
     * An IP_EXPLAIN draft without a convertible video IP yields null; every other task type gets
     * an Ettm2VideoModel.
     */
    fun createVideoModel(draftModel: PsgToVideoDraftModel): IPsg2VideoModel? {
        return if (draftModel.taskType == TaskType.IP_EXPLAIN) {
            val ip: ipVideoClip.IP? = draftModel.videoIp?.let { convertVideoIp(it) }
            if (ip != null) {
                CmtScript2VideoModel(ip)
            } else {
                null
            }
        } else {
            Ettm2VideoModel()
        }
    }
}
