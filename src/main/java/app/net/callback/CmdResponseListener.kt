package app.net.callback

import app.network.ipc.CmdResponse

/**
 * 网络响应回调
 */
fun interface CmdResponseListener {

    /**
     * 请求响应回调
     * @param timeStamp 时间戳
     * @param response 返回结果
     */
    fun onResponse(timeStamp: Long, response: CmdResponse?)
}
