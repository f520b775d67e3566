package app.net.callback

/**
 * Http网络结果响应
 * @param cmd 请求cmd
 * @param responseBody 返回值体
 * @param serverCode 服务端错误码
 * @param resultMsg 响应成功/失败信息
 */
data class HttpResponse<T>(val cmd: String = "", val responseBody: T? = null, val serverCode: Int = -1, val resultMsg: String = "")
