package app.base.feature.common.login

import android.app.Application
import app.upload.UploadState
import com.tencent.tav.router.core.IService
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Service contract looked up through the router. init receives the Application instance.
 */
interface LoginService : IService {
    fun init(application: Application)

    fun setEnabled(enabled: Boolean)

    fun isLoggedIn():Boolean

    suspend fun observeLoginState(date: Date?, status: String?): Flow<UploadState>

    fun setOpenId(openId: String)

    fun logout()

    /** Zips the logs of [date] up to that moment; returns the zip's path. */
    fun exportLog(date: Date, userId: String): String
}
