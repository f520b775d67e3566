/*
 * Implements AuthService by forwarding every query to UserAccountManager. It holds no state of its
 * own, so each answer reflects the manager's current account at call time. The router creates it
 * lazily as a single instance.
 */
package app.login

import app.device.service.AuthService
import app.login.model.UserAccount
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.base.login.account.UserAccountManager

@Service(mode = Service.Mode.LAZY_SINGLETON)
class UserAccountService : AuthService {

    override fun onCreate() {

    }

    override fun isExpired(): Boolean {
        return UserAccountManager.isWechatLoggedIn()
    }

    override fun isAuthorized(): Boolean {
        return UserAccountManager.hasActiveAccount()
    }

    override fun isRefreshing(): Boolean = UserAccountManager.hasActiveAccount()

    override fun getAuthSession(): UserAccount? {
        return UserAccountManager.getActiveAccount()
    }

    override fun setAccount(accountId: String) {
        UserAccountManager.logout()
    }

    /**
     * Returns the active account id when an account is active, and otherwise the anonymous id; the
     * !! throws if the manager reports an active account but gives no id for it.
     */
    override fun getUserName(): String {
        return if (UserAccountManager.hasActiveAccount()) {
            UserAccountManager.getActiveAccountId()!!
        } else {
            UserAccountManager.getAnonymousId()
        }
    }

    /**
     * Yields an empty string, never null, when no account is active.
     */
    override val accountId: String
        get() = UserAccountManager.getActiveAccountId().orEmpty()

    override fun getAvatarUrl(): String = UserAccountManager.getAnonymousId()

    override fun isBound(): Boolean {
        return UserAccountManager.isQQLoggedIn()
    }
}
