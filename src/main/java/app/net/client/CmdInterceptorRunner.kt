package app.net.client

import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.network.ipc.CmdResponse
import g.i.y.j.k.interceptor.CmdInterceptor

/**
 * Runs the command interceptors: the first that claims a request or a response stops the rest.
 */
object CmdInterceptorRunner {

    /**
     * True when an interceptor takes the request over; the sender then sends nothing.
     */
    fun runSendInterceptors(
        seqId: Long,
        request: CmdRequest,
        listener: CmdResponseListener?,
        interceptors: Collection<CmdInterceptor>
    ): Boolean {
        return interceptors.any { it.intercept(seqId, request, listener) }
    }

    /**
     * True when an interceptor consumes the response; the caller's listener then is not called.
     */
    fun runReceiveInterceptors(response: CmdResponse, interceptors: Collection<CmdInterceptor>): Boolean {
        return interceptors.any { it.shouldIntercept(response) }
    }
}
