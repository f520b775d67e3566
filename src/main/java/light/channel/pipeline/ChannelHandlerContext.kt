/*
 * Forms one node of a doubly linked handler chain and moves events along it. Reads and errors walk
 * prev links to the nearest inbound node, and writes walk next links to the nearest outbound node.
 * Each step calls only that one node's handler, which must fire again for the event to go on. An
 * exception thrown by a handler becomes an error event, and failures while handling an error are
 * logged and dropped.
 */
package light.channel.pipeline

import com.tencent.logger.Logger

abstract class ChannelHandlerContext(
    val pipeline: ChannelPipeline, val inbound: Boolean, val outbound: Boolean) : ChannelContext {

    var next: ChannelHandlerContext? = null
    var prev: ChannelHandlerContext? = null

    override fun fireChannelRead(code: Long, msg: Any?) {
        val propagate = findInbound()
        if (propagate === this) {
            return
        }
        propagate.invokeRead(code, msg)
    }

    override fun fireWrite(code: Long, msg: Any?) {
        val propagate = findOutbound()
        if (propagate === this) {
            return
        }
        propagate.invokeWrite(code, msg)
    }

    /**
     * Only this node's handler is called; nothing is forwarded here, so a handler that never calls
     * fireChannelRead ends the read at this node.
     */
    private fun invokeRead(code: Long, msg: Any?) {
        try {
            val handler = getHandler()
            if (handler is InboundHandler) {
                handler.channelRead(this, code, msg)
            }
        } catch (e: Exception) {
            invokeError(code, msg, getHandler()?.getName(), e)
        }
    }

    private fun invokeWrite(code: Long, msg: Any?) {
        try {
            val handler = getHandler()
            if (handler is OutboundHandler) {
                handler.write(this, code, msg)
            }
        } catch (e: Exception) {
            invokeError(code, msg, getHandler()?.getName() ?: "", e)
        }
    }

    override fun fireError(code: Long, msg: Any?, message: String?, cause: Throwable?) {
        val propagate = findInbound()
        if (propagate === this) {
            return
        }
        propagate.invokeError(code, msg, message, cause)
    }

    /**
     * An inbound node handles the error itself. An outbound-only node, such as one whose write
     * threw, hands the error to pipeline.fireError so it starts again from the pipeline's end.
     */
    private fun invokeError(code: Long, msg: Any?, message: String?, cause: Throwable?) {
        try {
            val handler = getHandler()
            if (inbound) {
                (handler as InboundHandler).channelError(this, code, msg, message, cause)
            } else if (outbound) {
                pipeline.fireError(code, msg, message, cause)
            }
        } catch (e: Exception) {
            Logger.d("LibChannel", e)
        }
    }

    abstract override fun getHandler(): Named?

    private fun findOutbound(): ChannelHandlerContext {
        // There must be an outbound node somewhere after this one, or the !! throws; the
        // pipeline's tail is outbound.
        var context = this
        do {
            context = context.next!!
        } while (!context.outbound)
        return context
    }

    private fun findInbound(): ChannelHandlerContext {
        var context = this
        do {
            context = context.prev!!
        } while (!context.inbound)
        return context
    }
}
