/*
 * Implements LoginService by passing ticket storage calls straight to TicketManager and by handing
 * notifications and token renewal to AuthHelper inside MainThreadDispatcher.runOnMainThread. It is
 * annotated as a lazily created singleton service.
 */
package app.auth.service

import app.callback.ResultCallback
import app.callback.TaskCallback
import app.device.service.LoginService
import app.device.service.LoginTicket
import app.thread.MainThreadDispatcher
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.base.auth.helper.AuthHelper
import com.tencent.videocut.base.auth.ticket.TicketManager

@Service(mode = Service.Mode.LAZY_SINGLETON)
class TicketServiceImpl : LoginService {

    override fun saveTicket(accountID: String, ticket: LoginTicket) {
        TicketManager.saveTicket(accountID, ticket)
    }

    override fun loadTicket(accountID: String): LoginTicket? {
        return TicketManager.getTicket(accountID)
    }

    override fun findTicket(accountID: String): LoginTicket? {
        return TicketManager.removeTicket(accountID)
    }

    /**
     * Each AuthHelper call in this class goes through runOnMainThread rather than running directly
     * on the caller's thread.
     */
    override fun refreshAll() {
        MainThreadDispatcher.runOnMainThread {
            AuthHelper.notifyRenewed()
        }
    }

    override fun logoutAll() {
        MainThreadDispatcher.runOnMainThread {
            AuthHelper.notifyExpired()
        }
    }

    /**
     * The callback is passed through unchanged and may be null, as with the interceptor's renewal
     * that has no listener.
     */
    override fun renewWxAccessToken(callback: ResultCallback?) {
        MainThreadDispatcher.runOnMainThread {
            AuthHelper.renewWxAccessToken(callback)
        }
    }

    override fun removeListener(callback: TaskCallback) {
        MainThreadDispatcher.runOnMainThread {
            AuthHelper.addExpiredCallback(callback)
        }
    }

    override fun onCreate() {}
}
