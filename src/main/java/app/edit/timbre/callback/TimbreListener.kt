/*
 * Callback contract for a synthesis job that reports progress, an error code with a message, or
 * the output path, each tagged with its SynthesisParam.
 */
package app.edit.timbre.callback

import video.timbre.model.SynthesisParam
import com.tencent.videocut.base.edit.timbre.model.TimbreErrorCode

interface TimbreListener {

    fun onProgress(synthesisParam: SynthesisParam, progress: Float)

    fun onError(synthesisParam: SynthesisParam, errorCode: TimbreErrorCode, message: String)

    fun onFinish(synthesisParam: SynthesisParam, outputPath: String)
}
