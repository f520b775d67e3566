/*
 * Runs one voice change on an audio file and reports progress and the result path through the
 * callback on the main thread. The task is single-use: tryStart lets only the first changeVoice
 * call proceed. cancel suppresses every later callback by setting a flag that each main-thread
 * handler checks. A blank material id returns the input path at once. Otherwise the file is handed
 * to TimbreChanger, and the output path is looked up in its results.
 */
package video.cut.audio.voice

import app.edit.effect.VoiceChangeTask.ProcessCallback
import video.timbre.model.SynthesisParam
import app.thread.MainThreadDispatcher
import com.tencent.videocut.base.edit.timbre.TimbreChanger
import com.tencent.videocut.base.edit.timbre.model.TimbreErrorCode
import com.tencent.videocut.base.edit.utils.OperateResult
import com.tencent.videocut.model.MediaType
import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import kotlin.math.round

/**
 * 声音变换任务
 */
class VoiceChangeTask(private val voicePath: String,
    private val startTime: Long,
    private val duration: Long,
    private val callback: ProcessCallback<String>) {
    private var started = false
    private var cancelled = false
    /**
     * Tracks handed to TimbreChanger, kept so cancel can stop them; null before synthesis starts
     * and after cancel.
     */
    private var pendingTracks: List<SynthesisParam>? = null

    /**
     * 尝试 start 任务，如果已经取消或已经 start，返回 true
     */
    fun tryStart(): Boolean {
        // Returns true when the caller must stop, so a cancelled task can never be started.
        if (cancelled || started) {
            return true
        }
        started = true
        return false
    }

    /**
     * 变声
     *
     * @param voiceMaterialId 变声 Id
     */
    fun changeVoice(voiceMaterialId: String) {
        if (tryStart()) {
            return
        }
        if (voiceMaterialId.isBlank()) {
            // 原声
            callback.onResult(OperateResult.SUCCESS, voicePath, "")
            return
        }

        // 非原声，调用变声接口
        val synthesisParam =
            SynthesisParam(voicePath, MediaType.AUDIO, VoiceMaterialHelper.resolveLocalId(voiceMaterialId), startTime, duration)
        val tracks = mutableListOf(synthesisParam)
        pendingTracks = tracks
        TimbreChanger.instance.synthesizeAll(tracks, object : TimbreChanger.Callback2 {
            override fun onProgress(progress: Float) {
                MainThreadDispatcher.runOnMainThread {
                    if (cancelled) {
                        return@runOnMainThread
                    }
                    // Progress is scaled to a whole percent, e.g. 0.456 becomes 46.
                    callback.onProgress(round(progress * 100).toInt())
                }
            }

            override fun onFinish(results: Map<SynthesisParam, String>) {
                MainThreadDispatcher.runOnMainThread {
                    if (cancelled) {
                        return@runOnMainThread
                    }
                    // Looks up the output by the param passed in; a missing entry is reported as a
                    // failure with the original path.
                    val outputPath = results[synthesisParam]
                    if (outputPath != null) {
                        callback.onResult(OperateResult.SUCCESS, outputPath)
                    } else {
                        callback.onResult(OperateResult.VOICE_CHANGE_ERROR, voicePath)
                    }
                }
            }

            override fun onError(code: TimbreErrorCode, msg: String) {
                MainThreadDispatcher.runOnMainThread {
                    if (cancelled) {
                        return@runOnMainThread
                    }
                    callback.onResult(OperateResult.VOICE_CHANGE_ERROR, voicePath, msg)
                }
            }
        })
    }

    /**
     * 取消当前 Task
     */
    fun cancel() {
        // Set before cancelling so that callbacks already queued on the main thread are dropped.
        cancelled = true
        pendingTracks?.let {
            TimbreChanger.instance.cancel(pendingTracks!!)
        }
        pendingTracks = null
    }
}
