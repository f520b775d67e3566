package app.net.callback

import android.os.SystemClock
import com.google.protobuf.Message

/**
 * 网络请求实体
 * @param cmd 请求cmd
 * @param header 请求头Protobuf
 * @param body 请求体Protobuf
 * @param timestamp 请求时间戳
 * @param processName 请求进程名称
 */
data class CmdRequest (
    val cmd: String,
    val header: Message,
    val body: Message,
    val timestamp: Long = SystemClock.elapsedRealtime(),
    val processName: String
) {
    // 鉴权票据
    var ticket: Ticket2? = null
    /**
     * Logs only the serialized byte sizes of header and body, and the ticket through its own
     * length-only toString, so message contents stay out of logs.
     */
    override fun toString(): String {
        return "CmdRequest(cmd='$cmd', header=${header.toByteArray().size}, body=${body.toByteArray().size}, timeStamp=$timestamp, processName=${processName}, ticket=$ticket)"
    }
}
