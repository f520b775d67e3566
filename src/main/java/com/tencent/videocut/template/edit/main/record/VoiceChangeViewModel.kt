/*
 * Changes the voice of the template's recorded audio and reports progress and results through
 * LiveData. applyVoice sends ids the local material helper accepts to selectVoice, which only
 * stores the id and publishes an empty result. Other ids go to processVoice, which builds one
 * SynthesisParam per new record audio, passes them to TimbreChanger and relays its callbacks on
 * the main thread. voiceMaterialId, timbreItems and the progress value form shared state.
 * clearVoiceChange cancels the running synthesis and resets all three, so it must run before a new
 * synthesis starts.
 */
package com.tencent.videocut.template.edit.main.record

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.module.arch.viewmodel.BaseViewModel
import app.edit.action2.ChangePlayerStatusAction
import video.timbre.model.SynthesisParam
import app.clip.convert.AudioModelUtils
import app.editor.state.TemplateEditState
import app.timbre.loading.TimbreChangeLoading
import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import app.thread.MainThreadDispatcher
import com.tencent.videocut.base.edit.timbre.TimbreChanger
import com.tencent.videocut.base.edit.timbre.model.TimbreErrorCode
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.reduxcore.Store
import com.tencent.videocut.template.TimeRange
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import com.tencent.videocut.template.edit.quaverio.actioncreator.filterRecordAudios as mergeAudioModels

