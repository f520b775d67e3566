/*
 * Routes command requests either straight into a transfer channel, when running in the process
 * named after the app package, or to another process through a network service obtained from
 * Router. Local sends run the send interceptors, build a request context with an account id
 * resolved from the auth service, record the request in NetworkStats and hand it to the channel's
 * forwardWrite. sendIpc follows the same path for requests already in IPC form, but runs no send
 * interceptors. initTransfer must run first, because dispatch writes nothing while the channel is
 * null. Replies come back through ResultListener, which runs the receive interceptors before the
 * caller's listener sees the response.
 */
package com.tencent.videocut.base.network.transfer

import app.config2.AppContextHolder
import app.network.ipc.CmdResponse
import app.network.ipc.CmdRequest as IpcRequest
import app.network.ipc.MultiProcessNetworkService
import app.network.ipc.NetworkStats
import transfer.channel.BlackListHandler
import transfer.channel.CmdCallbackHandler
import transfer.channel.CmdRequestEncoder
import transfer.channel.CmdResponseDecoder
import transfer.channel.CmdResultHandler
import g.i.y.j.k.interceptor.CmdInterceptor
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.toInnerReq
import app.net.client.CmdInterceptorRunner
import app.network.callback.TransferListener
import app.network.callback2.TransferCallback
import app.transfer.channel.ChannelListener
import app.transfer.channel.TvcTransferChannel
import app.network.model.CmdRequestContext
import app.device.service.AuthService
import app.device.service.ServerTimeService
import app.util.ProcessUtil
import wns.transfer.AuthTicket
import wns.transfer.TransferClient
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router

/**
 * Also serves as the channel's ChannelListener, passing progress and completion events on to
 * transferListener when one is set.
 */
class CmdTransferService : ChannelListener {

    /**
     * Stays null until initTransfer runs, and until then dispatch drops every request without an
     * error.
     */
    private var transferChannel: TvcTransferChannel? = null
    private var transferListener: TransferListener? = null
    /**
     * Resolved on the first send; its server time in milliseconds becomes each request's sequence
     * id.
     */
    private val uniqueIdService by lazy { Router.getService(ServerTimeService::class.java) }
    /**
     * createContext uses this when the auth service has no account id; if it is also null or
     * empty, the avatar URL is tried next.
     */
    private var fallbackAccountId: String = ""

    /**
     * Read by the send interceptors in sendInProcess and by the receive interceptors in
     * ResultListener when a reply arrives.
     */
    private val interceptors: MutableSet<CmdInterceptor> = mutableSetOf()

    fun sendRequest(
        request: CmdRequest,
        listener: CmdResponseListener?
    ) {
        // 主进程内直接发送，其他进程通过Router跨进程发送
        val procName = ProcessUtil.getCurrentProcessName(AppContextHolder.appContext)
        val localProcessName = AppContextHolder.appContext.packageName
        // Any process whose name differs from the package name takes the router path instead.
        if (procName == localProcessName) {
            sendInProcess(request, listener)
        } else {
            sendThroughRouter(request, listener)
        }
    }

    /**
     * 通过Router获取MultiProcessNetworkService，使用进程间通信的方式发送请求
     */
    private fun sendThroughRouter(
        request: CmdRequest,
        listener: CmdResponseListener?
    ) {
        // The request is converted with toInnerReq, and the listener is wrapped in RequestCallback
        // so the reply from the other process reaches it.
        val networkService = Router.getService(MultiProcessNetworkService::class.java)
        networkService.sendRequest(request.toInnerReq(), RequestCallback(listener))
    }

    private fun authService(): AuthService {
        return Router.getService(AuthService::class.java)
    }

    fun initTransfer(
        wnsClient: TransferClient,
        interceptors: Set<CmdInterceptor>? = null,
        timeoutMs: Int = 60000
    ) {
        // A null set keeps the current interceptors, while a non-null set replaces all of them,
        // even when it is empty.
        if (interceptors != null) {
            this.interceptors.clear()
            this.interceptors.addAll(interceptors)
        }
        // Each call builds a new channel that replaces any earlier one; the new channel reports to
        // this service and uses timeoutMs, which defaults to 60000.
        transferChannel = TvcTransferChannel(wnsClient).apply {
            getHandler().addHandler(CmdResultHandler())
            getHandler().addHandler(CmdResponseDecoder())
            getHandler().addHandler(CmdRequestEncoder())
            getHandler().addHandler(BlackListHandler())
            getHandler().addHandler(CmdCallbackHandler())
            setListener(this@CmdTransferService)
            setTimeoutMs(timeoutMs)
        }
    }

