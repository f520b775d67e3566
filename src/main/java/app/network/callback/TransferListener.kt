/*
 * Callbacks for a transfer: a response for a request id, progress against a maximum, and
 * completion with received size, MD5 and cost.
 */
package app.network.callback

import app.net.callback.CmdRequest

interface TransferListener {
    fun onResponse(requestId: Long, request: CmdRequest)
    fun onProgress(progress: Long, max: Long)
    fun onComplete(requestId: Long, receivedSize: Long, receivedMd5: String, cost: Long)
}
