/*
 * Turns the audio clip selected on the timeline into an editable list of spoken captions and cuts
 * the audio to match when captions are deleted. startCaptionFetch must run first: it stores a copy
 * of the selected clip in currentAudio and seeds audioModels with it, then extractAudio renders
 * the clip to a file and fetchCaption runs speech recognition on it, reporting through the
 * AsrCallback. toCaptionItems turns the results into caption items plus blank items for silences
 * longer than INTERVAL. removeCaptions then splits audioModels around the deleted time ranges, and
 * compositeAudios with dispatchCompositing renders those pieces into one file and hands it to the
 * store.
 */
package com.tencent.videocut.module.edit.main.audio.comment

import android.content.Context
import androidx.lifecycle.LiveData
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.textsticker.aicaption.FetchAiCaptionProcessor
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.MutableLiveData
import app.base.module.arch.viewmodel.BaseViewModel
import g.i.y.cache.CacheService
import app.caption.download.CaptionData
import asr.callback.AsrCallback
import asr.model.TextWithTs
import galtavia.AudioWaveTrackModel
import galtavia.toAudioWaveTrackModel
import app.edit.effect.CacheFileHelper
import com.tencent.videocut.utils.VideoUtils
import app.clip.convert.getAudioDuration
import app.clip.convert.toClipSource
import app.edit.state.EditState
import app.edit.action3.AbandonCaptionModifyAction
import app.edit.action3.CompostingAudiosAction
import app.edit.action3.DelAudioListAction
import app.edit.action3.DelCaptionAction
import app.edit.action3.FragmentNavAction
import caption.CaptionItemData
import app.util.PathUtils
import app.util.TimeUtil2
import app.shared.media.processing.audio.extractor.AudioExtractListener
import tav.PagDecoder
import java.util.UUID

