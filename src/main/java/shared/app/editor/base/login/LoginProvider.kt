package shared.app.editor.base.login

import app.login.model.UserAccount
import com.tencent.tav.router.core.IService

/** The signed-in account as pages ask for it: whether one is active, its ids and profile. */
interface LoginProvider : IService {
    fun isLogin(): Boolean

    fun getAccountId(): String?

    /** The open id of the active account's login ticket (QQ or WeChat), or null. */
    fun getOpenId(): String?

    fun getAccount(): UserAccount?
}
