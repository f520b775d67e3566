/*
 * Carries the outcome of one command: a channel, server and local result code, each -1 unless
 * given, a message, the retry count, and a response buffer assigned after construction.
 */
package app.network.model

/**
 * cmd响应上下文，包含响应数据和各类错误码
 */
class CmdResponseContext(
    val seqId: Long,
    val cmd: String,
    val channelCode: Int = -1,
    val serverCode: Int = -1,
    val localCode: Int = -1,
    val resultMsg: String = "",
    val retryCount: Int = 0
) {
    var dataBuffer: ByteArray? = null

    override fun toString(): String {
        return "CmdResponseContext(seqId=$seqId, cmd='$cmd', dataBuffer.size=${dataBuffer?.size}, " +
                "channelCode=$channelCode, serverCode=$serverCode, localCode=$localCode, resultMsg='$resultMsg', retryCount='$retryCount')"
    }
}
