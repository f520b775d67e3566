/*
 * Router service for the signed-in account: authorization, expiry and refresh flags, a nullable
 * session, profile name and avatar, and setting the account id.
 */
package app.device.service

import app.login.model.UserAccount
import com.tencent.tav.router.core.IService

interface AuthService : IService {
    val accountId: String
    fun isAuthorized(): Boolean

    fun getAuthSession(): UserAccount?

    fun isExpired(): Boolean

    fun isRefreshing(): Boolean

    fun getUserName(): String?

    fun getAvatarUrl(): String?

    fun setAccount(accountId: String)

    fun isBound(): Boolean = false
}
