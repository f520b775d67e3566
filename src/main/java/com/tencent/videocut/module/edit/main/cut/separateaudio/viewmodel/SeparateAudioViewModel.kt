/*
 * Runs audio extraction on a single video and publishes progress and outcome through one LiveData,
 * then dispatches store actions to add the extracted audio to the edit. startExtract resets that
 * LiveData, builds one clip source and one timeline, starts the extractor task and keeps its id so
 * that cancelExtract can stop it. The listener callbacks derive each new state by copying the
 * current one, so progress, status and path build up in the same object. handleExtractAudioSuccess
 * is separate from extraction: it dispatches an add-audio action and, when the store reports back
 * an ExtractAudioSuccess, follows it with a second action keyed by the new audio's uuid.
 */
package com.tencent.videocut.module.edit.main.cut.separateaudio.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.edit.action3.SelectItem as AddStickerRequest
import g.i.y.cache.CacheService
import app.shared.editor.common.utils.ResUtil
import app.shared.editor.module.edit.R
import app.shared.editor.module.edit.main.cut.separateaudio.model.SeparateAudioState
import app.edit.state.EditState as EditStateSnapshot
import app.shared.editor.module.edit.state.actions.ExtractAudioSuccess
import app.core.editor.arch.viewmodel.ActionDispatcher
import app.shared.editor.tools.audio.AudioExtractorFactory
import app.shared.media.core.PagEffectLoader
import app.shared.media.processing.audio.extractor.AudioExtractListener
import app.shared.media.processing.audio.extractor.AudioExtractor
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.ClipSource
import com.tencent.videocut.base.edit.textsticker.createTextShareAction
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.menubar.menu.createAudioAction
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.utils.VideoUtils
import java.util.UUID

/**
 * 提取音频页面ViewModel
 */
internal class SeparateAudioViewModel(store: Store<EditStateSnapshot>) : ActionDispatcher<EditStateSnapshot, Store<EditStateSnapshot>>(store) {

    /**
     * Resolved on first use; cancelExtract returns before touching it while no task id is stored,
     * so the first access comes from startExtract.
     */
    private val audioExtractor: AudioExtractor by lazy { PagEffectLoader.getAudioExtractor() }

    private val cacheService: CacheService by lazy { Router.getService(CacheService::class.java) }

    /**
     * Stays empty until startExtract stores the id returned by extract. It is overwritten on every
     * start, so only the latest task can be cancelled.
     */
    private var extractTaskId: String = ""

    /**
     * The same instance is returned by every startExtract call, so observers from an earlier run
     * also receive the states of a later one.
     */
    private val extractResult = MutableLiveData<SeparateAudioState>()

    /**
     * The title comes from string resources and the type is SEPARATE_AUDIO. The callback gets the
     * action the store reports back, and the follow-up dispatch happens only when that action is
     * an ExtractAudioSuccess.
     */
    fun handleExtractAudioSuccess(audioPath: String) {
        dispatch(
            action = createAudioAction(
                audioPath = audioPath,
                title = ResUtil.getString(R.string.separate_audio_name),
                soundType = AudioModel.Type.SEPARATE_AUDIO
            ),
            // after the audio has been added, dispatch a share action for its uuid
            callback = { _, action ->
                val addAudioAction = action as? ExtractAudioSuccess
                if (addAudioAction != null) {
                    // The new audio's uuid identifies the item, and replaceItem is set to true.
                    dispatch(createTextShareAction(shareInfo = AddStickerRequest(addAudioAction.audio.uuid, 6, replaceItem = true)))
                }
            }
        )
    }

    fun startExtract(context: Context, videoPath: String): LiveData<SeparateAudioState> {
        // Resetting to a default state first means the copies made by the listener below start
        // from a fresh state rather than from a previous run's status or path.
        extractResult.value = SeparateAudioState()
        // The returned id is kept for cancelExtract.
        extractTaskId = audioExtractor.extract(
            clipSourceList = listOf(createClipSource(videoPath)),
            timelineList = listOf(createPlaceholderTimeline()),
            audioExtractor = AudioExtractorFactory.createAudioExtractor(context, cacheService),
            audioExtractListener = object : AudioExtractListener {
                override fun onProgress(progress: Int) {
                    // postValue lets the listener update from any thread. The copy changes only
                    // progress and keeps status and path.
                    extractResult.postValue(extractResult.value?.copy(progress = progress))
                }

                override fun onFinish(audioPath: String) {
                    Logger.i("SeparateAudioFragment", "onExtractFinish, audioPath: $audioPath")
                    // A finished run gets status 1 with the path, and the last reported progress
                    // is kept.
                    extractResult.postValue(
                        extractResult.value?.copy(status = 1, audioPath = audioPath)
                    )
                }

                override fun onError(errCode: Int, errMsg: String) {
                    Logger.e("SeparateAudioFragment", "onExtractError, errCode: $errCode, errMsg: $errMsg")
                    // An error sets status -1 and leaves audioPath as it was.
                    extractResult.postValue(extractResult.value?.copy(status = -1))
                }

                // A cancel posts no new state, so observers keep the last progress value.
                override fun onCancel() {
                }
            }
        )
        return extractResult
    }

    fun cancelExtract() {
        if (extractTaskId.isBlank()) {
            return
        }
        audioExtractor.cancel(extractTaskId)
    }

    /**
     * Describes the whole file as one video clip at speed 1 with offset 0. The duration is read
     * from the file through VideoUtils.
     */
    private fun createClipSource(videoPath: String): ClipSource {
        return ClipSource(
            uuid = UUID.randomUUID().toString(),
            path = videoPath,
            clipType = ClipSource.ClipType.VIDEO,
            duration = VideoUtils.getDuration(videoPath),
            nominalFrameRate = 1.0f,
            speed = 1f,
            timeOffset = 0
        )
    }

    /**
     * Only the start time of 0 is set on the source range.
     */
    private fun createPlaceholderTimeline(): Timeline {
        return Timeline(
            sourceTimeRange = TimeRange(startTime = 0)
        )
    }
}
