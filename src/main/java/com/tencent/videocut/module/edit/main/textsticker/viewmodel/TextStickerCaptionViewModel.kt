/*
 * Turns the audio of an edit into timed captions and caption stickers. Each start*Recognize method
 * picks one group of sources from the editor state: extracted audio, video track, recordings,
 * text-to-speech or music. It then either parses the music's own lyrics or calls extractAudio,
 * which mixes the sources into a cache file and hands it to fetchCaptions for speech recognition.
 * Results, progress and failures all reach the caller's AsrCallback, with CaptionData times in
 * microseconds, and running extraction ids and fetch processors are kept so cancelTasks can stop
 * them. buildCaptionSticker turns one CaptionData into a text sticker, and
 * notifyCaptionsRecognized dispatches stickers to the store.
 */
package com.tencent.videocut.module.edit.main.textsticker.viewmodel

import android.content.Context
import app.base.module.arch.viewmodel.BaseViewModel
import g.i.y.cache.CacheService
import app.clip.convert.getAudioDuration as duration
import app.clip.convert.toClipSource
import app.caption.download.CaptionData
import asr.callback.AsrCallback
import asr.model.TextWithTs
import app.download.stretch.generateStickerModel
import app.edit.effect.CacheFileHelper
import app.edit.effect.StickerUtils
import app.download.ui.DrawableIds
import app.edit.core.StringResources
import app.edit.state.EditState
import app.edit.action3.AddDefaultCaptionAction
import app.edit.action3.MessageAction
import app.util.PathUtils
import app.util.TimeUtil2
import g.i.y.lyric.LyricParseUtils
import g.i.y.lyric.Sentence
import g.i.y.lyric.SentenceList
import app.shared.media.processing.audio.extractor.AudioExtractListener
import app.shared.media.processing.audio.extractor.AudioExtractor
import tav.PagDecoder
import app.core.render.RenderHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.tavcut.model.PagEffectData
import com.tencent.videocut.base.edit.EditResourceImporter
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.base.edit.textsticker.aicaption.FetchAiCaptionProcessor
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import java.io.File

/**
 * 统一处理音源字幕提取功能
 */
class TextStickerCaptionViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {
    /**
     * Every FetchAiCaptionProcessor created by fetchCaptions stays here until cancelTasks releases
     * it and empties the list.
     */
    private val fetchProcessors: MutableList<FetchAiCaptionProcessor> = mutableListOf()
    /**
     * Task ids returned by audioExtractor.extract stay here until cancelTasks cancels each one and
     * empties the list.
     */
    private val extractTaskIds: MutableList<String> = mutableListOf()
    private val audioExtractor: AudioExtractor by lazy {
        RenderHelper.getAudioExtractor()
    }
    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }
    /**
     * The template at captionPagPath is decoded on the first buildCaptionSticker call and then
     * cached, including a null result, which makes every buildCaptionSticker call return null.
     */
    private val captionPagModel: PagEffectData? by lazy {
        PagDecoder.decode(captionPagPath)
    }

    /**
     * 开始识别分离音频的字幕
     */
    fun startExtractRecognize(context: Context, listener: AsrCallback) {
        extractAudio(getAudioClipSourcesByType(AudioModel.Type.EXTRACT), getAudioTimelinesByType(AudioModel.Type.EXTRACT), context, listener)
    }

    /**
     * 开始识别视频轨道的字幕
     */
    fun startVideoRecognize(context: Context, listener: AsrCallback) {
        extractAudio(getVideoClipSources(), getVideoTimelines(), context, listener)
    }

    /**
     * 开始识别录音（多音轨）的字幕
     */
    fun startRecordRecognize(context: Context, listener: AsrCallback) {
        extractAudio(getAudioClipSourcesByType(AudioModel.Type.RECORD), getAudioTimelinesByType(AudioModel.Type.RECORD), context, listener)
    }

    /**
     * 开始识别文本朗读（多音轨）的字幕
     */
    fun startTtsRecognize(context: Context, listener: AsrCallback) {
        extractAudio(getAudioClipSourcesByType(AudioModel.Type.TTS), getAudioTimelinesByType(AudioModel.Type.TTS), context, listener)
    }

    /**
     * 开始识别音乐（多音轨）的字幕
     * 若有音乐资源且已携带歌词，均可携带歌词一一转换为字幕（遇到解析问题，统一使用语音识别）
     * 若有音乐资源未携带歌词，提取出来并交由Asr进行识别
     * 若音乐资源出现重叠或经过变速处理，则统一处理成语音识别
     */
    fun startMusicRecognize(context: Context, listener: AsrCallback) {
        // Music items are kept in state order, because the overlap check below compares neighbours
        // by list position.
        val audios = selectState { it.mediaModel.audios }.filter { it.type == AudioModel.Type.MUSIC }

        // An item counts as overlapping when it ends after the next item in the list starts. For
        // example, a track at 0 µs lasting 5_000_000 µs followed by one at 4_000_000 µs marks the
        // first. Only adjacent pairs in list order are compared.
        val overlapAudios = audios.filterIndexed { index, audioModel ->
            audios.size > index + 1 && audioModel.startTimeInTimeline + audioModel.duration() > audios[index + 1].startTimeInTimeline
        }.toMutableList()
        // toCaptionDataList does not scale lyric times by speed, so any music at a speed other
        // than 1 takes the speech recognition branch.
        val noSpeedMusic = audios.all { it.speed == 1f }

        if (overlapAudios.isEmpty() && noSpeedMusic) {
            // A single music item whose lyric text is present but empty sends all music through
            // speech recognition instead of lyric parsing.
            val useAsr = audios.any { it.lyricInfo?.strLyric?.isEmpty() == true }
            if (useAsr) {
                Logger.d(TAG, "存在一首歌的没有歌词信息，统一走语音识别逻辑")
                extractAudio(getAudioClipSourcesByType(AudioModel.Type.MUSIC), getAudioTimelinesByType(AudioModel.Type.MUSIC), context, listener)
            } else {
                recognizeLyricAudios(audios, context, listener)
            }
        } else {
            Logger.d(TAG, "有多首音乐出现重叠或者有音乐经过变速处理，统一走语音识别逻辑")
            extractAudio(getAudioClipSourcesByType(AudioModel.Type.MUSIC), getAudioTimelinesByType(AudioModel.Type.MUSIC), context, listener)
        }
    }

    /**
     * Converts one music item's parsed lyric sentences into timeline captions in microseconds,
     * keeping only lines that touch the selected part of the song. Sentence times are
     * song-relative milliseconds, so each start is shifted by the music's timeline position minus
     * its selection start.
     */
    private fun toCaptionDataList(lyricInfoList: SentenceList, audioModel: AudioModel): List<CaptionData> {
        // Example: a line at 10_000 ms, with the music placed at 2_000_000 µs and its selection
        // starting at 5_000_000 µs, lands at 10_000_000 + 2_000_000 − 5_000_000 = 7_000_000 µs.
        val lyricStartOffset: (Sentence) -> Long = {
            TimeUtil2.millisToMicros(it.startTimeValue) + audioModel.startTimeInTimeline - audioModel.selectStartTime
        }
        val lyricDuration: (Sentence) -> Long = {
            TimeUtil2.millisToMicros(it.durationValue)
        }
        // End of the selection in song-relative microseconds, passed to isLineInSelection as the
        // right bound.
        val selectEndTime = audioModel.selectStartTime + audioModel.selectDuration

        val captionList = lyricInfoList.sentences
            .filter {
                val lyricEndTime = TimeUtil2.millisToMicros(it.startTimeValue + it.durationValue)
                isLineInSelection(it, audioModel, lyricEndTime, selectEndTime)
            }
            .map {
                var lyricStartTime = lyricStartOffset(it)
                // Clamping subtracts from the duration. For example,
                // a line at 1_500_000 µs with the music placed at 2_000_000 µs starts at 2_000_000
                // and loses 500_000 µs.
                var lyricDurationUs = lyricDuration(it)
                // 歌词开始于音乐在时间轴上的起点之前时，截掉超出的部分
                if (lyricStartTime < audioModel.startTimeInTimeline) {
                    lyricDurationUs -= audioModel.startTimeInTimeline - lyricStartTime
                    lyricStartTime = audioModel.startTimeInTimeline
                }
                CaptionData(
                    content = it.sentenceText ?: "",
                    startTimeUs = lyricStartTime,
                    durationUs = lyricDurationUs
                )
            }

        return captionList
    }

    /**
     * Checks whether a lyric line overlaps the song's selected range, using song-relative
     * microseconds. The line qualifies if it straddles the selection start, lies fully inside the
     * range, or straddles the selection end.
     */
    private fun isLineInSelection(sentence: Sentence, audioModel: AudioModel, end: Long, musicEndTime: Long): Boolean {
        val start = TimeUtil2.millisToMicros(sentence.startTimeValue)
        // With this one-microsecond offset the right-side case needs start < musicEndTime, so a
        // line starting exactly at the selection end is not taken by that case.
        val offset = 1L
        return (start <= audioModel.selectStartTime && end > audioModel.selectStartTime) // 左相交
            || (start >= audioModel.selectStartTime && end <= musicEndTime) // 包含
            || (start + offset <= musicEndTime && end > musicEndTime) // 右相交
    }

    /**
     * Builds captions from every music item's lyrics and reports them in a single onResult once
     * all items succeed. The first item whose lyrics fail to parse, or yield no lines, sends the
     * whole music group to extractAudio. The return then leaves this function, so later items are
     * not parsed and captions already gathered are dropped.
     */
    private fun recognizeLyricAudios(audios: List<AudioModel>, context: Context, callback: AsrCallback) {
        // Counts down once per converted item; onResult is called only when it reaches zero.
        var count = audios.size
        val allLines = mutableListOf<CaptionData>()
        audios.forEach { audioModel ->
            LyricParseUtils
                .parse(audioModel.lyricInfo?.strLyric, audioModel.lyricInfo?.strFormat == "QRC")
                ?.let {
                    toCaptionDataList(it, audioModel)
                }
                ?.also { captionData ->
                    if (captionData.isEmpty()) {
                        Logger.d(TAG, "出现一首歌，歌词数据转换失败，走语音识别逻辑。音乐id: ${audioModel.uuid}")
                        extractAudio(getAudioClipSourcesByType(AudioModel.Type.MUSIC), getAudioTimelinesByType(AudioModel.Type.MUSIC), context, callback)
                        return
                    } else {
                        Logger.d(TAG, "歌词解析成功")
                    }
                    // 将该句歌词延长至音乐在时间轴上的结束位置
                    val lastLyric = captionData.last()
                    // Only the last caption is changed. Its end is moved to the music's end on
                    // the timeline (startTimeInTimeline + selectDuration).
                    lastLyric.durationUs = audioModel.selectDuration + audioModel.startTimeInTimeline - lastLyric.startTimeUs
                    allLines.addAll(captionData)
                    count--
                    if (count == 0) {
                        callback.onResult(allLines)
                    }
                } ?: run {
                Logger.d(TAG, "出现一首歌，歌词解析失败，走语音识别逻辑。音乐id: ${audioModel.uuid}")
                extractAudio(getAudioClipSourcesByType(AudioModel.Type.MUSIC), getAudioTimelinesByType(AudioModel.Type.MUSIC), context, callback)
                return
            }
        }
    }

    /**
     * True when at least one media clip's resource is a video; clips with a null resource do not
     * count.
     */
    fun isAddVideoEnable(): Boolean {
        return selectState { it.mediaModel.mediaClips }.any { it.resource?.type == MediaType.VIDEO }
    }

    /**
     * True when the audio list holds at least one item of the given type, which is the same type
     * filter the recognize methods apply.
     */
    fun isItemEnableByType(type: AudioModel.Type): Boolean {
        return selectState { it.mediaModel.audios }.any { it.type == type }
    }

    /**
     * Releases every caption fetch processor and cancels every extraction task started here. Both
     * lists are then emptied, so a second call finds nothing to stop.
     */
    fun cancelTasks() {
        fetchProcessors.forEach {
            it.release()
        }
        fetchProcessors.clear()

        extractTaskIds.forEach {
            audioExtractor.cancel(it)
        }
        extractTaskIds.clear()
    }

    /**
     * Returns one Timeline per audio item of the type, carrying only its timeline start. It
     * filters the same audio list by the same type as getAudioClipSourcesByType.
     */
    private fun getAudioTimelinesByType(type: AudioModel.Type): List<Timeline> {
        return selectState { it.mediaModel.audios }
            .filter { it.type == type }
            .map {
                val timeRange = TimeRange(
                    startTime = it.startTimeInTimeline // 借用start_time 表示timeline的起始位置
                )
                Timeline(range = timeRange)
            }
    }

    /**
     * Audio items whose toClipSource result is null are dropped from the list.
     */
    private fun getAudioClipSourcesByType(type: AudioModel.Type): List<ClipSource> {
        return selectState { it.mediaModel.audios }
            .filter { it.type == type }
            .map {
                it.toClipSource()
            }.mapNotNull { it }
            .toMutableList()
    }

    /**
     * Builds a clip source for each video-track item at full volume. The type is VIDEO when the
     * item's type equals MediaType.VIDEO's ordinal, and PHOTO otherwise.
     */
    private fun getVideoClipSources(): List<ClipSource> {
        return selectState { it.timeLineState.videoTrackData.videoTrackModelList }
            .toMutableList()
            .map {
                // 如果是video则创建video，如果是photo则创建PHOTO类型
                val type = if (it.type == MediaType.VIDEO.ordinal) ClipSource.ClipType.VIDEO else ClipSource.ClipType.PHOTO
                // Speed is original duration over scaled duration, so 10_000 over 5_000 gives 2.0.
                // A zero scaled duration falls back to 1 instead of dividing.
                val videoScale = if (it.timeData.scaleDuration != 0L) {
                    it.timeData.duration / it.timeData.scaleDuration.toFloat()
                } else {
                    1f
                }
                ClipSource(
                    uuid = it.uuid,
                    path = it.path,
                    type = type,
                    duration = it.timeData.duration,
                    speed = videoScale,
                    volume = 1f
                )
            }
    }

    /**
     * Only timeline entries whose type is "VideoSource" are passed to the extractor alongside
     * getVideoClipSources.
     */
    private fun getVideoTimelines(): List<Timeline> {
        return selectState { it.timeLineState.totalTimeline }
            .filter { it.type == "VideoSource" }
    }

    /**
     * Starts one extraction job that mixes the given sources at their timeline positions into a
     * new cache file. On success the output path goes to fetchCaptions, so recognition runs only
     * after a finished extraction. Progress is forwarded unchanged, and an extraction failure is
     * reported with code 10.
     */
    private fun extractAudio(clipSources: List<ClipSource>, timelines: List<Timeline>, context: Context, callback: AsrCallback) {
        val extractTaskId = audioExtractor.extract(
            clipSources = clipSources,
            timelines = timelines,
            audioOutputFile = CacheFileHelper.buildCacheFilePath(cacheService, context),
            listener = object : AudioExtractListener {
                // Set in onStart and used only to log how long the extraction took.
                var startTime = 0L

                override fun onStart() {
                    startTime = System.currentTimeMillis()
                    callback.onComplete()
                }

                override fun onSuccess(audioPath: String) {
                    Logger.i(TAG, "Extract audio success, audioPath = $audioPath, extract duration = ${System.currentTimeMillis() - startTime}")
                    fetchCaptions(audioPath, context, callback)
                }

                override fun onFailed(errCode: Int, errMsg: String) {
                    Logger.i(TAG, "Extract audio failed, errMsg = $errMsg, errCode = $errCode")
                    callback.onFailed(10, errMsg)
                }

                override fun onProgress(process: Int) {
                    callback.onProgress(process)
                }
            }
        )
        // The id is recorded so cancelTasks can stop this job.
        extractTaskIds.add(extractTaskId)
    }

    /**
     * Sends an extracted audio file to a new FetchAiCaptionProcessor and converts the returned
     * timed text into CaptionData. On both success and failure, the callback hears the outcome
     * first, and then the audio file and its split parts are deleted.
     */
    private fun fetchCaptions(audioPath: String, context: Context, callback: AsrCallback) {
        val fetchProcessor = FetchAiCaptionProcessor()
        // The processor is registered before fetching starts, so cancelTasks can release it while
        // the request is still running.
        fetchProcessors.add(fetchProcessor)
        fetchProcessor.fetchFromPath(audioPath, context, object : FetchAiCaptionProcessor.Callback2 {
            override fun onStart() {
                System.currentTimeMillis()
                callback.onComplete()
            }

            override fun onProgress(process: Int) {
                callback.onProgress(process)
            }

            override fun onSuccess(captionList: List<TextWithTs>?) {
                // Recognizer timestamps are multiplied by 1000 into microseconds. For example,
                // start 1_200 and stop 3_000 give startTimeUs 1_200_000 and durationUs 1_800_000.
                val captionDataList = captionList?.map {
                    CaptionData(
                        content = it.text,
                        startTimeUs = it.startTimeStamp * 1000L,
                        durationUs = (it.stopTimeStamp - it.startTimeStamp) * 1000L
                    )
                }
                // A null or empty recognizer list is reported as failure code 11 rather than as an
                // empty result.
                if (captionDataList.isNullOrEmpty()) {
                    callback.onFailed(11, "回包音频信息是空的")
                } else {
                    callback.onResult(captionDataList)
                }
                // 删除裁剪的音频文件
                CacheFileHelper.clearCaptionSplitAudio(cacheService, context, PathUtils.getFileName(audioPath))
                CacheFileHelper.deleteAudioFile(audioPath)
            }

            override fun onFailed(errCode: Int, errMsg: String) {
                Logger.e(TAG, "Caption fetch failed errCode: $errCode, errMsg: $errMsg")
                callback.onFailed(errCode, errMsg)
                // 删除裁剪的音频文件
                CacheFileHelper.clearCaptionSplitAudio(cacheService, context, PathUtils.getFileName(audioPath))
                CacheFileHelper.deleteAudioFile(audioPath)
            }
        })
    }

    /**
     * Dispatches the caption stickers to the store, then a message with the recognized-caption
     * string. A null context gives an empty message.
     */
    fun notifyCaptionsRecognized(stickerModels: List<StickerModel>, context: Context?) {
        dispatch(AddDefaultCaptionAction(stickerModels))
        dispatch(MessageAction(context?.getString(StringResources.recognize_caption) ?: ""))
    }

    /**
     * Creates a text sticker for one caption from the decoded PAG template, or returns null when
     * the template or the generated model is missing. A new layer index is taken from
     * StickerLayerIndexManager whenever the template decoded.
     */
    fun buildCaptionSticker(captionData: CaptionData, source: StickerModel.CaptionSource): StickerModel? {
        val targetStickerModel = captionPagModel?.generateStickerModel(StickerLayerIndexManager.nextIndex())
        val renderSize = selectState { it.mediaModel.backgroundModel }?.renderSize
        // With a known render size, the template is enlarged to 1.9 on both axes and then passed
        // to StickerUtils.fitStickerScale for that size. Without one, the template's own scale is
        // kept.
        val scaledStickerModel = if (renderSize != null) {
            targetStickerModel?.copy(
                widthScale = 1.9f,
                heightScale = 1.9f
            )?.let { StickerUtils.fitStickerScale(it, renderSize) }
        } else {
            targetStickerModel
        }

        scaledStickerModel ?: return null
        // Places the sticker at translateX 0 and translateY -0.85. Every text item gets the
        // caption text and an empty font path, and the sticker spans exactly the caption's start
        // and duration on the timeline.
        return scaledStickerModel.copy(
            translateX = 0f,
            translateY = -0.85f,
            textItems = scaledStickerModel.textItems.map {
                it.copy(
                    text = captionData.content,
                    fontPath = ""
                )
            },
            startTimeOnTimeLine = captionData.startTimeUs,
            duration = captionData.durationUs,
            type = StickerModel.Type.TEXT,
            materialId = "default_material",
            captionInfo = StickerModel.CaptionInfo(source = source),
            iconRes = getCaptionIconRes(source),
            layoutMode = "text_fit"
        )
    }

    /**
     * Chooses the timeline icon by caption source; any source not listed gets the same
     * original-sound icon as VIDEO.
     */
    private fun getCaptionIconRes(captionSource: StickerModel.CaptionSource) = when (captionSource) {
        StickerModel.CaptionSource.MUSIC -> {
            DrawableIds.icon_text_timeline_music
        }

        StickerModel.CaptionSource.VIDEO -> {
            DrawableIds.icon_text_timeline_original_sound
        }

        StickerModel.CaptionSource.SEPARATE -> {
            DrawableIds.icon_text_timeline_audio
        }

        StickerModel.CaptionSource.RECORD -> {
            DrawableIds.icon_text_timeline_recording
        }

        else -> {
            DrawableIds.icon_text_timeline_original_sound
        }
    }

    companion object {
        private const val TAG = "TextStickerRecognizingViewModel"
        /**
         * Template path, built by joining the editor resource directory, "sticker_res" and
         * "main.pag".
         */
        private val captionPagPath = EditResourceImporter.getResourceDir() + File.separator + "sticker_res" + File.separator + "main.pag"
    }
}
