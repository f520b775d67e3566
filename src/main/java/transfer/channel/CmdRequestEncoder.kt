/*
 * Serializes a CmdRequestContext into protobuf Upstream bytes, stores them on the same object's
 * dataBuffer, and then forwards the object with fireWrite. The Upstream carries one Request whose
 * head holds the cmd and timestamp and whose body is a copy of req.body, under a head merged from
 * req.header. Failures become fireError calls carrying a WSCmdTransferException instead of being
 * thrown.
 */
package transfer.channel

import light.channel.pipeline.ChannelContext
import light.channel.pipeline.NamedHandler
import light.channel.pipeline.OutboundHandler
import transfer.threadname.ThreadNames
import app.network.model.CmdRequestContext
import com.google.protobuf.ByteString
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.dalvora.common.appHeader.Request
import com.tencent.trpcprotocol.dalvora.common.appHeader.RequestHead
import com.tencent.trpcprotocol.dalvora.common.appHeader.Upstream
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead
import com.tencent.videocut.base.network.transfer.exception.WSCmdTransferException

internal class CmdRequestEncoder : OutboundHandler, NamedHandler() {
    fun encode(req: CmdRequestContext) {
        val requestHead = RequestHead.newBuilder()
            .setCmd(req.cmd)
            .setId(req.timestamp.toString())
            .build()
        val upHead = UpstreamHead.newBuilder()
            .mergeFrom(req.header)
            .setRequestID(req.seqId.toInt())
            .setPersonID(req.uid)
            .build()
        val request = Request.newBuilder()
            .setHead(requestHead)
            .setBody(ByteString.copyFrom(req.body))
            .build()
        val upstream = Upstream.newBuilder()
            .setHead(upHead)
            .addRequest(request)
            .build()

        req.dataBuffer = upstream.toByteArray()
    }

    override fun write(ctx: ChannelContext?, seqId: Long, msg: Any?) {
        Logger.d("TransferChannel", "CmdRequestEncoder[${ThreadNames.currentThreadName}]:write:seqId:$seqId, content:${msg?.javaClass}")
        if (msg is CmdRequestContext) {
            try {
                encode(msg)
                ctx?.fireWrite(seqId, msg)
            } catch (t: Throwable) {
                // The error carries msg.cmd rather than the context, with code -72 and the thrown
                // message.
                ctx?.fireError(
                    seqId, msg.cmd, CmdRequestEncoder::class.java.simpleName, WSCmdTransferException(
                        -72, t.localizedMessage
                    )
                )
            }
        } else {
            ctx?.fireError(
                seqId, msg, CmdRequestEncoder::class.java.simpleName, WSCmdTransferException(
                    -69, "Error in ${CmdRequestEncoder::class.java.simpleName}.write():Type mismatch: $msg"
                )
            )
        }
    }
}
