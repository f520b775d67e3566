package com.tencent.videocut.template.edit.main.record

import android.content.Context
import app.base.module.arch.viewmodel.BaseViewModel
import app.caption.download.CaptionData
import app.clip.convert.AudioDurationUtils
import app.edit.action.NoOpAction
import app.edit.action.ResetAction
import app.edit.action2.ChangePlayerStatusAction
import app.edit.effect.CacheFileHelper
import app.editor.state.TemplateEditState
import app.thread.MainThreadDispatcher
import asr.callback.AsrCallback
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.base.edit.caption.callback.CaptionCallback
import com.tencent.videocut.base.edit.record.AudioRecordTask
import com.tencent.videocut.base.edit.textsticker.aicaption.MediaAiCaptionFetcher
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import com.tencent.videocut.template.edit.quaverio.actioncreator.addRecordActionCreator
import com.tencent.videocut.template.edit.quaverio.actioncreator.changeRecordDurationCreator
import com.tencent.videocut.template.edit.quaverio.actioncreator.filterRecordAudios
import g.i.y.cache.CacheService
import java.util.UUID

/**
 * Records the voice of the template's record range: each take is a record audio that starts at the
 * player position and grows while the microphone delivers data. Also recognizes the recorded
 * voice as captions built from the template's record caption sticker.
 */
class RecordViewModel(
    store: Store<TemplateEditState>,
    private val playerRepo: PreviewProgressRepository
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    private val cacheService: CacheService by lazy { Router.getService(CacheService::class.java) }
    private val aiFetcher by lazy { MediaAiCaptionFetcher() }
    private var recordTask: AudioRecordTask? = null

    // The take being recorded, null until its first audio data arrives
    private var recordingAudio: AudioModel? = null

    /**
     * The record audios that lie in the template's record range.
     */
    val audioModelToRecord: List<AudioModel>
        get() = filterRecordAudios(
            select { it.mediaModel.audios },
            select { it.templateModel.template?.extraInfo?.recordTimeRange },
            select { it.templateModel.template?.resource?.audioItems }
        )

    /**
     * True when the record audios differ from [lastRecords], the ones saved before this take.
     */
    fun partUseService(lastRecords: List<AudioModel>): Boolean = audioModelToRecord != lastRecords

    /**
     * True when a record audio already covers [positionUs], so recording there replaces it.
     */
    fun isReplaceList(positionUs: Long): Boolean = audioModelToRecord.any {
        positionUs >= it.startTimeInTimeline && positionUs < it.startTimeInTimeline + AudioDurationUtils.getDuration(it)
    }

    /**
     * Captions are recognized only when the template has a record caption sticker and something
     * was recorded.
     */
    fun shouldCaptionRecognize(): Boolean =
        select { it.recordState.templateSticker } != null && audioModelToRecord.isNotEmpty()

    fun startRecord() {
        if (recordTask != null) return
        recordingAudio = null
        dispatch(ResetAction())
        dispatch(ChangePlayerStatusAction(true))
        val path = CacheFileHelper.buildCacheFilePath(
            cacheService,
            dirName = "record_audio",
            subDirName = "template_record",
            suffix = ".m4a"
        )
        recordTask = AudioRecordTask.create(path, recordListener).apply { startRecording() }
    }

    fun stopRecord() {
        val task = recordTask ?: return
        recordTask = null
        task.stopRecording()
        dispatch(ChangePlayerStatusAction(false))
    }

    private val recordListener = object : AudioRecordTask.Listener {
        override fun onTaskPrepared(config: AudioRecordTask.AudioConfig2) = Unit

        override fun onAudioData(filePath: String, data: AudioRecordTask.AudioData) {
            MainThreadDispatcher.runOnMainThread(Runnable {
                val audio = recordingAudio
                if (audio == null) {
                    dispatch(addRecordActionCreator(filePath, data.frameTime))
                    val id = select { it.recordState.curRecordId }
                    recordingAudio = select { it.mediaModel.audios }.firstOrNull { it.uuid == id }
                } else {
                    updateRecordingAudio(audio, data.frameTime, true)
                }
            })
        }

        override fun onDurationReady(filePath: String, duration: Long) {
            MainThreadDispatcher.runOnMainThread(Runnable {
                val audio = recordingAudio
                // A take that delivered no data adds nothing; only the recording flag is cleared.
                if (audio == null) dispatch(NoOpAction()) else updateRecordingAudio(audio, duration, false)
                recordingAudio = null
            })
        }
    }

    private fun updateRecordingAudio(audio: AudioModel, durationUs: Long, hasMoreData: Boolean) {
        val updated = audio.copy(
            duration = durationUs,
            selectDuration = durationUs,
            sourceDuration = durationUs,
            sourceEnd = durationUs
        )
        recordingAudio = updated
        dispatch(changeRecordDurationCreator(updated, hasMoreData))
    }

    /**
     * Recognizes the voice of the record audios; [callback] gets the captions on their timeline
     * times.
     */
    fun doRecognition(context: Context, callback: CaptionCallback) {
        val audios = audioModelToRecord.sortedBy { it.startTimeInTimeline }
        val sources = audios.map {
            ClipSource(
                it.uuid,
                it.path,
                ClipSource.ClipType.AUDIO,
                AudioDurationUtils.getDuration(it),
                it.speed,
                1.0f,
                it.selectStartTime,
            )
        }
        val timelines = audios.map {
            Timeline(range = TimeRange(startTime = it.startTimeInTimeline, duration = AudioDurationUtils.getDuration(it)))
        }
        callback.onStart()
        aiFetcher.startTask(context, sources, timelines, object : AsrCallback {
            override fun onComplete() = Unit

            override fun onResult(captionDataList: List<CaptionData>) = callback.onSuccess(captionDataList)

            override fun onFailed(errorCode: Int, errorMsg: String) = callback.onFailed(errorCode, errorMsg)

            override fun onProgress(progress: Int) = callback.onProgress(progress)
        })
    }

    /**
     * The template's record caption sticker carrying [caption]'s text and time; null when the
     * template has none.
     */
    fun toSubTitleModel(caption: CaptionData): StickerModel? {
        val template = select { it.recordState.templateSticker } ?: return null
        return template.copy(
            uuid = UUID.randomUUID().toString(),
            id = UUID.randomUUID().toString(),
            textItems = template.textItems.map { it.copy(text = caption.content) },
            startTime = caption.startTimeUs,
            duration = caption.durationUs,
            type = StickerModel.Type.TEXT,
            captionInfo = StickerModel.CaptionInfo(StickerModel.CaptionSource.RECORD),
        )
    }

    override fun onCleared() {
        super.onCleared()
        stopRecord()
        aiFetcher.cancel(null)
    }
}
