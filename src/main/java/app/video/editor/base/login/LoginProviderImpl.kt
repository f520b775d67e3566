/*
 * Implements LoginProvider with no fields of its own; every query goes straight to
 * UserAccountManager.
 */
package app.video.editor.base.login

import app.login.model.UserAccount
import com.tencent.videocut.base.login.account.UserAccountManager
import shared.app.editor.base.login.LoginProvider

/** Reads the active account of UserAccountManager at each call. */
class LoginProviderImpl : LoginProvider {

    override fun onCreate() {
    }

    override fun isLogin(): Boolean = UserAccountManager.hasActiveAccount()

    override fun getAccountId(): String? = UserAccountManager.getActiveAccountId()

    /**
     * Null when there is no active account id or no ticket is stored for it.
     */
    override fun getOpenId(): String? =
        getAccountId()?.let { UserAccountManager.findTicket(it) }?.openID

    override fun getAccount(): UserAccount? = UserAccountManager.getActiveAccount()
}
