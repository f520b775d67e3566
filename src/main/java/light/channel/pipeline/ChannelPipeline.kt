/*
 * A handler chain: addHandler returns the pipeline for chaining, and the fire methods inject
 * events.
 */
package light.channel.pipeline

interface ChannelPipeline {

    fun addHandler(handler: Named): ChannelPipeline

    fun fireChannelRead(code: Long, msg: Any?)

    fun fireError(code: Long, msg: Any?, message: String?, cause: Throwable?)

    fun fireWrite(code: Long, msg: Any?)
}
