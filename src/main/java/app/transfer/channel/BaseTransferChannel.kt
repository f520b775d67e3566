/*
 * Turns request contexts written into a pipeline channel into transfer requests, sends them
 * through the transfer client, and feeds each response back into the pipeline. write() is the sink
 * entry point: it checks the content is a RequestContext, decides whether the call is anonymous,
 * asks the subclass's buildRequest for the request, reports the size to the listener and calls
 * transfer or transferAnonymous with one shared callback. That callback calls onTransferFinished,
 * which takes the context back from request.extra, reports to the listener and fires a channel
 * read on the lazily created pipeline. A subclass has to put the RequestContext in extra, or the
 * response is fired with seqId 0.
 */
package app.transfer.channel

import app.device.service.AuthService
import app.network.model.RequestContext
import app.network.model.ResultPackage
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.network.transfer.exception.WSCmdTransferException
import light.channel.pipeline.Channel2
import light.channel.pipeline.ChannelPipeline
import light.channel.pipeline.DefaultChannelPipeline
import transfer.threadname.ThreadNames
import wns.transfer.AuthTicket
import wns.transfer.TransferCallback
import wns.transfer.TransferClient
import wns.transfer.TransferRequest
import wns.transfer.TransferResponse

/**
 * @className: BaseTransferChannel
 * @packageName: app.transfer.channel
 **/
abstract class BaseTransferChannel<T : RequestContext>(private val transferService: TransferClient) : Channel2, Channel2.Sink {
    /**
     * Created on the first getHandler call and bound to this channel; errors and responses are
     * fired through it.
     */
    private var handler: ChannelPipeline? = null
    private var listener: ChannelListener? = null
    /**
     * Copied into each request by createTransferRequest, so a change only applies to requests
     * built after it.
     */
    private var timeoutMs = 60000

    fun setListener(listener: ChannelListener?) {
        this.listener = listener
    }

    fun getHandler(): ChannelPipeline {
        if (handler == null) {
            handler = DefaultChannelPipeline(this)
        }
        return handler!!
    }

    fun setTimeoutMs(timeoutMs: Int) {
        this.timeoutMs = timeoutMs
    }

    final override fun getSink(): Channel2.Sink {
        return this
    }

    /**
     * Content that is not a RequestContext, null included, is not sent; it becomes a pipeline
     * error with code -69.
     */
    final override fun write(seqId: Long, content: Any?) {
        Logger.i("TransferChannel", "${javaClass.simpleName} Terminal[${ThreadNames.currentThreadName}]:internalWrite:seqId:$seqId, content:${content?.javaClass}")
        (content as? RequestContext)?.let {
            // A null or empty uid, or a uid equal to the value the auth service returns from
            // getAvatarUrl, sends the request through transferAnonymous.
            val isAnonymous = isAnonymous(it.uid, Router.getService(AuthService::class.java).getAvatarUrl())
            // Only the RequestContext check is done above, so the content must already be of the
            // subclass's T type.
            val request = buildRequest(content as T, isAnonymous)
            Logger.d("TransferChannel", "${javaClass.simpleName} isAnonymous $isAnonymous, Terminal[${ThreadNames.currentThreadName}]" + ":do transfer request:seqId:$seqId")
            // Progress reports the request payload size in bytes, or 0 when bizBuffer is null.
            listener?.onProgress(seqId, request.bizBuffer?.size?.toLong() ?: 0L)
            if (isAnonymous) {
                transferService.transferAnonymous(request, transferCallback)
            } else {
                transferService.transfer(request, transferCallback)
            }
        } ?: getHandler().fireError(seqId, content, javaClass.simpleName, WSCmdTransferException(-69, "Error in ${javaClass.simpleName}.internalWrite():Type mismatch: $content"))
    }

    open fun forwardWrite(seqId: Long, content: Any?) {
        getHandler().fireWrite(seqId, content)
    }

    abstract fun buildRequest(requestContext: T, isAnonymous: Boolean): TransferRequest

    /**
     * For example, null or "" gives true, "123" against "123" gives true, and "123" against null
     * gives false.
     */
    fun isAnonymous(uid: String?, anonymousUid: String?): Boolean {
        return uid == null || uid.isEmpty() || uid == anonymousUid
    }

    fun createTransferRequest(uid: String, cmd: String, data: ByteArray?, extra: Any?, resultPackage: AuthTicket?): TransferRequest {
        val request = TransferRequest()
        // A uid that does not parse becomes 0: "42" gives 42L and "abc" gives 0L.
        request.uid = uid.toLongOrNull() ?: 0L
        request.bizBuffer = data

        request.command = cmd
        request.extra = extra
        request.needCompress = true
        request.timeout = timeoutMs
        request.priority = 0
        request.ticket = resultPackage
        return request
    }

    /**
     * One callback is shared by every request, so the request object handed back is its only way
     * to tell calls apart.
     */
    private val transferCallback = object : TransferCallback {//网络请求结果回调

        override fun onResult(request: TransferRequest, response: TransferResponse) {

            onTransferFinished(request, response)
        }
    }

    fun onTransferFinished(request: TransferRequest?, response: TransferResponse?) {
        // A null request or response is dropped without a listener call or a pipeline read.
        if (request == null || response == null) return
        val requestContext = request.extra as? RequestContext
        // If extra is not a RequestContext, seqId 0 is reported here and fired below.
        listener?.onFinished(requestContext?.seqId ?: 0L, response.bizBuffer?.size?.toLong() ?: 0L, response.bizTag, response.seq)
        Logger.d("TransferChannel", "${javaClass.simpleName} Terminal[${ThreadNames.currentThreadName}]:onTransferFinished request:seqId:" + requestContext?.seqId)
        getHandler().fireChannelRead(requestContext?.seqId ?: 0L, ResultPackage(requestContext, response))
    }
}
