/*
 * Defines the host side of an effect task. The host receives phase, progress and final results,
 * and runs the voice-change and reverse jobs the task requests, answering each job through a
 * ReverseListener. onProgress defaults to doing nothing, so a host may skip it.
 */
package app.edit.effect

import com.tencent.videocut.base.edit.utils.OperateResult
import com.tencent.videocut.base.edit.utils.ProcessPhase
import com.tencent.videocut.model.ResourceModel

interface EffectCallback {
    fun onPhase(phase: ProcessPhase)
    fun onProgress(progress: Int) {}
    fun onResult(result: OperateResult,
                 srcRes: ResourceModel,
                 dstRes: ResourceModel,
                 msg: String = "")

    fun startVoiceChange(srcRes: ResourceModel,
                         voiceMaterialId: String,
                         srcPath: String,
                         start: Long,
                         duration: Long,
                         listener: ReverseListener)

    fun startReverse(srcRes: ResourceModel,
                     path: String,
                     start: Long,
                     duration: Long,
                     listener: ReverseListener)
}
