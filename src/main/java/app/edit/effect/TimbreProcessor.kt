/*
 * Runs voice-change synthesis for the EffectCallback contract. startVoiceChange rejects local
 * material ids, builds one SynthesisParam and hands it to TimbreChanger. Progress, finish and
 * error events are posted to the main thread and turned into ReverseListener calls. The list
 * submitted last is kept in timbreTasks so that onPhase can cancel it, and startReverse reports
 * failure every time.
 */
package app.edit.effect

import video.timbre.model.SynthesisParam
import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import app.thread.MainThreadDispatcher
import com.tencent.videocut.base.edit.timbre.TimbreChanger
import com.tencent.videocut.base.edit.timbre.model.TimbreErrorCode
import com.tencent.videocut.base.edit.utils.ProcessPhase
import com.tencent.videocut.model.ResourceModel
import kotlin.math.round

/** 特效处理的统一封装 */
abstract class TimbreProcessor : EffectCallback {

    // 变声任务
    private var timbreTasks: List<SynthesisParam>? = null

    override fun startVoiceChange(
        srcRes: ResourceModel,
        voiceMaterialId: String,
        path: String,
        startTs: Long,
        duration: Long,
        callback: ReverseListener
    ) {
        // A local id fails at once, without reaching TimbreChanger.
        if (VoiceMaterialHelper.isLocalId(voiceMaterialId)) {
            callback.onFailure()
            return
        }
        // 只支持变声，不支持倒放
        val item = SynthesisParam(
            mediaPath = path,
            mediaType = srcRes.type,
            timbreType = VoiceMaterialHelper.resolveLocalId(voiceMaterialId),
            startTime = startTs,
            duration = duration,
            isAppendAround = true,
        )

        val currentTimbreTasks = mutableListOf(item)
        // This replaces any earlier list, so onPhase can cancel only the latest submission.
        timbreTasks = currentTimbreTasks
        TimbreChanger.instance.synthesizeAll(currentTimbreTasks, object : TimbreChanger.Callback2 {
            override fun onProgress(progress: Float) {
                MainThreadDispatcher.runOnMainThread {
                    // Progress from 0 to 1 becomes a rounded percent: 0.456 gives 45.6, which
                    // rounds to 46.
                    callback.onProgress(round(progress * 100).toInt())
                }
            }

            override fun onFinish(results: Map<SynthesisParam, String>) {
                MainThreadDispatcher.runOnMainThread {
                    // Success needs a non-empty path stored under this same item; a missing or
                    // empty result reports failure, and on success the requested duration is
                    // passed back.
                    results[item]?.takeIf { it.isNotEmpty() }?.let {
                        callback.onSuccess(it, duration)
                    } ?: callback.onFailure()
                }
            }

            override fun onError(code: TimbreErrorCode, msg: String) {
                MainThreadDispatcher.runOnMainThread {
                    callback.onFailure(msg)
                }
            }

        })
    }

    override fun startReverse(srcRes: ResourceModel, path: String, startTs: Long, duration: Long, callback: ReverseListener) {
        callback.onFailure()
    }

    /**
     * Every phase value cancels the stored tasks; timbreTasks is not cleared, so a later phase
     * cancels the same list again.
     */
    override fun onPhase(phase: ProcessPhase) {
        timbreTasks?.let {
            TimbreChanger.instance.cancel(it)
        }
    }

}
