/*
 * Renews the WX access token for the current account. It rebuilds the stored ticket into a
 * GetWXAccessTokenReq, sends it through AuthApi, and saves the returned ticket with TicketManager.
 * While a request is in flight, the renewing flag makes later callers wait in tokenRenewCallbacks,
 * and RenewResultTask answers all of them on the main thread and clears the flag. Expiry listeners
 * are kept in a separate set and are called through notifyExpired and notifyRenewed.
 */
package com.tencent.videocut.base.auth.helper

import app.callback.ResultCallback
import app.callback.TaskCallback
import login.ticket.toLoginTicket
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.device.service.AuthService
import app.device.service.LoginTicket
import app.device.service.TransferApiProvider
import app.thread.MainThreadDispatcher
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetWXAccessTokenReq
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetWXAccessTokenRsp
import com.tencent.trpcprotocol.dalvora.common.appHeader.Ticket
import com.tencent.trpcprotocol.dalvora.common.appHeader.TicketWXOAuth2
import com.tencent.videocut.base.auth.api.AuthApi
import com.tencent.videocut.base.auth.ticket.TicketManager

/**
 * 用户相关
 */
object AuthHelper {
    /**
     * TicketWXOAuth2 刷新回调
     */
    private val tokenRenewCallbacks by lazy { mutableSetOf<ResultCallback>() }

    /**
     * Ticket 过期回调
     */
    private val tokenExpiredCallbacks by lazy { mutableSetOf<TaskCallback>() }

    /**
     * 正在刷新
     */
    private var renewing = false

    /**
     * Resolved through Router on the first renewal that sends a request, then reused.
     */
    private val authApiLazy = lazy {
        Router.getService(TransferApiProvider::class.java)
            .getTransferApi(AuthApi::class.java)
    }

    private val authApi get() = authApiLazy.value

    private val accountService: AuthService get() = Router.getService(AuthService::class.java)

    /**
     * ticket 过期回调
     */
    fun addExpiredCallback(callback: TaskCallback) {
        // Because this is a set, adding the same callback twice registers it once; nothing here
        // ever removes a callback.
        tokenExpiredCallbacks.add(callback)
    }

    /**
     * 刷新token
     */
    fun renewWxAccessToken(callback: ResultCallback?) {
        // Coalescing: a caller arriving mid-renewal only queues its callback and gets the result
        // of the request already sent.
        if (renewing) {
            if (callback != null) {
                tokenRenewCallbacks.add(callback)
            }
            return
        }
        // When isRefreshing is false, the caller fails at once with code -60, nothing is queued
        // and renewing stays false.
        if (!accountService.isRefreshing()) {
            callback?.onResult(false, -60, "you not login, not need to renewWxAccessToken")
            Logger.d("AuthHelper", "you not login, not need to renewWxAccessToken")
            return
        }

        val accountId = accountService.accountId
        if (accountId == null) {
            Logger.d("AuthHelper", "renewWxAccessToken activeAccountId is null")
            callback?.onResult(false, -1, "renewWxAccessToken activeAccountId is null")
            return
        }
        val currentTicket = TicketManager.getTicket(accountId)

        if (currentTicket == null) {
            Logger.d("AuthHelper", "renewWxAccessToken ticket is null")
            callback?.onResult(false, -1, "renewWxAccessToken ticket is null")
            return
        }

        // 刷新
        val oAuth2 = TicketWXOAuth2.newBuilder()
            .setAppID(currentTicket.appID)
            .setOpenID(currentTicket.openID)
            .setAccessToken(currentTicket.accessToken)
            .setRefreshToken(currentTicket.refreshToken)
            .build()

        // The OAuth2 ticket is serialized to bytes and carried as the value of a Ticket with type
        // 1.
        val ticket = Ticket.newBuilder()
            .setType(1)
            .setValue(oAuth2.toByteString())
            .build()

        val req = GetWXAccessTokenReq.newBuilder()
            .setPersonID(accountId)
            .setTicket(ticket)
            .build()
        // Set only after every check has passed, so the early returns leave it false and a later
        // call can retry; only RenewResultTask clears it.
        renewing = true

        if (callback != null) {
            tokenRenewCallbacks.add(callback)
        }
        authApi.getWXAccessToken(req, WxAccessTokenCallback(accountId))
    }

    /**
     * Keeps the account ID captured when the request was sent, so the renewed ticket is stored
     * under that account.
     */
    private class WxAccessTokenCallback(private val accountId: String) : CmdResponseListener {
        override fun onResponse(seqId: Long, response: CmdResponse?) {
            // A null response counts as failure and reports code -1.
            if (response?.isSuccess == true) {
                // ticket 保存到缓存
                val rsp =
                    GetWXAccessTokenRsp.newBuilder().mergeFrom(response.body).build()

                // The returned ticket bytes are parsed back into TicketWXOAuth2 and combined with
                // both expiry times into a LoginTicket.
                val ticket = TicketWXOAuth2.newBuilder().mergeFrom(rsp.ticket.value)
                    .build()
                val accessTokenExpireTime = rsp.accessTokenExpireTime
                val refreshTokenExpireTime = rsp.refreshTokenExpireTime

                val loginTicket = ticket.toLoginTicket(
                    accessTokenExpireTime, refreshTokenExpireTime, accountId
                )

                // The save runs before the dispatch, so the callbacks that run later find the new
                // ticket in TicketManager.
                TicketManager.saveTicket(accountId, loginTicket)
                // 刷新成功
                dispatchRenewResult(loginTicket, true, response.localCode, response.resultMsg)
            } else {
                // 刷新失败
                dispatchRenewResult(null, false, response?.localCode ?: -1, response?.resultMsg)
            }
        }
    }

    private fun dispatchRenewResult(
        loginTicket: LoginTicket?,
        success: Boolean,
        code: Int,
        errMsg: String?,
    ) {
        // The result is posted to the main thread, where RenewResultTask resets the flag and the
        // callback set.
        MainThreadDispatcher.runOnMainThread(
            RenewResultTask(
                success = success,
                code = code,
                errMsg = errMsg,
                loginTicket = loginTicket
            )
        )
    }

    private class RenewResultTask(
        private val success: Boolean, private val code: Int,
        private val errMsg: String?,
        private val loginTicket: LoginTicket?,
    ) : Runnable {
        override fun run() {
            // The flag is cleared and the set is copied and emptied before any callback runs. A
            // callback that calls renewWxAccessToken again therefore starts a fresh request and
            // lands in the emptied set, not in the list being iterated.
            renewing = false
            val callbacks = tokenRenewCallbacks.toList()
            tokenRenewCallbacks.clear()
            callbacks.forEach {
                // A null errMsg reaches callbacks as an empty string.
                it.onResult(success, code, errMsg ?: "")
            }

            if (success) {
                Logger.d("AuthHelper", "renewWxAccessToken LoginTicket: $loginTicket")
            } else {
                Logger.d("AuthHelper", "renewWxAccessToken error: $code")
            }
        }
    }

    /**
     * Calls onFinish on every registered expiry listener.
     */
    fun notifyExpired() {
        tokenExpiredCallbacks.forEach {
            it.onFinish()
        }
    }

    /**
     * Calls onStart on every registered expiry listener.
     */
    fun notifyRenewed() {
        tokenExpiredCallbacks.forEach {
            it.onStart()
        }
    }
}
