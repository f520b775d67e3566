/*
 * Runs the reverse and voice-change effects for one ResourceModel and reports the rebuilt model
 * through an EffectCallback, whose host does the actual work and answers on a ReverseListener.
 * When both effect bits are set, the reverse runs first and the voice change is applied to the
 * reversed clip. Each task runs once: the first of changeVoice, applyAll or toggleReverse claims
 * it, and later calls, or any call after cancel, do nothing.
 */
package app.edit.effect

import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import app.clip.convert.getBeforeVoiceChangeRes
import app.clip.convert.hasFlag
import app.thread.MainThreadDispatcher
import com.tencent.videocut.base.edit.utils.OperateResult.REVERSE_ERROR
import com.tencent.videocut.base.edit.utils.OperateResult.SUCCESS
import com.tencent.videocut.base.edit.utils.OperateResult.VOICE_CHANGE_ERROR
import com.tencent.videocut.base.edit.utils.ProcessPhase
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes

// Bits of ResourceModel.effectMode
internal const val EFFECT_FLAG_REVERSE = 1
internal const val EFFECT_FLAG_VOICE = 2

class ReverseVoiceTask(
    private val srcRes: ResourceModel,
    private val callback: EffectCallback,
) {

    /**
     * Together with cancelled, makes the task single use; see tryStart.
     */
    private var started = false
    private var cancelled = false
    private val progressTracker = ProgressTracker()
    /**
     * Last phase entered by startReverse or applyVoice; cancel reports it through onPhase, and it
     * stays NONE if no job began.
     */
    private var phase = ProcessPhase.NONE

    /**
     * Only sets the flag, so host jobs keep running, but their later success and failure callbacks
     * return early.
     */
    fun cancel() {
        cancelled = true
        callback.onPhase(phase)
    }

    fun changeVoice(voiceMaterialId: String) {
        if (tryStart()) return
        val effectMode = if (voiceMaterialId.isBlank()) {
            srcRes.effectMode and EFFECT_FLAG_VOICE.inv()
        } else {
            srcRes.effectMode or EFFECT_FLAG_VOICE
        }
        // With no pre-voice-change clip the method returns without any callback, and the task
        // stays claimed.
        val beforeRes = srcRes.getBeforeVoiceChangeRes() ?: return
        // The reverse bit is masked off so only VOICE_CHANGE is tracked; effectMode still carries
        // it, so an existing reverse is kept in the result without being redone.
        updatePhases(effectMode and EFFECT_FLAG_REVERSE.inv())
        applyVoice(voiceMaterialId, effectMode, beforeRes, srcRes)
    }

    fun applyAll() {
        if (tryStart()) return
        updatePhases(srcRes.effectMode)
        dispatch(srcRes.effectMode)
    }

    fun toggleReverse() {
        if (tryStart()) return
        // Flips only the reverse bit, e.g. mode 2 becomes 3 and mode 3 becomes 2.
        val effectMode = srcRes.effectMode xor EFFECT_FLAG_REVERSE
        updatePhases(effectMode)
        dispatch(effectMode)
    }

    /**
     * Registers a zero-progress key for each phase the mode will run, so averageProgress covers
     * just those; e.g. for mode 3, reverse at 60 and voice at 0 report 30.
     */
    private fun updatePhases(effectMode: Int) {
        if (effectMode.hasFlag(EFFECT_FLAG_REVERSE)) {
            progressTracker.reset(ProcessPhase.REVERSE)
        }
        if (effectMode.hasFlag(EFFECT_FLAG_VOICE)) {
            progressTracker.reset(ProcessPhase.VOICE_CHANGE)
        }
    }

    /**
     * Returns true when the caller must stop because the task was cancelled or already claimed;
     * otherwise claims it.
     */
    private fun tryStart(): Boolean {
        if (cancelled || started) return true
        started = true
        return false
    }

    private fun dispatch(effectMode: Int) {
        val orgRes = srcRes.orgRes
        if (orgRes == null) {
            // A missing original clip fails with REVERSE_ERROR and the unchanged model for any
            // mode, including voice-only and mode 0.
            callback.onResult(REVERSE_ERROR, srcRes, srcRes)
            return
        }
        if (effectMode.hasFlag(EFFECT_FLAG_REVERSE)) {
            startReverse(effectMode, orgRes, srcRes)
            return
        }
        if (effectMode.hasFlag(EFFECT_FLAG_VOICE)) {
            // The voice-only result drops reverseRes.
            applyVoice(srcRes.voiceMaterialId, effectMode, orgRes, srcRes.copy(reverseRes = null))
            return
        }
        // With neither bit set, the model is returned with all effect output and the voice id
        // cleared.
        val dstRes = srcRes.copy(
            voiceMaterialId = "",
            reverseRes = null,
            voiceChangeRes = null,
            effectMode = effectMode
        )
        callback.onResult(SUCCESS, srcRes, dstRes)
    }

    private fun startReverse(
        effectMode: Int,
        srcRes: SelectRangeRes,
        dstRes: ResourceModel,
    ) {
        phase = ProcessPhase.REVERSE
        callback.startReverse(
            srcRes = this.srcRes,
            path = srcRes.path,
            start = srcRes.selectStart,
            duration = srcRes.selectDuration,
            object : ReverseListener {
                override fun onSuccess(outputPath: String, duration: Long) {
                    // These callbacks run on whatever thread the host uses; unlike the
                    // voice-change listener, nothing is posted to the main thread.
                    if (cancelled) return
                    // The reversed clip, trimmed to the selected length, becomes the reverseRes.
                    val titledRes = trimRange(srcRes, outputPath, duration)
                    val result = dstRes.copy(
                        reverseRes = titledRes,
                        effectMode = effectMode,
                    )
                    // With both bits set, the voice change runs next on the reversed clip, using
                    // the voice id already on the model.
                    if (effectMode.hasFlag(EFFECT_FLAG_VOICE)) {
                        applyVoice(result.voiceMaterialId, effectMode, titledRes, result)
                    } else {
                        callback.onResult(SUCCESS, this@ReverseVoiceTask.srcRes, result)
                    }
                }

                override fun onProgress(progress: Int) {
                    progressTracker.setProgress(ProcessPhase.REVERSE, progress)
                    callback.onProgress(progressTracker.averageProgress())
                }

                override fun onFailure(errMsg: String) {
                    if (cancelled) return
                    callback.onResult(REVERSE_ERROR, this@ReverseVoiceTask.srcRes, dstRes, errMsg)
                }

            }
        )
    }

    private fun applyVoice(
        voiceMaterialId: String,
        effectMode: Int,
        srcRes: SelectRangeRes,
        dstRes: ResourceModel,
    ) {
        phase = ProcessPhase.VOICE_CHANGE
        // Applied directly with no new file, so voiceChangeRes is cleared.
        if (VoiceMaterialHelper.isLocalId(voiceMaterialId)) {
            val result = dstRes.copy(
                voiceMaterialId = voiceMaterialId,
                voiceChangeRes = null,
                effectMode = effectMode,
            )
            callback.onResult(SUCCESS, this.srcRes, result)
            return
        }
        // The host converts the source clip's selected range; the listener carries what is needed
        // to build the final model.
        callback.startVoiceChange(
            srcRes = this.srcRes,
            voiceMaterialId = voiceMaterialId,
            srcPath = srcRes.path,
            start = srcRes.selectStart,
            duration = srcRes.selectDuration,
            listener = ProgressListener(
                srcRes,
                dstRes,
                effectMode,
                voiceMaterialId
            )
        )
    }

    /**
     * Posts each host event to the main thread as a Runnable, so cancelled and progressTracker are
     * read there.
     */
    private inner class ProgressListener(
        private val srcRes: SelectRangeRes,
        private val dstRes: ResourceModel,
        private val effectMode: Int,
        private val voiceMaterialId: String,
    ) : ReverseListener {
        
        override fun onFailure(errMsg: String) {
            MainThreadDispatcher.runOnMainThread(ErrorNotifier(errMsg))
        }

        override fun onProgress(progress: Int) {
            MainThreadDispatcher.runOnMainThread(ProgressNotifier(progress))
        }

        override fun onSuccess(outputPath: String, duration: Long) {
            // The reported duration is not used; the new clip keeps the source clip's range.
            MainThreadDispatcher.runOnMainThread(SuccessNotifier(outputPath))
        }

        private inner class ErrorNotifier(private val errMsg: String) : Runnable {
            override fun run() {
                if (cancelled) return
                callback.onResult(
                    VOICE_CHANGE_ERROR,
                    this@ReverseVoiceTask.srcRes,
                    dstRes,
                    errMsg
                )
            }
        }

        private inner class ProgressNotifier(private val progress: Int) : Runnable {
            override fun run() {
                progressTracker.setProgress(ProcessPhase.VOICE_CHANGE, progress)
                callback.onProgress(progressTracker.averageProgress())
            }
        }

        private inner class SuccessNotifier(private val outputPath: String) : Runnable {
            override fun run() {
                if (cancelled) return
                // voiceChangeRes is the source clip with only its path replaced, so it keeps that
                // clip's start and duration.
                val dstRes = dstRes.copy(
                        voiceMaterialId = voiceMaterialId,
                        voiceChangeRes = srcRes.copy(path = outputPath),
                        effectMode = effectMode
                    )
                callback.onResult(SUCCESS, this@ReverseVoiceTask.srcRes, dstRes)
            }
        }
    }

}