class CommentFastCutViewModel(store: Store<EditState>, val playerRepository: PlayerProgressRepository) :
    BaseViewModel<EditState, Store<EditState>>(store) {
    companion object {
        private const val TAG = "CommentFastCutViewModel"
        private const val INTERVAL = 200000L // 两条字幕的间隔大于200ms时，插入空白
    }

    interface ExportListener {
        fun onFinish(audioPath: String) // 完成合成
    }

    // 词条数量
    var captionCount = 0
    /**
     * Created on first use and shared by the recognition extraction and the final compositing; its
     * task ids are kept so cancelTasks can stop them.
     */
    private val audioExtractor by lazy { PagDecoder.createAudioExtractor() }
    private val extractTaskIds = mutableListOf<String>()
    private val cacheService by lazy { Router.getService(CacheService::class.java) }
    /**
     * Every processor created by fetchCaption stays here until cancelTasks releases it.
     */
    private val fetchProcessors = mutableListOf<FetchAiCaptionProcessor>()
    /**
     * Holds the content of the non-blank captions, in order; joinedCaptionNames builds the
     * dispatched text from it.
     */
    private val selectedCaptionNames = mutableListOf<String>()

    /**
     * Stays an empty AudioModel until startCaptionFetch runs; its startTimeInTimeline is the
     * origin that caption times and segment timelines are measured from.
     */
    private var currentAudio = AudioModel()

    /**
     * The audio segments being edited; starts as the one selected clip and is rebuilt on each
     * partial deletion.
     */
    private val audioModels = mutableListOf<AudioModel>()

    /**
     * setValue is used on this LiveData, so toCaptionItems and clearCaptions must run on the main
     * thread.
     */
    private val captionReadyData = MutableLiveData<Boolean>()

    // 字词识别状态
    val captionReady: LiveData<Boolean>
        get() = captionReadyData

    fun removeCaptions(delCaptionList: List<CaptionItemData>) {
        // captionCount includes blank gap items, so the whole list counts as deleted only when the
        // gaps are selected as well.
        if (delCaptionList.size == captionCount) {
            // 全部删除
            clearCaptions()
        } else {
            // 部分删除
            captionCount -= delCaptionList.size
            // List.remove drops only the first match, so one name is removed per deleted caption
            // even when words repeat.
            delCaptionList.forEach {
                if (selectedCaptionNames.contains(it.content)) {
                    selectedCaptionNames.remove(it.content)
                }
            }
            val audio = currentAudio
            val audioStartTime = audio.startTimeInTimeline
            // Deleted ranges are relative to the start of the audio because the recognised file
            // was extracted with a timeline starting at 0; they are shifted to timeline time
            // below.
            val mergeList = delCaptionList.mergeCaptionRange()
            val newAudios = mutableListOf<AudioModel>()
            // Example: a segment at 1,000,000 with selectDuration 5,000,000 and one merged range
            // (500,000, 1,000,000) gives a front clip of 500,000, then a tail that skips 1,000,000
            // of source, lasts 4,000,000 and starts at 1,500,000, so the gap closes up.
            audioModels.forEach { audioModel ->
                mergeList.forEachIndexed { index, delItem ->
                    val item = delItem.copy(
                        first = delItem.first + audioStartTime,
                        second = delItem.second + audioStartTime
                    )
                    // Only ranges that end before this segment's end cut it; otherwise the segment
                    // is added as it is.
                    if (item.second < audioModel.startTimeInTimeline + audioModel.getAudioDuration()) {
                        // The part before the first deleted range is kept once, with the same uuid
                        // and start and a shortened selectDuration.
                        if (index == 0) { // 只有第一次才考虑前置音频
                            val frontClip = audioModel.copy(
                                selectDuration = item.first - audioModel.startTimeInTimeline
                            )
                            newAudios.add(frontClip)
                        }

                        // delLen is how far into the segment the deleted range ends, so the tail's
                        // source start moves forward by that amount.
                        val delLen = item.second - audioModel.startTimeInTimeline
                        val modifyAudio = audioModel.copy(
                            uuid = UUID.randomUUID().toString(),
                            selectStartTime = audioModel.selectStartTime + delLen,
                            selectDuration = if (index < mergeList.size - 1) {
                                // The tail runs up to the next deleted range, which is still
                                // relative to the audio start, or to the end of the segment's
                                // selection for the last range.
                                mergeList[index + 1].first - (item.second - audioModel.startTimeInTimeline)
                            } else {
                                // 到达最后一条字幕
                                audioModel.selectDuration - (item.second - audioModel.startTimeInTimeline)
                            },
                            startTimeInTimeline = item.first
                        )

                        newAudios.add(modifyAudio)
                    } else {
                        // 是没有被裁剪过的音频，直接加入
                        newAudios.add(audioModel)
                    }
                }
            }

            audioModels.clear()
            audioModels.addAll(newAudios)

            // The store gets the whole rebuilt segment list.
            dispatch(DelCaptionAction(audioModels))
        }
    }

    /**
     * 字词段落合并
     * [起点][终点]
     */
    fun List<CaptionItemData>.mergeCaptionRange(): List<Pair<Long, Long>> {
        // Example with INTERVAL 200,000: captions (0, len 100,000), (250,000, len 100,000),
        // (600,000, len 50,000) give (0, 350,000) and (600,000, 650,000), because the gaps are
        // 150,000 and 250,000.
        val list = mutableListOf<Pair<Long, Long>>()
        var index = 0

        while (index < size) {
            // 寻找合并段的终点位置
            val itemIndex = index
            // index++ steps past the first caption of the group, so the inner loop starts at the
            // next one.
            var end = this[index].position + this[index++].duration
            // Each caption is only compared with the end of the group so far, so input is expected
            // in position order.
            while (index < size && this[index].position - end <= INTERVAL) {
                // 与上一段字词间隔小于等于200ms
                end = this[index].position + this[index].duration
                index += 1
            }

            list.add(Pair(this[itemIndex].position, end))
        }

        return list
    }


    /**
     * Sends the stored clip's uuid and original selectDuration together with every segment uuid so
     * the store can return to the unedited clip.
     */
    fun abandonCaptionModify() {
        val id = currentAudio.uuid
        val duration = currentAudio.selectDuration
        dispatch(AbandonCaptionModifyAction(id, duration, audioModels.map { it.uuid }))
    }

    /**
     * 清空所有字词口播音频
     */
    fun clearCaptions() {
        // Resets the caption state so a new recognition starts from nothing.
        this.captionCount = 0
        captionReadyData.value = false
        this.selectedCaptionNames.clear()
        // Every segment, including the original clip added by startCaptionFetch, is removed from
        // the store before the list is emptied.
        dispatch(DelAudioListAction(audioModels.map { it.uuid }))
        audioModels.clear()
    }

    /**
     * 导航到Caption Fragment
     */
    fun navigateToFragment() {
        dispatch(FragmentNavAction(CommentFastCutFragment::class.java))
    }

    /**
     * 计算口播总时长
     */
    fun totalDuration(): Long {
        // Sums getAudioDuration over the segments; an empty list gives 0.
        return audioModels.fold(0L) { acc, audioModel ->
            acc + audioModel.getAudioDuration()
        }
    }

    /**
     * Wave tracks are positioned relative to the original clip start, so a segment at the clip's
     * own start draws at 0.
     */
    fun audioWaveTracks(): List<AudioWaveTrackModel> {
        return audioModels.map { command ->
            command.toAudioWaveTrackModel().copy(
                startTimeInTimeline = command.startTimeInTimeline - currentAudio.startTimeInTimeline
            )
        }
    }

    /**
     * Segments whose toClipSource returns null are left out.
     */
    fun clipSources(): List<ClipSource> {
        val clipSources = mutableListOf<ClipSource>()
        audioModels.forEach { command ->
            command.toClipSource()?.let { clipSource ->
                clipSources.add(clipSource)
            }
        }

        return clipSources
    }

    /**
     * Uses the same offset as audioWaveTracks, so the composited file starts where the original
     * clip started.
     */
    fun timelines(): List<Timeline> {
        val timeLines = audioModels.map { command ->
            Timeline(
                range = TimeRange(
                    startTime = command.startTimeInTimeline - currentAudio.startTimeInTimeline
                )
            )
        }

        return timeLines
    }

    /**
     * 获取当前选中的音频
     */
    fun getCurrentAudio(): AudioModel? {
        // The id of the timeline's selected item; null when nothing is selected.
        val currentAudioUid = select { store ->
            store.timeLineState.selectedItem?.id
        }

        // Returns null when no audio in the media model has the selected id.
        return select { store ->
            store.mediaModel.audios
        }.firstOrNull { audioModel ->
            audioModel.uuid == currentAudioUid
        }
    }

    fun joinedCaptionNames(): String {
        val builder = StringBuilder()
        (0 until selectedCaptionNames.size).forEach { i ->
            builder.append(selectedCaptionNames[i])
            // A separator follows every name, and the last two characters are cut off below, so
            // ["a", "b"] gives "a, b".
            builder.append(", ")
        }

        if (builder.isEmpty()) {
            return ""
        }

        // Reached only with at least one name, so the trailing separator is always there to
        // remove.
        return builder.substring(0, builder.length - 2)
    }

    /**
     * True when the selected audio is gone or its duration no longer equals the stored copy's.
     */
    fun isAudioChanged(): Boolean {
        val newAudio = getCurrentAudio()

        return {
            newAudio == null || newAudio.getAudioDuration() != currentAudio.getAudioDuration()
        }()
    }

    /**
     * Releases every recognition processor and cancels every extraction started by extractAudio,
     * then forgets them.
     */
    fun cancelTasks() {
        // 提取字词的任务
        fetchProcessors.forEach { fetchAiCaptionProcessor -> fetchAiCaptionProcessor.release() }
        fetchProcessors.clear()
        // 提取音频的任务
        for (taskId in extractTaskIds) {
            audioExtractor.cancel(taskId)
        }

        extractTaskIds.clear()
    }

    /**
     * 开始口播识别
     */
    fun startCaptionFetch(context: Context, listener: AsrCallback) {
        // The selected clip is read from the store when the call is made; with no selection the
        // listener gets code -1 and nothing else changes.
        val currentAudio = getCurrentAudio()
        if (currentAudio == null) {
            listener.onFailed(-1, "no selected audio found")
            return
        }

        // The stored copy carries only uuid, path, start, speed, orgPath and selectDuration; every
        // other field keeps its default.
        this.currentAudio = currentAudio.toEditableAudio()
        // The store's own model is added as the first segment that later deletions split.
        audioModels.add(currentAudio)

        // The clip is rendered with a timeline starting at 0, so recognition timestamps count from
        // the clip's start.
        extractAudio(
            listOfNotNull(currentAudio.toClipSource()),
            listOf(Timeline(range = TimeRange(startTime = 0L))),
            context,
            listener
        )
    }

    fun AudioModel.toEditableAudio(): AudioModel {
        return AudioModel(
            uuid = uuid,
            path = path,
            startTimeInTimeline = startTimeInTimeline,
            speed = speed,
            orgPath = orgPath,
            selectDuration = selectDuration
        )
    }

    fun extractAudio(
        clipSources: List<ClipSource>,
        timelines: List<Timeline>,
        context: Context,
        listener: AsrCallback
    ) {
        // The extractor returns a task id right away; the result arrives later through the
        // listener.
        val extractTaskId = audioExtractor.extract(
            clipSources,
            timelines,
            CacheFileHelper.buildCacheFilePath(cacheService, context),
            object : AudioExtractListener {
                // A successful extraction leads straight into recognition on the produced file.
                override fun onSuccess(audioPath: String) {
                    // 音频分离成功， 开始提取字词
                    fetchCaption(audioPath, context, listener)
                }

                override fun onStart() {
                    System.currentTimeMillis()
                    listener.onComplete()
                }

                // Extraction errors reach the caller as code 10, with the original code only in
                // the log.
                override fun onFailed(errCode: Int, errMsg: String) {
                    Logger.e(TAG, "Extract audio failed, errMsg = $errMsg, errCode = $errCode")
                    listener.onFailed(10, errMsg)
                }

                override fun onProgress(currentProgress: Int) {
                    listener.onProgress(currentProgress)
                }
            }
        )

        // Recorded so cancelTasks can stop this extraction.
        extractTaskIds.add(extractTaskId)
    }

    fun fetchCaption(
        audioPath: String,
        context: Context,
        listener: AsrCallback
    ) {
        // Registered before the fetch starts so cancelTasks can release it while it runs.
        val fetchProcessor = FetchAiCaptionProcessor().apply {
            fetchProcessors.add(this)
        }

        // 开始提取字词
        fetchProcessor.fetchFromPath(audioPath, context, object : FetchAiCaptionProcessor.Callback2 {
            override fun onStart() {
                System.currentTimeMillis()
                listener.onComplete()
            }

            override fun onProgress(currentProgress: Int) {
                listener.onProgress(currentProgress)
            }

            override fun onFailed(errCode: Int, errMsg: String) {
                listener.onFailed(errCode, errMsg)
                CacheFileHelper.clearCaptionSplitAudio(cacheService, context, PathUtils.getFileName(audioPath))
                CacheFileHelper.deleteAudioFile(audioPath)
            }

            // Success and failure both delete the extracted audio file and its cache entry after
            // the listener has been called.
            override fun onSuccess(dateList: List<TextWithTs>?) {
                val captionDataList = if (dateList == null) null else {
                    // Timestamps are scaled by 1000 into the microsecond fields: start 1,200 and
                    // stop 1,850 give startTimeUs 1,200,000 and durationUs 650,000.
                    List(dateList.size) { i ->
                        CaptionData(
                            content = dateList[i].text,
                            startTimeUs = dateList[i].startTimeStamp * 1000L,
                            durationUs = (dateList[i].stopTimeStamp - dateList[i].startTimeStamp) * 1000L
                        )
                    }
                }

                // A null result reaches the listener as an empty list.
                listener.onResult(captionDataList.orEmpty())

                // 拿到最后的返回结果，清除缓存
                CacheFileHelper.clearCaptionSplitAudio(cacheService, context, PathUtils.getFileName(audioPath))
                CacheFileHelper.deleteAudioFile(audioPath)
            }

        })
    }

    /**
     * Example with a 3,000,000 clip and captions at 500,000 (len 1,000,000) and 1,600,000 (len
     * 400,000): blank (0, 500,000), caption, caption, blank (2,000,000, 1,000,000); the 100,000
     * gap gets no blank, giving five items with captionCount 5.
     */
    fun List<CaptionData>?.toCaptionItems(): List<CaptionItemData> {
        // With no captions the whole clip is one blank item, and the early return leaves
        // captionCount, the names and captionReady as they were.
        if (this == null || isEmpty()) {
            // 数据为空，添加spacing
            return listOf(createCaption(0, currentAudio.getAudioDuration()))
        }

        var curPositionUs = 0L
        val captionDataList = mutableListOf<CaptionItemData>()
        for (i in 0 until this.size) {
            // 首条字幕前的空白超过间隔时，插入空白
            if (i == 0 && this[i].startTimeUs > INTERVAL) {
                // The leading blank starts at 0, so its duration equals the first caption's start.
                captionDataList.add(createCaption(curPositionUs, this[i].startTimeUs))
            }

            // 添加字幕词条
            captionDataList.add(
                CaptionItemData(
                    position = this[i].startTimeUs,
                    duration = this[i].durationUs,
                    isEmpty = false,
                    content = this[i].content
                )
            )

            curPositionUs = this[i].startTimeUs + this[i].durationUs

            // Gaps between captions and after the last one get a blank item only when longer than
            // INTERVAL; shorter silences stay inside no item.
            if (i < this.size - 1) {
                // 不是最后一条字幕
                val captionIntervalTimeUs = this[i + 1].startTimeUs - curPositionUs
                if (captionIntervalTimeUs > INTERVAL) {
                    captionDataList.add(createCaption(curPositionUs, captionIntervalTimeUs))
                }
            } else {
                // 最后一条字幕到音频结尾的剩余时间
                val remainTime = currentAudio.getAudioDuration() - curPositionUs
                if (remainTime > INTERVAL) {
                    // 插补剩余的字词空白时间
                    captionDataList.add(createCaption(curPositionUs, remainTime))
                }
            }
        }

        // Blank items are counted too, matching the comparison in removeCaptions.
        captionCount = captionDataList.size
        // Names are appended to the existing list.
        selectedCaptionNames.addAll(captionDataList.filter { !it.isEmpty }.map { it.content })
        captionReadyData.value = true

        return captionDataList
    }

    /**
     * Blank items are marked isEmpty and labelled through formatDuration rather than with
     * recognised text.
     */
    fun createCaption(start: Long, duration: Long): CaptionItemData {
        return CaptionItemData(
            position = start,
            duration = duration,
            isEmpty = true,
            content = formatDuration(duration)
        )
    }

    fun formatDuration(duration: Long): String {
        return String.format("", TimeUtil2.microsToSecondsF(duration.toFloat()))
    }

    /**
     * Renders the segments to one file using the offsets from timelines(); failures are logged and
     * still end in onFinish, so the caller gets one callback either way.
     */
    fun compositeAudios(listener: ExportListener) {
        audioExtractor.extract(
            clipSources(),
            timelines(),
            CacheFileHelper.buildCacheFilePath(cacheService, suffix = ""),
            object : AudioExtractListener {
                override fun onStart() {
                }

                override fun onSuccess(audioPath: String) {
                    listener.onFinish(audioPath)
                }

                override fun onFailed(errCode: Int, errMsg: String) {
                    Logger.w(TAG, "compositing audios failed, errMsg = $errMsg, errCode = $errCode")
                    listener.onFinish("")
                }

                override fun onProgress(currentProgress: Int) {
                }

            }
        )
    }

    /**
     * Expects the path produced by compositeAudios; its real duration is read from the file.
     */
    fun dispatchCompositing(audioPath: String) {
        val duration = VideoUtils.getAudioDurationUs(audioPath)
        // Ties the new file to the original clip's uuid, uses the joined caption names as its text
        // and lists the segment uuids so the store can drop them.
        dispatch(
            CompostingAudiosAction(
                audioId = currentAudio.uuid,
                path = audioPath,
                duration = duration,
                text = joinedCaptionNames(),
                tmpAudioIdList = audioModels.map { it.uuid }
            )
        )
    }

}
