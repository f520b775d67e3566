package app.login

import app.device.service.AuthService
import app.login.model.UserAccount
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.base.login.account.UserAccountManager

/**
 * Holds no state; every method reads UserAccountManager at call time, so results follow its
 * current session.
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class UserAccountService : AuthService {

    override fun onCreate() {

    }

    override fun isExpired(): Boolean {
        return UserAccountManager.isSessionExpired
    }

    override fun isAuthorized(): Boolean {
        return UserAccountManager.isValid
    }

    override fun getAuthSession(): UserAccount? {
        return UserAccountManager.userAccount
    }

    override fun setAccount(accountId: String) {
        UserAccountManager.refreshSession()
    }

    override fun getUserName(): String {
        return if (UserAccountManager.isValid) {
            // The !! throws if accountId is null even while isValid is true.
            UserAccountManager.accountId!!
        } else {
            UserAccountManager.nickName
        }
    }

    override fun getAccountId(): String? = UserAccountManager.accountId

    override fun getAvatarUrl(): String = UserAccountManager.nickName

    override fun isBound(): Boolean {
        return UserAccountManager.isBindMobile
    }
}
