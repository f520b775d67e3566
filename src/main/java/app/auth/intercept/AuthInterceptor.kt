/*
 * Holds outgoing commands while an access token is renewed, then replays or fails them once
 * renewal finishes. intercept binds a ticket to each eligible request and stores it under its
 * seqId in pendingRequests. It returns true only when the token has already expired and a renewal
 * with tokenListener was started. shouldIntercept checks the matching response: code 10302001
 * while isExpired holds starts another renewal and keeps the entry, and every other case drops it.
 * When renewal reports back, TokenRefreshListenerImpl either resends every stored entry or answers
 * each with a failure response, emptying the map either way; changes to the map are made under
 * lock.
 */
package app.auth.intercept

import app.callback.ResultCallback
import app.network.ipc.CmdResponse
import g.i.y.j.k.interceptor.CmdInterceptor
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.Ticket2
import app.device.service.AuthService
import app.device.service.LoginService
import app.device.service.NetworkService
import app.device.service.UpstreamService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.UpstreamHead

class AuthInterceptor : CmdInterceptor {

    /**
     * Requests stored by intercept, keyed by seqId, so a later request with the same seqId
     * replaces the earlier one. Entries leave through clearRequest or when a renewal result
     * empties the map.
     */
    private val pendingRequests: MutableMap<Long, RequestEntry> = mutableMapOf()
    private val lock = Any()
    /**
     * A single shared listener, so every renewal started through renewToken reports to the same
     * pending map.
     */
    private val tokenListener: ResultCallback = TokenRefreshListenerImpl()

    /**
     * Each step can end the chain. Example: isRefreshing true, no ticket yet, isExpired true, a
     * command other than tvc.GetWXAccessToken and an expired access token give bind, store,
     * renewal and true, so the request waits. An access token that is only expiring soon gives
     * false after a background renewal.
     */
    override fun intercept(seqId: Long, request: CmdRequest, callback: CmdResponseListener?): Boolean {
        if (!isEligible(request)) return false
        // The ticket is bound before needsAuth, so requests that are never stored still go out
        // with a ticket when one exists.
        bindTicket(seqId, request)
        if (!needsAuth(request)) return false
        storeRequest(seqId, request, callback)
        return requestRefreshIfNeeded(seqId)
    }

    /**
     * Returns true only when handleServerCode started a renewal, and then the entry stays stored
     * for replay. Otherwise the entry for seqId is removed; removing an absent key does nothing.
     */
    override fun shouldIntercept(response: CmdResponse?): Boolean {
        Logger.d.c(TAG, "onReadIntercept, response: $response, isLogin: ${accountService.isRefreshing()}")
        // When this returns early nothing is removed, so entries stored earlier stay until a
        // renewal result empties the map.
        if (response == null || !accountService.isRefreshing()) return false

        val localCode = response.localCode
        val seqId = response.seqId
        val errorMsg = response.resultMsg

        var intercepted = false
        // A localCode of 0 skips the code check and goes straight to clearRequest.
        if (localCode != 0) {
            intercepted = handleServerCode(seqId, localCode, errorMsg)
        }
        if (!intercepted) {
            clearRequest(seqId)
        }

        return intercepted
    }

    /**
     * Only requests without a ticket are taken, so a request that already has one is not bound
     * again.
     */
    private fun isEligible(request: CmdRequest): Boolean {
        if (!accountService.isRefreshing()) {
            return false
        }
        return request.ticket == null
    }

    private fun bindTicket(seqId: Long, request: CmdRequest) {
        val accountId = accountService.accountId
        val ticket = ticketService.loadTicket(accountId)
        if (ticket == null) {
            Logger.d.b(TAG, "bindTransformTicket ticket is null.")
            return
        }
        // Ticket type 193 is used when isExpired is true and 224 otherwise. Both carry the same
        // accessToken and openID.
        request.ticket = if (accountService.isExpired()) {
            Ticket2(193, ticket.accessToken, ticket.openID)
        } else {
            Ticket2(224, ticket.accessToken, ticket.openID)
        }

        Logger.d.c(TAG, "bindTransformTicket success for seq: ${seqId}")
    }

    /**
     * Requests are stored only while isExpired holds, and the tvc.GetWXAccessToken command is
     * never stored or held.
     */
    private fun needsAuth(request: CmdRequest): Boolean {
        if (!accountService.isExpired()) {
            return false
        }
        return "tvc.GetWXAccessToken" != request.cmd
    }

    private fun requestRefreshIfNeeded(seqId: Long): Boolean {
        // With no user name or no stored ticket, the request is not held.
        val ticket = ticketService.loadTicket(accountService.getUserName() ?: return false)
        if (ticket == null) {
            Logger.d.b(TAG, "requestRefreshTokenIfNeed ticket is null.")
            return false
        }
       // An expired token starts a renewal with tokenListener and holds the request. A token that
       // is only expiring soon starts a renewal with no listener, so the request is sent now and
       // that renewal reports to no one.
       return if (ticket.isAccessTokenExpired) {
            renewToken(seqId)
            true
        } else {
            if (ticket.isAccessTokenExpiringSoon) {
                renewTokenWithoutHandle(seqId)
            }
           false
        }
    }

    /**
     * Replaces any entry already stored under seqId.
     */
    private fun storeRequest(seqId: Long, request: CmdRequest, callback: CmdResponseListener?) {
        synchronized(lock) {
            pendingRequests[seqId] = RequestEntry(seqId, request, callback)
        }
        Logger.d.c(TAG, "storeRequest for seqId: $seqId, cache size: ${pendingRequests.size}")
    }