    internal fun sendIpc(
        request: IpcRequest,
        listener: CmdResponseListener?
    ) {
        // Unlike sendInProcess, this path does not notify transferListener and runs no send
        // interceptors.
        val seqId = uniqueIdService.getServerTimeMs()
        val context = createContext(seqId, request, ResultListener(listener))
        dispatch(context)
    }

    private fun sendInProcess(
        request: CmdRequest,
        listener: CmdResponseListener?
    ) {
        val seqId = uniqueIdService.getServerTimeMs()
        // transferListener is told of the outgoing request before the interceptors run, so it also
        // sees requests that are later intercepted.
        transferListener?.onResponse(seqId, request)
        // A true result means an interceptor took the request, so it is neither sent nor recorded
        // in NetworkStats.
        if (CmdInterceptorRunner.runSendInterceptors(seqId, request, listener, interceptors)) {
            Logger.d.c("CmdTransferService", "sendRequest is intercepted. req: $request")
            return
        }
        val context = createContext(seqId, request, ResultListener(listener))
        dispatch(context)
    }

    private fun createContext(
        seqId: Long,
        request: CmdRequest,
        callback: TransferCallback
    ): CmdRequestContext {
        // The account id falls back in this order: the auth account id, then fallbackAccountId,
        // then the avatar URL, then "". For example, a null account id with an empty fallback and
        // an avatar URL of "u" gives "u".
        val accountId = authService().accountId.let { accountId ->
            if (accountId.isNullOrEmpty()) {
                fallbackAccountId
            } else {
                accountId
            }
        }.let { accountId ->
            if (accountId.isNullOrEmpty()) {
                authService().getAvatarUrl() ?: ""
            } else {
                accountId
            }
        }
        // Header and body are turned into byte arrays with toByteArray before they go into the
        // context.
        val context = CmdRequestContext(
            seqId,
            request.cmd,
            accountId,
            request.header.toByteArray(),
            request.body.toByteArray(),
            callback = callback
        )
        // Only requests that carry a ticket get an AuthTicket, with its token and openId converted
        // to bytes, stored in resultPackage.
        request.ticket?.let {
            context.resultPackage =
                AuthTicket(it.type, it.token.toByteArray(), it.openId.toByteArray())
            
        }
        return context
    }

    private fun createContext(
        seqId: Long,
        request: IpcRequest,
        callback: TransferCallback
    ): CmdRequestContext {
        // Uses the same account id fallback chain as the CmdRequest overload.
        val accountId = authService().accountId.let { accountId ->
            if (accountId.isNullOrEmpty()) {
                fallbackAccountId
            } else {
                accountId
            }
        }.let { accountId ->
            if (accountId.isNullOrEmpty()) {
                authService().getAvatarUrl() ?: ""
            } else {
                accountId
            }
        }
        // Header and body are passed in unchanged, and no ticket is attached, unlike the other
        // overload.
        return CmdRequestContext(
            seqId,
            request.cmd,
            accountId,
            request.header,
            request.body,
            callback = callback
        )
    }

    private fun dispatch(context: CmdRequestContext) {
        // The request is recorded even when transferChannel is still null and the write is
        // skipped.
        NetworkStats.recordRequest(context.seqId)
        transferChannel?.forwardWrite(context.seqId, context)
    }

    override fun onProgress(seqId: Long, size: Long) {
        transferListener?.onProgress(seqId, size)
    }

    override fun onFinished(seqId: Long, size: Long, err: String?, elapsed: Long) {
        // A null error is passed to the listener as an empty string.
        transferListener?.onComplete(seqId, size, err ?: "", elapsed)
    }

    /**
     * As an inner class it reads the service's current interceptors when the reply arrives, not
     * when the request was sent.
     */
    private inner class ResultListener(
        val listener: CmdResponseListener?
    ) : TransferCallback {
        override fun onResponse(seqId: Long, resp: CmdResponse?) {
            // A null response skips the receive interceptors and stats and goes straight to the
            // listener.
            if (resp != null && CmdInterceptorRunner.runReceiveInterceptors(resp, interceptors)) {
                return
            }

            // After the null check above, this test only excludes a null resp.
            if (resp is CmdResponse) {
                NetworkStats.reportResponse(resp)
            }
            listener?.onResponse(seqId, resp)
        }
    }
}
