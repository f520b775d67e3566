/*
 * Turns QQ and WeChat authorization data, anonymous registration, user lookup and unregister
 * cancellation into LoginApi requests. Each result is handed to the caller's callback on the main
 * thread. Every public method builds a protobuf request and sends it through the shared loginApi.
 * It also passes a listener that parses the response body into the matching response message. On
 * success, the listeners convert the response into a LoginTicket, AnonymousResult, UserAccount or
 * Status. On failure, they mostly report a Status built from the response's channel, local and
 * server codes.
 */
package com.tencent.videocut.base.login.helper

import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetAnonymousUIDReq
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetAnonymousUIDRsp
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetPersonIDReq
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetPersonIDRsp
import com.tencent.trpcprotocol.tvc.userBase.userBase.CancelUserUnregisterReq
import com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq
import com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserRsp
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketQQOpenID
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2Code
import com.tencent.videocut.base.login.LoginManager
import com.tencent.videocut.base.login.auth.api.LoginApi
import app.device.service.LoginTicket
import app.device.service.TransferApiProvider
import app.login.callback.data.AnonymousResult
import app.login.callback.data.AuthSuccessData
import app.login.callback.data.Status
import app.login.listener.ResultCallback
import app.login.model.UserAccount
import app.login.sink.DataSink
import app.login.convert.toAnonymousResult
import app.login.convert.toUserAccount
import login.ticket.toLoginTicket
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.thread.MainThreadDispatcher

object LoginHelper {

