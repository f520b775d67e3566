/*
 * Decides whether login counts as enabled from the stored ticket of the current account.
 */
package app.base.feature.common.tracking.util

import app.device.service.AuthService
import app.device.service.LoginService as TicketService
import com.tencent.tav.router.core.Router

/**
 * 登录状态检查工具类
 */
object LoginStatusChecker {

    fun isLoginEnabled(): Boolean {
        val accountId = Router.getService(AuthService::class.java).accountId
        // A missing account id or a missing ticket both give false; otherwise only status 1
        // passes.
        val ticket =
            accountId?.let { Router.getService(TicketService::class.java).loadTicket(it) } ?: return false
        return ticket.status == 1
    }

}
