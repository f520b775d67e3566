/*
 * A view of one pipeline position that a handler uses to pass events along.
 */
package light.channel.pipeline

interface ChannelContext {

    fun getHandler(): Named?

    fun fireChannelRead(code: Long, msg: Any?)

    fun fireError(code: Long, msg: Any?, message: String?, cause: Throwable?)

    fun fireWrite(code: Long, msg: Any?)

}