    private fun clearRequest(seqId: Long) {
        synchronized(lock) {
            pendingRequests.remove(seqId)
            Logger.d.c(TAG, "clearRequest for seqId: $seqId, cache size: ${pendingRequests.size}")
        }
    }

    private fun renewToken(seqId: Long) {
        Logger.d.c(TAG, "renewWechatToken for seqId: $seqId")
        ticketService.renewWxAccessToken(tokenListener)
    }

    private fun renewTokenWithoutHandle(seqId: Long) {
        Logger.d.c(TAG, "renewWechatTokenWithoutHandle for seqId: $seqId")
        ticketService.renewWxAccessToken()
    }

    /**
     * For 10302001 with isExpired true, a renewal starts and true keeps the entry. Otherwise bound
     * accounts trigger refreshAll and the entry is dropped. 10302002 calls logoutAll. Every path
     * except the first returns false.
     */
    private fun handleServerCode(seqId: Long, serverCode: Int, errorMsg: String?): Boolean {
        Logger.d.c(TAG, "handleServerCode seqId: $seqId, serverCode: $serverCode，errorMsg： $errorMsg")
        return when (serverCode) {
            10302001 -> {
                if (accountService.isExpired()) {
                    renewToken(seqId)
                    return true
                }

                if (accountService.isBound()) {
                    ticketService.refreshAll()
                } else {
                    Logger.d.c(TAG, "handleServerCode useless type")
                }
                false
            }

            10302002 -> {
                ticketService.logoutAll()
                false
            }

            else -> false
        }
    }

    /**
     * Copies the entries to a list and empties the map before resending, so each entry is sent
     * once and the map is not iterated while resends run. The lock is held throughout; Kotlin's
     * synchronized is reentrant, so a storeRequest on the same thread still proceeds.
     */
    private fun resendAllRequests() {
        synchronized(lock) {
            Logger.d.c(TAG, "resendAllRequest cache size: ${pendingRequests.size}")
            val requestList = mutableListOf<RequestEntry>().apply {
                pendingRequests.forEach { (_, entry) -> add(entry) }
            }
            pendingRequests.clear()

            requestList.forEach { entry ->
                resendSingleRequest(entry)
            }
        }
    }

    /**
     * Uses the same snapshot-and-clear as resendAllRequests, but each entry gets a failure
     * response carrying the renewal's code and message.
     */
    private fun notifyAllRequestFailed(serverCode: Int, errorMsg: String?) {
        synchronized(lock) {
            Logger.d.c(TAG, "notifyAllRequestFailed cache size: ${pendingRequests.size}")
            val requestList = mutableListOf<RequestEntry>().apply {
                pendingRequests.forEach { (_, entry) -> add(entry) }
            }
            pendingRequests.clear()

            requestList.forEach { entry ->
                markSingleRequestFailed(entry, serverCode, errorMsg)
            }
        }
    }

    /**
     * Entries skipped here were already removed from the map, so they get neither a resend nor a
     * failure response.
     */
    private fun resendSingleRequest(entry: RequestEntry) {
        if (!accountService.isRefreshing()) {
            Logger.d.c(TAG, "resendSingleRequest failed, account not login")
            return
        }

        if (!accountService.isExpired()) {
            // 不再重试
            Logger.d.c(TAG, "resendSingleRequest failed, not wechat user")
            return
        }

        val upstreamService = Router.getService(UpstreamService::class.java)
        // UpstreamService rebuilds the header; a header that is not an UpstreamHead is passed in
        // as null.
        val head = upstreamService.processUpstreamHead(entry.request.header as? UpstreamHead)
        // The copy with the new header replaces the stored request, which is why
        // RequestEntry.request is a var.
        entry.request = entry.request.copy(header = head)
        // Clearing the ticket lets isEligible accept the request again if it passes through
        // intercept, so bindTicket can attach the renewed token.
        entry.request.ticket = null

        val networkService = Router.getService(NetworkService::class.java)
        networkService.request(entry.request, entry.callback)
        Logger.d.c(TAG, "resendSingleRequest for seqId: ${entry.seqId}")
    }

    private fun markSingleRequestFailed(entry: RequestEntry, serverCode: Int, errorMsg: String?) {
        // A null errorMsg becomes an empty string, and a null callback means the failure is only
        // logged.
        val failResponse = CmdResponse(
            seqId = entry.seqId,
            serverCode = serverCode,
            resultMsg = errorMsg.orEmpty()
        )
        entry.callback?.onResponse(entry.seqId, failResponse)
        Logger.d.c(TAG, "markSingleRequestFailed for seqId: ${entry.seqId}")
    }

    /**
     * Both service getters look the service up from Router on every access rather than keeping it
     * in a field.
     */
    private val accountService: AuthService
        get() = Router.getService(AuthService::class.java)

    private val ticketService: LoginService
        get() = Router.getService(LoginService::class.java)

    private inner class TokenRefreshListenerImpl : ResultCallback {

        // success decides the fate of every entry in the map at that moment, including entries
        // that were stored but never held.
        override fun onResult(success: Boolean, serverCode: Int, errorMsg: String) {
            if (success) {
                resendAllRequests()
                Logger.d.c(TAG, "renewWechatToken onTokenRefreshed success")
            } else {
                notifyAllRequestFailed(serverCode, errorMsg)
                Logger.d.c(TAG, "renewWechatToken onTokenRefreshed failed, serverCode: $serverCode")
            }
        }
    }

    private data class RequestEntry(
        val seqId: Long,
        var request: CmdRequest,
        val callback: CmdResponseListener?
    )

    companion object {
        private const val TAG = "AuthService-AuthIntercept"
    }

}
