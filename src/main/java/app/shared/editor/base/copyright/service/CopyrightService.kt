package app.shared.editor.base.copyright.service

import androidx.lifecycle.LiveData
import app.config2.GlobalContext
import app.core.base.module.copyright.model.OMResult
import com.tencent.tav.router.core.IService
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import shared.app.editor.base.login.LoginProvider

/** The user's OM (creator platform) account authorization: fetch, cache, bind and authorize. */
interface CopyrightService : IService {
    fun bindOMAccount(): LiveData<OMResult<OMAuthorizeInfo>>

    fun videoAuthorize(): LiveData<OMResult<OMAuthorizeInfo>>

    /** Whether this user has agreed to the material library's copyright terms. */
    fun hasCopyrightSign(): Boolean

    fun refreshCopyrightSign()

    fun fetchOMAuthorizeInfoFromNet(): LiveData<OMResult<OMAuthorizeInfo>>

    /** The cached authorization, or (when [fetchIfAbsent]) the one fetched from the network. */
    fun getOMAuthorizeInfo(fetchIfAbsent: Boolean = true): LiveData<OMResult<OMAuthorizeInfo>>

    fun observeAuthorizeInfo(): LiveData<OMAuthorizeInfo>

    fun clearAuthorizeInfo()

    /** The OM account goes with the app's account: whether one is signed in. */
    fun isLoggedIn(): Boolean = Router.getService(LoginProvider::class.java).isLogin()

    /** Starts the app's sign-in page; the result arrives later, through the login state. */
    fun login() {
        Router.build(UriBuilder.scheme("tvc").host("login").build()).navigate(GlobalContext.getContext())
    }
}
