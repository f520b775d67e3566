// Stand-in for the upload SDK's transaction (the SDK can't be had): one local file to upload, with its apply meta, priority and listener, as VmeUploadSdk sends it.
package com.tencent.highway.transaction

import app.base.transfer.upload.UploadResult
import okhttp3.Call

/** [priority]: lower runs first. [extra]: the app's upload settings (JSON) sent with the file. */
class UploadFile(
    val filePath: String,
    val applyMeta: ByteArray,
    val priority: Int,
    val extra: String,
    val listener: Listener,
) {
    /** Given by VmeUploadSdk.sendUploadFile. */
    @Volatile
    var transactionId: Int = 0
        internal set

    @Volatile
    var isCancelled: Boolean = false
        private set

    @Volatile
    internal var call: Call? = null

    /** Stops the transfer; the listener hears nothing more. */
    fun cancel() {
        isCancelled = true
        call?.cancel()
    }

    /** Called on the SDK's thread, in this order: start, progress (any number), then success or failure. */
    interface Listener {
        fun onStart(file: UploadFile)
        fun onProgress(file: UploadFile, uploaded: Long, total: Long)
        fun onSuccess(file: UploadFile, result: UploadResult)
        fun onFailure(file: UploadFile, code: Int, message: String)
    }
}
