/*
 * Converts a CmdResponseContext into a CmdResponse by parsing its dataBuffer as a protobuf
 * Downstream and reading the head and body of the first Response. Other message types pass through
 * unchanged, and errors are logged and forwarded. decode never throws: a missing buffer or a parse
 * failure yields a CmdResponse with a local error code instead.
 */
package transfer.channel

import light.channel.pipeline.ChannelContext
import light.channel.pipeline.InboundHandler
import light.channel.pipeline.NamedHandler
import app.network.ipc.CmdResponse
import transfer.threadname.ThreadNames
import app.network.model.CmdResponseContext
import com.google.protobuf.ByteString
import com.tencent.logger.Logger
import com.tencent.trpcprotocol.dalvora.common.appHeader.Downstream
import com.tencent.trpcprotocol.dalvora.common.appHeader.ResponseHead

internal class CmdResponseDecoder : InboundHandler, NamedHandler() {
    override fun channelRead(ctx: ChannelContext?, seqId: Long, msg: Any?) {
        Logger.d("TransferChannel", "CmdResponseDecoder[${ThreadNames.currentThreadName}]:read:seqId:$seqId, content:${msg?.javaClass}")
        if (msg is CmdResponseContext) {
            ctx?.fireChannelRead(seqId, decode(msg))
        } else {
            ctx?.fireChannelRead(seqId, msg)
        }
    }

    override fun channelError(ctx: ChannelContext?, seqId: Long, msg: Any?, exceptionMaker: String?, cause: Throwable?) {
        Logger.d(
            "TransferChannel",
            "CmdResponseDecoder[${ThreadNames.currentThreadName}]:exceptionCaught:seqId:$seqId, content:${msg?.javaClass}, exceptionMaker:$exceptionMaker, cause:$cause"
        )
        ctx?.fireError(seqId, msg, exceptionMaker, cause)
    }

    private fun decode(ctxt: CmdResponseContext): CmdResponse {
        val dataBuffer = ctxt.dataBuffer
        // With no buffer, the context's fields are copied as they are, except that a localCode of
        // -1 becomes -67.
        if (dataBuffer == null) {
            return CmdResponse(
                ctxt.seqId,
                ctxt.cmd,
                ctxt.channelCode,
                ctxt.serverCode,
                if (ctxt.localCode == -1) -67 else ctxt.localCode,
                ctxt.resultMsg,
                ctxt.retryCount
            )
        }
        try {
            val (respHead, body) = parseDownstream(dataBuffer, ctxt.cmd)
            return CmdResponse(
                ctxt.seqId,
                ctxt.cmd,
                ctxt.channelCode,
                respHead.ret,
                if (body == null) {
                    -74
                } else if (ctxt.channelCode == 0 && respHead.ret == 0) {
                    0
                } else {
                    ctxt.localCode
                },
                respHead.msg ?: ctxt.resultMsg,
                ctxt.retryCount,
                respHead,
                body
            )
        } catch (t: Throwable) {
            // Reached, among other cases, when the bytes are not a valid Downstream or hold no
            // Response, since getResponse(0) then throws. The result has localCode -62 and no head
            // or body.
            Logger.e("TransferChannel", "CmdResponseDecoder[${ThreadNames.currentThreadName}]:$ctxt decode failed!!!", t)
            return CmdResponse(
                ctxt.seqId,
                ctxt.cmd,
                ctxt.channelCode,
                ctxt.serverCode,
                -62,
                ctxt.resultMsg,
                ctxt.retryCount
            )
        }
    }

    /**
     * @return (RespHead, RespBody)
     */
    private fun parseDownstream(bs: ByteArray, cmd: String): Pair<ResponseHead, ByteString> = Downstream.newBuilder()
        .mergeFrom(bs)
        .build()
        .getResponse(0)
        .let {
            it.head to it.body
        }
}
