/*
 * Wraps a user handler as a chain node. Its inbound and outbound flags come from the handler
 * interfaces it implements, so a handler implementing both is visited by reads and by writes.
 */
package light.channel.pipeline

class HandlerContext(
    pipeline: DefaultChannelPipeline, private val handler: Named
) : ChannelHandlerContext(
    pipeline,
    isInbound(handler),
    isOutbound(handler)) {

    override fun getHandler(): Named {
        return handler
    }

    companion object {
        fun isInbound(handler: Named): Boolean {
            return handler is InboundHandler
        }

        fun isOutbound(handler: Named): Boolean {
            return handler is OutboundHandler
        }
    }
}
