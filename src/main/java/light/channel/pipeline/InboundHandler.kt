/*
 * Receives reads and errors together with its context; calling the context's fire methods passes
 * them on toward the head.
 */
package light.channel.pipeline

interface InboundHandler : Named {

    @Throws(Exception::class)
    fun channelRead(context: ChannelContext?, code: Long, msg: Any?)

    @Throws(Exception::class)
    fun channelError(context: ChannelContext?, code: Long, msg: Any?, message: String?, cause: Throwable?)
}
