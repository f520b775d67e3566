/*
 * Builds the chain from fixed head and tail nodes that are linked at construction. Handlers go in
 * right after the head. Writes start at the head and move toward the tail, so they meet the newest
 * handler first. Reads and errors start at the tail, so they reach the oldest handler first. The
 * tail passes writes to the channel's sink, and the head is where inbound events and errors stop.
 */
package light.channel.pipeline

public class DefaultChannelPipeline(private val channel: Channel2): ChannelPipeline {

    private val head: ChannelHandlerContext
    private val tail: ChannelHandlerContext

    init {
        head = HeadContext()
        tail = TailContext()
        head.next = tail
        tail.prev = head
    }

    override fun fireWrite(code: Long, msg: Any?) {
        head.fireWrite(code, msg)
    }

    fun getChannel(): Channel2 {
        return channel
    }

    fun newContext(handler: Named): ChannelHandlerContext {
        return HandlerContext(this, handler)
    }

    override fun addHandler(handler: Named): ChannelPipeline {
        if (tryMarkAdded(handler)) {
            insertAfterHead(newContext(handler))
        }
        return this
    }

    /**
     * A handler is accepted only if it is a NamedHandler whose added flag is still false. Other
     * Named types and repeat adds are ignored. Because the flag lives on the handler, an instance
     * already added to one pipeline is also ignored by any other.
     */
    private fun tryMarkAdded(handler: Named): Boolean {
        if (handler is NamedHandler) {
            if (!handler.added) {
                handler.added = true
                return true
            }
        }
        return false
    }

    /**
     * For example, adding A and then B gives head, B, A, tail. oldNext is never null, because the
     * head's next starts as the tail and is only ever set to a new context.
     */
    private fun insertAfterHead(newContext: ChannelHandlerContext) {
        val first: ChannelHandlerContext = head
        val oldNext = first.next
        newContext.prev = first
        newContext.next = oldNext
        first.next = newContext
        oldNext!!.prev = newContext
    }

    override fun fireChannelRead(code: Long, msg: Any?) {
        tail.fireChannelRead(code, msg)
    }

    override fun fireError(code: Long, msg: Any?, message: String?, cause: Throwable?) {
        tail.fireError(code, msg, message, cause)
    }

    private inner class HeadContext: ChannelHandlerContext(
        this@DefaultChannelPipeline, true, false), InboundHandler{

        override fun getName(): String {
            return this.javaClass.simpleName
        }

        override fun getHandler(): Named? {
            return this
        }

        // Inbound events end at the head.
        override fun channelRead(context: ChannelContext?, code: Long, msg: Any?) {
        }

        /**
         * Errors that no handler stops end here and are dropped.
         */
        override fun channelError(context: ChannelContext?, code: Long, msg: Any?, message: String?, cause: Throwable?) {
        }
    }

    private inner class TailContext: ChannelHandlerContext(
        this@DefaultChannelPipeline, false, true), OutboundHandler, InboundHandler{

        override fun getName(): String {
            return this.javaClass.simpleName
        }

        override fun getHandler(): Named? {
            return this
        }

        // Outbound events leave the pipeline through the channel's sink.
        override fun write(context: ChannelContext?, code: Long, msg: Any?) {
            getChannel().getSink().write(code, msg)
        }

        override fun channelRead(context: ChannelContext?, code: Long, msg: Any?) {
        }

        override fun channelError(context: ChannelContext?, code: Long, msg: Any?, message: String?, cause: Throwable?) {
        }
    }

}
