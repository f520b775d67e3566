/*
 * Records microphone audio into a cached m4a file and keeps a growing clip on the edit timeline
 * while recording runs. startRecording creates an AudioRecordTask whose listener drives the flow:
 * onTaskPrepared pauses the player and builds a wave processor, each onAudioData adds the clip on
 * the first buffer and extends it afterwards, and onDurationReady writes the final length and
 * clears the current clip. Between buffers a 16 ms main-thread ticker keeps the clip growing. The
 * current clip is held in audioModel, which is changed on the main thread; handleConfirmClick
 * later merges the recorded clips into one file.
 */
package com.tencent.videocut.module.edit.main.audio.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.edit.record.AudioRecordTask
import com.tencent.videocut.base.edit.timbre.codec.AudioCodec
import com.tencent.videocut.base.edit.wave.TrackAudioWaveManager
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.module.edit.main.menubar.menu.addAudio
import com.tencent.videocut.module.edit.main.menubar.menu.addRecordActionCreator as addRecordAction
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.VideoUtils
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.AddAudioAction2
import app.edit.action3.AddRecordAction
import app.edit.action3.AudioRecordAction
import app.edit.action3.AudioRecordFinishedAction
import app.edit.action3.ChangeAudioDurationAction
import app.edit.action3.MergeRecordAction
import app.edit.action3.MessageAction
import app.edit.action3.ChangeRecordDurationAction as NewRecordAudioAction
import app.edit.effect.CacheFileHelper
import app.edit.state.EditState
import app.editor.R
import app.thread.MainThreadDispatcher
import app.device.service.PermissionService
import app.util.TimeUtil2
import g.i.y.cache.CacheService
import app.edit.core2.Action as AnyAction
import app.base.module.arch.viewmodel.BaseViewModel
import app.core.render.RenderHelper
import media.wave.WaveProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class RecordAudioViewModel(store: Store<EditState>) : BaseViewModel<EditState, Store<EditState>>(store) {
    /**
     * The clip being recorded right now. It is null until the first buffer's clip is in the store,
     * and it is reset to null when a task is prepared and when its final duration arrives. Each
     * duration change replaces it with an updated copy.
     */
    private var audioModel: AudioModel? = null
    private var recordTask: AudioRecordTask? = null
    private var waveProcessor: WaveProcessor? = null

    private val audioName = Router.getAppContext()?.resources?.getString(R.string.record_audio_name) ?: ""
    private val addLabel = Router.getAppContext()?.resources?.getString(R.string.record_audio_add) ?: ""

    /**
     * Starts at INITIAL, so the first toggle starts a recording.
     */
    private val statusLiveData = MutableLiveData<RecordStatus>().also {
        it.value = RecordStatus.INITIAL
    }

    val status: LiveData<RecordStatus> = statusLiveData

    private val cacheService: CacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    /**
     * Holds the UUIDs of clips created through the new-record path; entries are only ever
     * appended.
     */
    private val recordedUuids = mutableListOf<String>()

    /**
     * This is read from the permission service on every access, so each call site sees the flag's
     * current value.
     */
    private val isNewRecordEnabled: Boolean
        get() = Router.getService(PermissionService::class.java).hasFlag(
                "enable_new_audio_record"
            )

    /**
     * RECORDING stops the recording, and INITIAL or STOP starts one. A null status does nothing.
     */
    fun toggleRecording() {
        when (statusLiveData.value) {
            RecordStatus.RECORDING -> {
                stopRecording()
            }

            RecordStatus.INITIAL, RecordStatus.STOP -> {
                startRecording()
            }

            else -> {}
        }
    }

    private val ticker = RecordAudioTicker()

    /**
     * Removing before posting keeps at most one tick pending, so each call moves the next tick 16
     * ms into the future. While buffers arrive faster than that, the ticker never fires.
     */
    private fun scheduleTicker() {
        MainThreadDispatcher.removeFromMainThread(ticker)
        MainThreadDispatcher.postToMainThreadDelayed(ticker, 16)
    }

    /**
     * The status is set with setValue, so this must run on the main thread. If a task already
     * exists, a second start only changes the status.
     */
    private fun startRecording() {
        statusLiveData.value = RecordStatus.RECORDING
        if (recordTask == null) {
            recordTask = AudioRecordTask.create(
                CacheFileHelper.buildCacheFilePath(
                    cacheService,
                    dirName = "record_audio",
                    subDirName = "record_audio",
                    suffix = ".m4a"
                ),
                listener
            ).apply {
                startRecording()
            }
        }
    }

    /**
     * postValue lets this be called from any thread. Clearing the task lets the next start create
     * a fresh task and file.
     */
    fun stopRecording() {
        statusLiveData.postValue(RecordStatus.STOP)
        recordTask?.stopRecording()
        recordTask = null
    }

    fun handleConfirmClick() {
        // This runs on IO because encoding the merged file is blocking work. The resulting action
        // is moved back to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Recording clips are ordered by timeline start, so that gaps between neighbours can
            // be filled with silence in order.
            val recordList = select { it.mediaModel.audios }.filter { it.type == AudioModel.Type.RECORDING }.toMutableList().apply {
                if (size > 1) {
                    sortBy { it.startTimeInTimeline }
                }
            }

            // This is empty when there is no app context or the cache directory cannot be made.
            val cacheOutputDir = Router.getAppContext()?.let {
                CacheFileHelper.getOrCreateCacheDir(
                    cacheService,
                    it,
                    dirName = "record_audio",
                    subDirName = "record_audio"
                )?.absolutePath.orEmpty()
            }.orEmpty()
            // The file is named by the current time in milliseconds, so each confirm writes a new
            // file.
            val synthesizedPath = AudioCodec().synthesisMedia(
                resources = recordList.buildCodecClips(),
                outputFileDir = cacheOutputDir,
                fileBaseName = System.currentTimeMillis().toString()
            )
            // When synthesis returns null, nothing is dispatched.
            if (synthesizedPath != null) {
                val newSourceDuration = VideoUtils.getAudioDurationUs(synthesizedPath)

                // The merged clip starts where the earliest clip starts and takes the last clip's
                // name. Its source and selected durations both equal the measured length of the
                // synthesized file.
                MainThreadDispatcher.runOnMainThread {
                    dispatch(
                        MergeRecordAction(
                            AudioModel(
                                uuid = UUID.randomUUID().toString(),
                                path = synthesizedPath,
                                sourceDuration = newSourceDuration,
                                startTimeInTimeline = recordList.first().startTimeInTimeline,
                                srcVol = 1f,
                                volume = 1f,
                                name = recordList.last().name,
                                selectDuration = newSourceDuration,
                                selectStartTime = 0,
                                type = AudioModel.Type.RECORD
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Callbacks may arrive off the main thread, so work that touches audioModel or the store is
     * moved to the main thread.
     */
    private val listener = object : AudioRecordTask.Listener {
        override fun onDurationReady(outputFilePath: String, duration: Long) {
            finalizeDurationWhenDurationReady(duration)
        }

        override fun onAudioData(outputFilePath: String, audioData: AudioRecordTask.AudioData) {
            // Wave data is computed on the callback thread. It is an empty list when no processor
            // has been prepared yet.
            val waveData = waveProcessor?.process(audioData.buffer) ?: emptyList()
            MainThreadDispatcher.runOnMainThread {
                // The first buffer after preparation creates the clip at that buffer's frame time;
                // later buffers only extend it.
                if (audioModel == null) {
                    if (isNewRecordEnabled) {
                        addNewRecordAudioModel(outputFilePath, audioData)
                    } else {
                        addAudioModel(outputFilePath, audioData)
                    }
                    scheduleTicker()
                } else {
                    extendTimelineIfNeeded(audioData.frameTime)
                }
            }
            // This is posted to the main thread and is dropped while no clip is current.
            updateWaveData(waveData)
        }

        override fun onTaskPrepared(config: AudioRecordTask.AudioConfig2) {
            waveProcessor = RenderHelper.PagDecoder.createWaveProcessor(config.sampleRateInHz, config.channelCount, config.audioFormat, 30)
            viewModelScope.launch(Dispatchers.Main) {
                dispatch(ChangePlayerStatusAction(false))
                dispatch(
                    AudioRecordAction(true)
                )
            }

            // Clears any clip from a previous task, so the next buffer adds a new one.
            audioModel = null
        }
    }

    /**
     * Both paths stop the ticker first, so no tick can extend the clip once its real length is
     * known, and then write the final duration. Only the old path reports
     * AudioRecordFinishedAction and shows the add message.
     */
    private fun finalizeDurationWhenDurationReady(duration: Long) {
        MainThreadDispatcher.runOnMainThread {
            if (!isNewRecordEnabled) {
                MainThreadDispatcher.removeFromMainThread(ticker)
                dispatch(
                    AudioRecordAction(false)
                )
                dispatchChangeAudioDurationAction(duration)
                audioModel?.also { dispatch(AudioRecordFinishedAction(it)) }
                audioModel = null
                dispatch(MessageAction(addLabel))
            } else {
                MainThreadDispatcher.removeFromMainThread(ticker)
                dispatch(
                    AudioRecordAction(false)
                )
                dispatchChangeAudioDurationAction(duration)
                audioModel = null
            }
        }
    }

    /**
     * This is launched on Dispatchers.Main, so it runs later even when the caller is already on
     * the main thread.
     */
    private fun dispatchChangeAudioDurationActionInMain(duration: Long) {
        viewModelScope.launch(Dispatchers.Main) { dispatchChangeAudioDurationAction(duration) }
    }

    /**
     * doOnNext catches the AddRecordAction produced by the creator and keeps its model as the
     * current clip.
     */
    private fun addNewRecordAudioModel(outputFilePath: String, audioData: AudioRecordTask.AudioData) {
        dispatch(
            dispatchableAction = addRecordAction(outputFilePath, audioData.frameTime),
            doOnNext = { _: EditState, action: AnyAction ->
                if (action is AddRecordAction) {
                    val audioModel = action.audioModel
                    recordedUuids += audioModel.uuid
                    this.audioModel = audioModel
                }
            }
        )
    }

    private fun addAudioModel(outputFilePath: String, audioData: AudioRecordTask.AudioData) {
        // Immediate: the model is set before the next buffer's check, which would otherwise add a second recording.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            dispatch(
                dispatchableAction = addAudio(outputFilePath, audioName, audioData.frameTime, AudioModel.Type.RECORD),
                doOnNext = { state: EditState, action: AnyAction ->
                    if (action is AddAudioAction2) {
                        // Takes the stored version from the resulting state rather than the
                        // action's own copy. It is null if the state has no clip with that uuid.
                        audioModel = state.mediaModel.audios.find { it.uuid == action.audioModel.uuid }
                    }
                }
            )
        }
    }

    /**
     * Each buffer resets the ticker. Example: with sourceDuration 500,000, a frameTime of 520,000
     * dispatches a change to 520,000, while a frameTime of 480,000 dispatches nothing.
     */
    private fun extendTimelineIfNeeded(duration: Long) {
        scheduleTicker()
        // 如果录音超出音频时长, 延长音频时长
        if (audioModel != null && duration > audioModel!!.sourceDuration) {
            dispatchChangeAudioDurationActionInMain(duration = duration)
        }
    }

    /**
     * Does nothing when no clip is current. Source and selected durations are set to the same
     * value, and the local copy is replaced so the next tick adds onto the new length.
     */
    private fun dispatchChangeAudioDurationAction(durationInMills: Long) {
        val audioModel = audioModel ?: return
        val newAudioModel = audioModel.copy(
            sourceDuration = durationInMills,
            selectDuration = durationInMills
        )
        if (isNewRecordEnabled) {
            dispatch(NewRecordAudioAction(newAudioModel))
        } else {
            dispatch(ChangeAudioDurationAction(newAudioModel))
        }
        this.audioModel = newAudioModel
    }

    /**
     * Wave data is stored under the clip's file path.
     */
    private fun updateWaveData(waveData: List<Float>) {
        viewModelScope.launch(Dispatchers.Main) {
            audioModel?.also { model ->
                TrackAudioWaveManager.storeWaveData(model.path, waveData = waveData)
            }
        }
    }

    /**
     * Builds the codec's input list from clips ordered by timeline start. Example: A starts at 0
     * with selectDuration 2,000,000 and B starts at 3,000,000, so a 1,000,000 silent item goes
     * between them. Overlapping or touching clips get no filler.
     */
    fun List<AudioModel>.buildCodecClips(): List<AudioCodec.SynthesisItem> {
        val mediaSegmentList = mutableListOf<AudioCodec.SynthesisItem>()
        val audios = this
        var lastAudio: AudioModel? = null
        for (audio in audios) {
            lastAudio?.also {
                // 两段录音之间的空隙用静音填充
                val backgroundFillDuration = audio.startTimeInTimeline - (it.startTimeInTimeline + it.selectDuration)
                if (backgroundFillDuration > 0) {
                    // The silent filler has an empty path, starts at 0, takes the gap as its
                    // length, and has its last flag set.
                    mediaSegmentList += AudioCodec.SynthesisItem("", MediaType.AUDIO, 0, backgroundFillDuration, true)
                }
            }
            // Each clip contributes its selected range, starting from its sourceStartTime.
            mediaSegmentList += AudioCodec.SynthesisItem(audio.path, MediaType.AUDIO, audio.sourceStartTime, audio.selectDuration)
            lastAudio = audio
        }
        return mediaSegmentList
    }

    // 录制中每 16ms 延长一次音频时长
    inner class RecordAudioTicker : Runnable {
        /**
         * Stops rescheduling once no clip is current. Each tick adds 16 ms converted to
         * microseconds, so a sourceDuration of 1,000,000 becomes 1,016,000.
         */
        override fun run() {
            val model = audioModel ?: return
            dispatchChangeAudioDurationActionInMain(model.sourceDuration + TimeUtil2.millisToMicros(16))
            scheduleTicker()
        }
    }

    /**
     * INITIAL holds before the first recording, RECORDING while the task runs, and STOP after a
     * stop request.
     */
    enum class RecordStatus {
        INITIAL, RECORDING, STOP
    }
}
