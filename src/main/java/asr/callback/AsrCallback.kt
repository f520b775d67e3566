/*
 * Callbacks that report a recognition job's progress, caption results, completion or failure.
 */
package asr.callback

import app.caption.download.CaptionData

interface AsrCallback {
    fun onComplete()

    fun onResult(captionDataList: List<CaptionData>)

    fun onFailed(errorCode: Int, errorMsg: String)

    fun onProgress(progress: Int)
}
