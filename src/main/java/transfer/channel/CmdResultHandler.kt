/*
 * Turns the ResultPackage returned for a sent request into a CmdResponseContext for the next
 * inbound handler, deciding in a fixed order. A result for a different signed-in account is
 * replaced by localCode -65. A wnsCode of 528 is retried once by writing the request again. Any
 * wnsCode other than 0 or 2299 becomes an error response with a message from ErrorHelper and no
 * payload. Otherwise the business code and buffer are kept. Non-ResultPackage messages and all
 * errors are forwarded untouched.
 */
package transfer.channel

import light.channel.pipeline.ChannelContext
import light.channel.pipeline.InboundHandler
import light.channel.pipeline.NamedHandler
import transfer.threadname.ThreadNames
import app.network.model.CmdRequestContext
import app.network.model.CmdResponseContext
import app.network.model.ResultPackage
import app.device.service.AuthService
import wns.transfer.ErrorHelper
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router

class CmdResultHandler : InboundHandler, NamedHandler() {
    override fun channelRead(ctx: ChannelContext?, seqId: Long, msg: Any?) {
        Logger.d("TransferChannel", "CmdResultHandler[${ThreadNames.currentThreadName}]:read:seqId:$seqId, content:${msg?.javaClass}")
        if (msg is ResultPackage) {
            // The cast assumes every ResultPackage reaching here was built from a
            // CmdRequestContext; any other type throws ClassCastException.
            val request: CmdRequestContext = msg.requestContext as CmdRequestContext
            val transferResponse = msg.result
            if (isUidMismatch(request.uid)) {
                Logger.i(
                    "TransferChannel",
                    "CmdResultHandler[${ThreadNames.currentThreadName}]:transfer finished but uid not match, discard it!(currentUid: ${request.uid}, req: $request)"
                )
                ctx?.fireChannelRead(
                    seqId,
                    CmdResponseContext(
                        seqId,
                        request.cmd,
                        localCode = -65,
                        retryCount = request.retryCount
                    )
                )
                return
            }

            // The retry path returns without reading anything, so the next ResultPackage for this
            // seqId decides the outcome.
            if (shouldRetry(transferResponse.wnsCode, request.retryCount)) {
                request.retryCount++
                ctx?.fireWrite(seqId, request)
                return
            }

            if (handleResultCode(transferResponse.wnsCode, transferResponse.bizMsg)) {
                ctx?.fireChannelRead(
                    seqId, CmdResponseContext(
                        seqId,
                        request.cmd,
                        transferResponse.wnsCode,
                        resultMsg = ErrorHelper.getErrorMessage(transferResponse.wnsCode, transferResponse.bizMsg),
                        retryCount = request.retryCount
                    )
                )
                return
            }
            val response = CmdResponseContext(
                seqId,
                request.cmd,
                transferResponse.wnsCode,
                transferResponse.bizCode,
                resultMsg = transferResponse.bizMsg ?: "",
                retryCount = request.retryCount
            ).also { resp ->
                resp.dataBuffer = if (handleErrorCode(transferResponse.bizCode)) {
                    null
                } else {
                    transferResponse.bizBuffer
                }
            }
            ctx?.fireChannelRead(seqId, response)
        } else {
            ctx?.fireChannelRead(seqId, msg)
        }
    }

    override fun channelError(ctx: ChannelContext?, seqId: Long, msg: Any?, exceptionMaker: String?, cause: Throwable?) {
        Logger.e(
            "TransferChannel",
            "CmdResultHandler[${ThreadNames.currentThreadName}]:exceptionCaught:seqId:$seqId, " +
                    "content:${msg?.javaClass}, exceptionMaker:$exceptionMaker, cause:$cause"
        )
        ctx?.fireError(seqId, msg, exceptionMaker, cause)
    }

    internal fun isUidMismatch(requestUid: String?): Boolean {
        val currentUid = Router.getService(AuthService::class.java).accountId
        // An absent or empty current account never counts as a mismatch. With a current account of
        // "a", a request uid of "b" or null does count.
        val res = (currentUid?.isNotEmpty() ?: false) && currentUid != requestUid
        Logger.d(
            "TransferChannel",
            "CmdResultHandler[${ThreadNames.currentThreadName}]:currentUid:$currentUid, and uid form request:$requestUid, need to intercept:$res"
        )
        return res
    }

    internal fun shouldRetry(wnsCode: Int, retryCount: Int): Boolean {
        val isWnsTimeout = wnsCode == 528
        // retryCount < 1 allows one retry. A first 528 with count 0 is retried as count 1. A
        // second 528 returns false and falls through to handleResultCode, which reports it as an
        // error.
        val res = isWnsTimeout && retryCount < 1
        Logger.d(
            "TransferChannel",
            "CmdResultHandler[${ThreadNames.currentThreadName}]:wnsCode:$wnsCode, retryCount:$retryCount, need to retry:$res"
        )
        return res
    }

    /**
     * Returns true when the result must be reported as an error instead of being parsed; only 0
     * and 2299 return false, and unlisted codes also return true.
     */
    internal fun handleResultCode(wnsCode: Int, wnsMsg: String?): Boolean {
        val msg = ErrorHelper.getErrorMessage(wnsCode, wnsMsg) ?: ""
        when (wnsCode) {
            0 -> return false

            533 -> {
                onNotLogin() // 未登录
                handleLoginResult(false, msg)
                return true
            }

            1, 1052, 1061, 1920, 1922, 1941,
            1903, 1904, 1905, 1906, 1907, 1908, 1909, 1910,
            1950, 1951, 1953, 1954 -> {
                handleLoginResult(false, msg)
                return true
            }

            2299 -> return false

            1952 -> {
                handleLoginResult(true, msg)
                return true
            }

            else -> return true
        }
    }

    /**
     * Returns true for -4001, -10013 and -4002, each with its own side effect or none, and false
     * for every other bizCode.
     */
    internal fun handleErrorCode(bizCode: Int): Boolean {
        when (bizCode) {
            -4001 -> {
            }

            -10013 -> {
                handleLoginResult(false, "")
            }

            -4002 -> {
                onNotLogin() // 未登录
            }

            else -> {
                return false
            }
        }
        return true
    }

    /**
     * Sets the current account id again through AuthService when there is one; with no account, it
     * only logs.
     */
    internal fun onNotLogin() {
        Logger.i("TransferChannel", "onNotLogin")
        val currentUid = Router.getService(AuthService::class.java).accountId
        if (!currentUid.isNullOrEmpty()) {
            Router.getService(AuthService::class.java).setAccount(currentUid)
        }
    }

    internal fun handleLoginResult(isFromUpstream: Boolean, msg: String) {
        return
    }
}
