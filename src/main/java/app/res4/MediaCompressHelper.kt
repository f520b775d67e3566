package app.res4

/**
 * Callbacks of a media compression run (MediaDataCompressor).
 */
object MediaCompressHelper {

    interface DownloadCallback {
        fun onSuccess(data: List<MediaData>)

        fun onFailure(errorCode: Int?, errorMsg: String?)

        fun onCancel()

        fun onProgress(progress: Float)
    }
}
