/*
 * Callbacks from a transfer channel: the request payload size before sending, and the response
 * size, tag and sequence when it finishes.
 */
package app.transfer.channel

/**
 * @className: ChannelListener
 * @packageName: app.transfer.channel
 **/
interface ChannelListener {
    fun onProgress(seqId: Long, requestSize: Long)
    fun onFinished(seqId: Long, responseSize: Long, bizTag: String?, seq: Long)
}
