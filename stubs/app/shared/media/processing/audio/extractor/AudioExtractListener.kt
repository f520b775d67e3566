// Listener of the render SDK's audio extractor (stand-in AudioExtractor beside it): start, progress, result.
package app.shared.media.processing.audio.extractor

interface AudioExtractListener {
    fun onStart() {}

    /** [progress] in percent. */
    fun onProgress(progress: Int)

    fun onSuccess(audioPath: String)

    fun onFailed(errCode: Int, errMsg: String)

    fun onCancel() {}
}
