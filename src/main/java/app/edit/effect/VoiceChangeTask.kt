/*
 * Applies one voice material to a group of ResourceModels and returns the updated group through a
 * ProcessCallback. processVoice tries three paths in order: a blank id clears the voice effect, a
 * local id is assigned without new audio, and any other id synthesizes new audio for each model's
 * pre-voice-change clip. Synthesis callbacks are posted to the main thread, where cancellation is
 * checked. The task runs once, and cancel also stops the synthesis it started.
 */
package app.edit.effect

import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import app.clip.convert.getBeforeVoiceChangeRes
import video.timbre.model.SynthesisParam
import app.thread.MainThreadDispatcher
import com.tencent.videocut.base.edit.timbre.TimbreChanger
import com.tencent.videocut.base.edit.timbre.model.TimbreErrorCode
import com.tencent.videocut.base.edit.utils.OperateResult
import com.tencent.videocut.base.edit.utils.OperateResult.SUCCESS
import com.tencent.videocut.base.edit.utils.OperateResult.VOICE_CHANGE_ERROR
import com.tencent.videocut.model.ResourceModel
import kotlin.math.round

class VoiceChangeTask(
    private val resGroup: List<ResourceModel>,
    private val callback: ProcessCallback<List<ResourceModel>>,
) {
    private var started = false
    private var cancelled = false
    /**
     * Kept so cancel can pass the same parameter list to TimbreChanger.
     */
    private var timbreResults: List<SynthesisParam>? = null

    /**
     * No call in this class passes msg; on a synthesis error, value is the unchanged group.
     */
    interface ProcessCallback<T> {
        fun onProgress(progress: Int)
        fun onResult(result: OperateResult, value: T, msg: String = "")
    }

    /**
     * Each step returns true once it has reported a result, which ends the chain.
     */
    fun processVoice(voiceMaterialId: String) {
        if (tryStart()) return
        if (resetVoice(voiceMaterialId)) return
        if (applyVoiceMaterial(voiceMaterialId)) return
        startTimbreChange(voiceMaterialId)
    }

    private fun tryStart(): Boolean {
        if (cancelled || started) return true
        started = true
        return false
    }

    private fun resetVoice(voiceMaterialId: String): Boolean {
        if (voiceMaterialId.isNotBlank()) return false
        // Clears voiceChangeRes and the voice bit but keeps the other bits, e.g. mode 3 becomes 1.
        val targets = resGroup.map {
            it.copy(
                voiceMaterialId = "",
                voiceChangeRes = null,
                effectMode = it.effectMode and EFFECT_FLAG_VOICE.inv(),
            )
        }
        callback.onResult(SUCCESS, targets)
        return true
    }

    private fun applyVoiceMaterial(voiceMaterialId: String): Boolean {
        // A local id needs no synthesis; the voice bit is set, e.g. mode 1 becomes 3, and any
        // earlier voice output is cleared.
        if (!VoiceMaterialHelper.isLocalId(voiceMaterialId)) return false
        val targets = resGroup.map {
            it.copy(
                voiceMaterialId = voiceMaterialId,
                voiceChangeRes = null,
                effectMode = it.effectMode or EFFECT_FLAG_VOICE,
            )
        }
        callback.onResult(SUCCESS, targets)
        return true
    }

    private fun startTimbreChange(voiceMaterialId: String) {
        // Models without a pre-voice-change clip get no parameter.
        val params = resGroup.mapNotNull { res ->
            val srcRes = res.getBeforeVoiceChangeRes() ?: return@mapNotNull null
            SynthesisParam(
                mediaPath = srcRes.path,
                mediaType = res.type,
                timbreType = VoiceMaterialHelper.resolveLocalId(voiceMaterialId),
                startTime = srcRes.selectStart,
                duration = srcRes.selectDuration,
                isAppendAround = true,
            )
        }
        // Filters with the same test as params, so index i in both refers to the same model.
        val paramRes = resGroup.filter { it.getBeforeVoiceChangeRes() != null }
        timbreResults = params
        TimbreChanger.instance.synthesizeAll(params, object : TimbreChanger.Callback2 {
            override fun onFinish(results: Map<SynthesisParam, String>) {
                MainThreadDispatcher.runOnMainThread {
                    // A cancel that lands before this runs drops the result.
                    if (cancelled) return@runOnMainThread
                    val resList = mutableListOf<ResourceModel>()
                    params.forEachIndexed { index, param ->
                        val res = paramRes[index]
                        var resModel: ResourceModel? = null
                        // A model whose parameter has no output path is left out, so the list can
                        // be shorter than resGroup and is still reported as SUCCESS.
                        results[param]?.let { dstPath ->
                            resModel = res.getBeforeVoiceChangeRes()
                                ?.copy(path = dstPath)
                                ?.let {
                                    // voiceChangeRes is the pre-voice-change clip with only its
                                    // path replaced.
                                    res.copy(
                                        voiceChangeRes = it,
                                        voiceMaterialId = voiceMaterialId,
                                        effectMode = res.effectMode or EFFECT_FLAG_VOICE,
                                    )
                                }
                        }
                        resModel?.let { resList.add(it) }
                    }
                    callback.onResult(SUCCESS, resList)
                }
            }

            override fun onError(code: TimbreErrorCode, msg: String) {
                MainThreadDispatcher.runOnMainThread {
                    if (cancelled) return@runOnMainThread
                    // The error code and message are not passed on.
                    callback.onResult(VOICE_CHANGE_ERROR, resGroup)
                }
            }

            override fun onProgress(progress: Float) {
                MainThreadDispatcher.runOnMainThread {
                    if (cancelled) return@runOnMainThread
                    // Multiplies by 100 and rounds, e.g. 0.456 gives 46.
                    callback.onProgress(round(progress * 100).toInt())
                }
            }
        })
    }

    /**
     * Sets the flag first so posted callbacks that run later return early; if synthesis never
     * started, nothing is cancelled, but later processVoice calls still do nothing.
     */
    fun cancel() {
        cancelled = true
        timbreResults?.let {
            TimbreChanger.instance.cancel(it)
        }
        timbreResults = null
    }
}
