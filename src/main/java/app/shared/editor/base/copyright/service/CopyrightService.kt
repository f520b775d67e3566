package app.shared.editor.base.copyright.service

import androidx.lifecycle.LiveData
import app.core.base.module.copyright.model.OMResult
import com.tencent.tav.router.core.IService
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo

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
}