    /**
     * Kotlin's default lazy is synchronized, so the Router lookup runs once, on first use, and
     * every later call reuses the same instance.
     */
    val loginApi: LoginApi by lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(LoginApi::class.java)
    }

    /**
     * Packs the QQ app id from LoginManager with the user's openId and accessToken into a
     * TicketQQOpenID. Its serialized bytes go into the request's ticket. QqAuthCallback then
     * expects a type-2 ticket back.
     */
    fun loginByQq(qqAuthData: AuthSuccessData, callback: DataSink<LoginTicket, Status>) {
        val ticketQQOpenID = TicketQQOpenID.newBuilder()
            .setAppID(LoginManager.qqAppId)
            .setOpenID(qqAuthData.openId)
            .setAccessToken(qqAuthData.accessToken)
            .build()
        val getPersonIDBuilder = GetPersonIDReq.newBuilder()
        // ticketBuilder edits the ticket field inside getPersonIDBuilder in place, so the value
        // and type set here are included when build() is called.
        getPersonIDBuilder.ticketBuilder.value = ticketQQOpenID.toByteString()
        // 2: QQ OpenID ticket
        getPersonIDBuilder.ticketBuilder.type = 2
        Logger.d("base_login", "QQAuthData: $qqAuthData")
        loginApi.getPersonID(getPersonIDBuilder.build(), QqAuthCallback(callback))
    }

    /**
     * Only the WeChat app id and the one-time authorization code are sent. The access token comes
     * back from the server as a type-1 TicketWXOAuth2, which WxAuthCallback checks for.
     */
    fun loginByWx(wxAuthData: AuthSuccessData, callback: DataSink<LoginTicket, Status>) {
        val ticketWXOAuth2Code = TicketWXOAuth2Code.newBuilder()
            .setAppID(LoginManager.wxAppId)
            .setCode(wxAuthData.code)
            .build()
        val getPersonIDBuilder = GetPersonIDReq.newBuilder()
        getPersonIDBuilder.ticketBuilder.value = ticketWXOAuth2Code.toByteString()
        // 4: WeChat OAuth2 code ticket
        getPersonIDBuilder.ticketBuilder.type = 4
        Logger.d("base_login", "WXAuthData: $wxAuthData")
        loginApi.getPersonID(getPersonIDBuilder.build(), WxAuthCallback(callback))
    }

    /**
     * The request has no fields set. The caller always gets exactly one onResult, on success or
     * failure, so it has no separate failure path to handle.
     */
    fun registerAnonymous(callback: ResultCallback) {
        val req = GetAnonymousUIDReq.newBuilder().build()
        loginApi.getAnonymousUID(req, AnonymousRegisterCallback(callback))
    }

    fun getUser(callback: DataSink<UserAccount, Status>) {
        val req = GetUserReq.newBuilder().build()
        loginApi.getUser(req, GetUserCallback(callback))
    }

    /**
     * Success reports Status.getSuccess(). Failure reports the response codes.
     */
    fun cancelUserUnregister(callback: DataSink<Status, Status>) {
        val req = CancelUserUnregisterReq.newBuilder().build()
        loginApi.cancelUserUnregister(req, CancelUnregisterCallback(callback))
    }

    /**
     * Unlike the other listeners, the whole body runs on the main thread, including the warning
     * log.
     */
    class CancelUnregisterCallback(val callback: DataSink<Status, Status>) : CmdResponseListener {
        override fun onResponse(seqId: Long, response: CmdResponse?) {
            MainThreadDispatcher.runOnMainThread {
                // A null response counts as failure, and each missing code becomes -1. For
                // example, a null response yields Status(-1, -1, -1).
                if (response?.isSuccess == true) {
                    callback.onSuccess(Status.getSuccess())
                } else {
                    callback.onFailure(
                        Status(
                            response?.channelCode ?: -1,
                            response?.localCode ?: -1,
                            response?.serverCode ?: -1
                        )
                    )
                    Logger.w("base_login", "cancelUserUnregister error, serverCode: ${response?.localCode}")
                }
            }
        }
    }

    class AnonymousRegisterCallback(val callback: ResultCallback) : CmdResponseListener {
        override fun onResponse(seqId: Long, response: CmdResponse?) {
            // The body is parsed on the thread that delivers the response, and only the finished
            // result is posted to the main thread.
            if (response?.isSuccess == true) {
                val getAnonymousUIDRsp =
                    GetAnonymousUIDRsp.newBuilder().mergeFrom(response.body).build()
                val anonymousResult = response.toAnonymousResult(getAnonymousUIDRsp.uid)
                MainThreadDispatcher.runOnMainThread {
                    callback.onResult(anonymousResult)
                }
                Logger.w("base_login", "registerAnonymous Success")

            } else {
                // Failure does not carry the response's codes; it reports a default Status, so
                // callers cannot tell the channel, local or server code from it.
                MainThreadDispatcher.runOnMainThread {
                    callback.onResult(
                        AnonymousResult("", Status())
                    )
                }
                Logger.w("base_login", "registerAnonymous error, serverCode: ${response?.localCode}")
            }
        }
    }

    /**
     * There are three outcomes: a success response with a type-2 ticket gives onSuccess, any other
     * ticket type gives Status.getFailure(), and a failed or null response gives the response
     * codes.
     */
    class QqAuthCallback(val callback: DataSink<LoginTicket, Status>) : CmdResponseListener {
        override fun onResponse(seqId: Long, response: CmdResponse?) {
            if (response?.isSuccess == true) {
                val getPersonIDRsp = GetPersonIDRsp.newBuilder().mergeFrom(response.body).build()
                val ticket = getPersonIDRsp.ticket
                // The returned ticket must be type 2, the same type sent by loginByQq, because its
                // value is parsed as TicketQQOpenID. Any other type gives Status.getFailure().
                if (ticket.getType() == 2) {
                    // The ticket bytes are read back as the same TicketQQOpenID shape that
                    // loginByQq sent. They are combined with the token expiry times, personID and
                    // status from GetPersonIDRsp.
                    val qqOpenID = TicketQQOpenID.newBuilder().mergeFrom(ticket.value).build()
                    MainThreadDispatcher.runOnMainThread {
                        callback.onSuccess(
                            qqOpenID.toLoginTicket(
                                getPersonIDRsp.accessTokenExpireTime,
                                getPersonIDRsp.refreshTokenExpireTime,
                                getPersonIDRsp.personID,
                                getPersonIDRsp.status
                            )
                        )
                    }
                    Logger.d("base_login", "qqAuth seqID: $seqId")
                } else {
                    MainThreadDispatcher.runOnMainThread {
                        callback.onFailure(
                            Status.getFailure()
                        )
                    }
                    Logger.w("base_login", "qqAuth error, qq ticket type must be 2")
                }
            } else {
                MainThreadDispatcher.runOnMainThread {
                    callback.onFailure(
                        Status(
                            response?.channelCode ?: -1,
                            response?.localCode ?: -1,
                            response?.serverCode ?: -1
                        )
                    )
                }
                Logger.w("base_login", "qqAuth error, serverCode: ${response?.localCode}")
            }
        }
    }

    /**
     * Follows the same three-way flow as QqAuthCallback, but the accepted ticket type is 1 instead
     * of the type 4 that was sent.
     */
    class WxAuthCallback(val callback: DataSink<LoginTicket, Status>) : CmdResponseListener {
        override fun onResponse(seqId: Long, response: CmdResponse?) {
            if (response?.isSuccess == true) {
                val getPersonIDRsp = GetPersonIDRsp.newBuilder().mergeFrom(response.body).build()
                val ticket = getPersonIDRsp.ticket
                // WeChat login sends a type-4 code ticket but succeeds only when the server
                // returns a type-1 ticket, whose value is parsed as TicketWXOAuth2. Any other type
                // is reported as Status.getFailure().
                if (ticket.getType() == 1) {
                    val wxOAuth2 = TicketWXOAuth2.newBuilder().mergeFrom(ticket.value).build()
                    MainThreadDispatcher.runOnMainThread {
                        callback.onSuccess(
                            wxOAuth2.toLoginTicket(
                                getPersonIDRsp.accessTokenExpireTime,
                                getPersonIDRsp.refreshTokenExpireTime,
                                getPersonIDRsp.personID,
                                getPersonIDRsp.status
                            )
                        )
                    }
                    Logger.d("base_login", "wxAuth seqID: $seqId")
                } else {
                    MainThreadDispatcher.runOnMainThread {
                        callback.onFailure(
                            Status.getFailure()
                        )
                    }
                    Logger.w("base_login", "wxAuth error, wx ticket type must be 1")
                }
            } else {
                MainThreadDispatcher.runOnMainThread {
                    callback.onFailure(
                        Status(
                            response?.channelCode ?: -1,
                            response?.localCode ?: -1,
                            response?.serverCode ?: -1
                        )
                    )
                }
                Logger.w("base_login", "wxAuth error, serverCode: ${response?.localCode}")
            }
        }
    }

    /**
     * Parses GetUserRsp off the main thread and converts only its user field into a UserAccount
     * for onSuccess.
     */
    class GetUserCallback(val callback: DataSink<UserAccount, Status>) : CmdResponseListener {
        override fun onResponse(seqId: Long, response: CmdResponse?) {
            if (response?.isSuccess == true) {
                val getUserRsp = GetUserRsp.newBuilder().mergeFrom(response.body).build()
                MainThreadDispatcher.runOnMainThread {
                    callback.onSuccess(
                        getUserRsp.user.toUserAccount()
                    )
                }
                Logger.w("base_login", "getUser Success")
            } else {
                MainThreadDispatcher.runOnMainThread {
                    callback.onFailure(
                        Status(
                            response?.channelCode ?: -1,
                            response?.localCode ?: -1,
                            response?.serverCode ?: -1
                        )
                    )
                }
                Logger.w("base_login", "getUser error, serverCode: ${response?.localCode}")
            }
        }
    }
}
