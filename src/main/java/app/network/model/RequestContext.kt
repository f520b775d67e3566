package app.network.model

/**
 * 请求上下文基类
 */
open class RequestContext(
    open val seqId: Long,
    open val cmd: String = "",
    open val uid: String = ""
)
