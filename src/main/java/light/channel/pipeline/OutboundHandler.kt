/*
 * Receives writes; calling context.fireWrite forwards them toward the tail and sink.
 */
package light.channel.pipeline

interface OutboundHandler : Named {

    @Throws(Exception::class)
    fun write(context: ChannelContext?, code: Long, msg: Any?)
}
