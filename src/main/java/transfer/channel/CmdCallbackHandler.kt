/*
 * Matches responses to the listeners of the requests that caused them, keyed by seqId. write
 * records the request's callback in pendingCallbacks and passes the request on. Later, channelRead
 * or channelError looks the listener up, calls onResponse once with a real or synthesized
 * CmdResponse, and removes the entry. channelRead does not forward the message, while channelError
 * still forwards the error after notifying the listener.
 */
package transfer.channel

import light.channel.pipeline.ChannelContext
import light.channel.pipeline.InboundHandler
import light.channel.pipeline.NamedHandler
import light.channel.pipeline.OutboundHandler
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import transfer.threadname.ThreadNames
import app.network.model.CmdRequestContext
import com.tencent.logger.Logger
import com.tencent.videocut.base.network.transfer.exception.WSCmdTransferException
import java.util.concurrent.ConcurrentSkipListMap

internal class CmdCallbackHandler : OutboundHandler, InboundHandler, NamedHandler() {
    /**
     * Filled on the write path and cleared on the read and error paths; a concurrent map lets
     * these run on different threads.
     */
    private val pendingCallbacks = ConcurrentSkipListMap<Long, CmdResponseListener>()

    override fun channelRead(ctx: ChannelContext?, seqId: Long, msg: Any?) {
        Logger.i("TransferChannel", "CmdCallbackHandler[${ThreadNames.currentThreadName}]:read:seqId:$seqId, content:${msg?.javaClass}")
        // A seqId with no entry, such as a request sent without a callback, is read and dropped
        // without any notification.
        pendingCallbacks[seqId]?.let { cb ->
            if (msg is CmdResponse) {
                Logger.i("TransferChannel", "CmdCallbackHandler[${ThreadNames.currentThreadName}]:seqId:$seqId:dispatch response[$msg] to $cb")
                cb.onResponse(seqId, msg)
            } else {
                // A payload that is not a CmdResponse still reaches the listener, as a response
                // with localCode -70 and the payload's text in resultMsg.
                val responseWhenError = CmdResponse(
                    seqId, localCode = -70, resultMsg = "Response type mismatch:$msg "
                )
                Logger.i(
                    "TransferChannel",
                    "CmdCallbackHandler[${ThreadNames.currentThreadName}]:seqId:$seqId:dispatch response[$responseWhenError] to $cb when error"
                )
                cb.onResponse(seqId, responseWhenError)
            }
        }
        pendingCallbacks.remove(seqId)
    }

    override fun write(ctx: ChannelContext?, seqId: Long, msg: Any?) {
        Logger.i("TransferChannel", "CmdCallbackHandler[${ThreadNames.currentThreadName}]:write:seqId:$seqId, content:${msg?.javaClass}")
        if (msg is CmdRequestContext) {
            // A retried write with the same seqId overwrites the entry with the request's
            // listener.
            msg.callback?.let { pendingCallbacks[seqId] = it }
        }
        ctx?.fireWrite(seqId, msg)
    }

    override fun channelError(ctx: ChannelContext?, seqId: Long, msg: Any?, exceptionMaker: String?, cause: Throwable?) {
        Logger.i(
            "TransferChannel",
            "CmdCallbackHandler[${ThreadNames.currentThreadName}]:exceptionCaught:seqId:$seqId, content:${msg?.javaClass}, exceptionMaker:$exceptionMaker, cause:$cause"
        )
        pendingCallbacks[seqId]?.let { cb ->
            val responseWhenError = CmdResponse(
                seqId,
                localCode = (cause as? WSCmdTransferException)?.errorCode ?: -71,
                resultMsg = cause?.localizedMessage ?: "Something error in $exceptionMaker"
            )
            Logger.i(
                "TransferChannel",
                "CmdCallbackHandler[${ThreadNames.currentThreadName}]:seqId:$seqId:dispatch response[$responseWhenError] to $cb when error"
            )
            cb.onResponse(seqId, responseWhenError)
        }
        pendingCallbacks.remove(seqId)
        ctx?.fireError(seqId, msg, exceptionMaker, cause)
    }
}
