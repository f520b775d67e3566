package g.i.y.j.k.interceptor

import app.network.ipc.CmdResponse
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener

/**
 * 网络请求拦截
 */
interface CmdInterceptor {
    /**
     * 判断是否走自定义分支，如果走自定义分支，不需要往下执行了
     * @param response 返回结果
     */
    fun shouldIntercept(response: CmdResponse?): Boolean

    /**
     * 实现cmd的拦截逻辑
     * @param timeStamp 时间戳
     * @param request 请求数据
     * @param callback 请求回调
     * @return 返回true，将走自定义分支
     */
    fun intercept(timeStamp: Long, request: CmdRequest, callback: CmdResponseListener?): Boolean
}
