/*
 * Exposes a sink that receives each coded message written out.
 */
package light.channel.pipeline

public interface Channel2 {

    fun getSink(): Sink

    interface Sink {
        fun write(code: Long, msg: Any?)
    }
}
