/*
 * Lazily created singleton router service that saves and looks up LoginTicket values by openId,
 * with bulk logout and refresh and a token renewal that takes an optional callback.
 */
package app.device.service

import app.callback.ResultCallback
import app.callback.TaskCallback
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.IService

@Service(mode = Service.Mode.LAZY_SINGLETON)
interface LoginService : IService {
    fun logoutAll()

    fun refreshAll()

    fun renewWxAccessToken(callback: ResultCallback? = null)

    fun removeListener(callback: TaskCallback)

    fun saveTicket(
        openId: String,
        ticket: LoginTicket,
    )

    fun loadTicket(openId: String): LoginTicket?

    fun findTicket(openId: String): LoginTicket?
}