class VoiceChangeViewModel(
    store: Store<TemplateEditState>,
    private val playerRepo: PreviewProgressRepository
) : BaseViewModel<TemplateEditState, Store<TemplateEditState>>(store) {

    /**
     * Keyed by audio model uuid; if two models share a uuid, associate keeps only the last. Null
     * until a synthesis is set up.
     */
    var timbreItems: Map<String, SynthesisParam>? = null
        private set
    var voiceMaterialId: String? = null
        private set

    /**
     * Starts at progress 0 with status -1. processVoice sets status 0 when synthesis begins, a
     * finish sets 1 and a reported error sets 2.
     */
    private val voiceChangeProgressLiveData: MutableLiveData<TimbreChangeLoading> by lazy {
        MutableLiveData<TimbreChangeLoading>(TimbreChangeLoading(0f, -1))
    }

    private val voiceChangeResultLiveData: MutableLiveData<Map<SynthesisParam, String>> by lazy {
        MutableLiveData<Map<SynthesisParam, String>>()
    }

    /**
     * Lazy, so the range is read from the store once, on first use. Later template changes are not
     * seen, and a missing range falls back to a default TimeRange.
     */
    private val recordRange: TimeRange by lazy {
        select { it.templateModel.template?.extraInfo?.recordTimeRange } ?: TimeRange()
    }

    fun getVoiceChangeProgress(): LiveData<TimbreChangeLoading> = voiceChangeProgressLiveData

    fun getVoiceChangeResult(): LiveData<Map<SynthesisParam, String>> = voiceChangeResultLiveData

    fun applyVoice(voiceMaterialId: String, forceSwitch: Boolean = false) {
        if (VoiceMaterialHelper.isLocalId(voiceMaterialId)) {
            selectVoice(voiceMaterialId)
        } else {
            processVoice(voiceMaterialId, forceSwitch)
        }
    }

    /**
     * Cancels the params of any running synthesis, then returns the id, items, result and progress
     * to their initial values so observers see a cleared state.
     */
    fun clearVoiceChange() {
        timbreItems?.let {
            TimbreChanger.instance.cancel(it.values.toList())
        }
        voiceMaterialId = null
        timbreItems = null
        voiceChangeResultLiveData.value = emptyMap()
        voiceChangeProgressLiveData.value = TimbreChangeLoading(0f, -1)
    }

    fun getFirstVoiceMaterialId(): String {
        val newRecordAudioModels = getNewRecordAudioModels()
        // Returns an empty string when there are no new record audios.
        return newRecordAudioModels.getOrNull(0)?.voiceMaterialId ?: ""
    }

    fun getNewRecordAudioModels() =
        mergeAudioModels(
            select { it.mediaModel.audios },
            select { it.templateModel.template?.extraInfo?.recordTimeRange },
            select { it.templateModel.template?.resource?.audioItems }
        )

    fun isCurrentVoiceCached(): Boolean {
        return voiceMaterialId?.let { VoiceMaterialHelper.isLocalId(it) } ?: false
    }

    fun isVoiceChanging(): Boolean {
        return !voiceMaterialId.isNullOrBlank() && (voiceChangeProgressLiveData.value?.isIdle() == true)
    }

    private fun isVoicePlaying(): Boolean {
        return !voiceMaterialId.isNullOrBlank() && (voiceChangeProgressLiveData.value?.isLoading() == true)
    }

    private fun selectVoice(newVoiceMaterialId: String) {
        if (getNewRecordAudioModels().isEmpty()) return
        if (newVoiceMaterialId == voiceMaterialId && isVoicePlaying()) {
            playRecordRange()
        } else {
            voiceMaterialId = newVoiceMaterialId
            setResult(emptyMap())
        }
    }

    private fun processVoice(newVoiceMaterialId: String, forceSwitch: Boolean) {
        // Without forceSwitch, repeating the current id never restarts synthesis. It replays the
        // record range only when isVoicePlaying holds, and otherwise leaves the running work
        // alone.
        if (!forceSwitch && newVoiceMaterialId == voiceMaterialId && (isVoiceChanging() || isVoicePlaying())) {
            if (isVoicePlaying()) {
                playRecordRange()
            }
            return
        }
        // Runs before the empty check, so a previous voice is cancelled and reset even when there
        // is nothing new to process.
        clearVoiceChange()
        val audioModels = getNewRecordAudioModels()
        if (audioModels.isEmpty()) return
        val targetLocalPath = VoiceMaterialHelper.resolveLocalId(newVoiceMaterialId)
        timbreItems = audioModels.associate { audioModel ->
            audioModel.uuid to SynthesisParam(
                AudioModelUtils.toMediaSource(audioModel),
                MediaType.AUDIO,
                targetLocalPath,
                audioModel.selectStartTime,
                audioModel.selectDuration,
                true
            )
        }
        // Set only after clearVoiceChange, which nulls it.
        voiceMaterialId = newVoiceMaterialId
        voiceChangeProgressLiveData.value = TimbreChangeLoading(0f, 0)
        timbreItems?.let {
            // Callbacks may arrive off the main thread, so each one posts its update there,
            // because LiveData.setValue must run on the main thread.
            TimbreChanger.instance.synthesizeAll(it.values.toList(), object : TimbreChanger.Callback2 {
                override fun onProgress(progress: Float) {
                    MainThreadDispatcher.runOnMainThread(Runnable {
                        setProgress(progress)
                    })
                }

                override fun onFinish(result: Map<SynthesisParam, String>) {
                    MainThreadDispatcher.runOnMainThread(Runnable {
                        setResult(result)
                    })
                }

                override fun onError(errorCode: TimbreErrorCode, errorMsg: String) {
                    // The cancel triggered by clearVoiceChange is not reported as a failure, so
                    // the reset progress stays as it is.
                    if (errorCode == TimbreErrorCode.MANUAL_CANCEL) return
                    MainThreadDispatcher.runOnMainThread(Runnable {
                        setState(2)
                    })
                }
            })
        }
    }

    fun playRecordRange() {
        // Seeks the preview to the start of the record range, then dispatches an action that
        // starts playback.
        playerRepo.seekData.postValue(PreviewProgressRepository.SeekData(recordRange.start))
        dispatch(ChangePlayerStatusAction(true))
    }

    private fun setProgress(progress: Float) {
        // Mutates the current object and reassigns the same instance, because setValue notifies
        // observers even when the reference has not changed.
        voiceChangeProgressLiveData.value?.progress = progress
        voiceChangeProgressLiveData.value = voiceChangeProgressLiveData.value
    }

    private fun setResult(result: Map<SynthesisParam, String>) {
        // Marks completion (progress 1, status 1) before publishing the result, so the progress
        // already shows finished when result observers run.
        setState(1)
        voiceChangeResultLiveData.value = result
    }

    // Status 0 keeps the current progress, status 1 completes it, any other status resets it.
    private fun setState(state: Int) {
        val progress = when (state) {
            1 -> 1F
            0 -> {
                voiceChangeProgressLiveData.value?.progress ?: 0F
            }
            else -> 0F
        }
        // Uses the same mutate-and-reassign step as setProgress to push the change to observers.
        voiceChangeProgressLiveData.value?.apply {
            this.progress = progress
            this.status = state
        }
        voiceChangeProgressLiveData.value = voiceChangeProgressLiveData.value
    }

}
