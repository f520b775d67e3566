/*
 * Executes a void API method by gathering the header, body and other arguments plus an optional
 * listener and sending the request; results reach the caller only through that listener.
 */
package app.network.proxy

import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import com.tencent.videocut.base.network.transfer.proxy.ApiMethod

/**
 * API方法调用的具体实现，对应返回值为void的方法。
 */
class VoidApiMethod(argumentList: List<ArgumentInfo>) : ApiMethod<Unit>(argumentList) {

    override fun invoke(args: Array<Any?>) {
        sendRequest(args)
    }

    private fun findCallback(args: Array<Any?>): CmdResponseListener? {
        // An argument that is not a CmdResponseListener becomes null through the safe cast.
        return findArgument(args, CallbackParam::class.java) as? CmdResponseListener
    }

    /**
     * 发送请求数据包。
     */
    private fun sendRequest(args: Array<Any?>) {
        val header = findHeaderArgument(args)
        val body = findBodyArgument(args)
        val callback = findCallback(args)
        doSendRequest(body, header, findMapArgument(args) , callback)
    }
}
