/*
 * Implements the login service contract by forwarding each call to the FeedbackManager singleton,
 * and is registered with the router as a lazily created singleton. onCreate initializes feedback
 * first and then sets the user id, choosing its source by whether the auth service is refreshing.
 * Log upload goes through LogSender and log export through LogHelper.
 */
package app.feedback.service

import android.app.Application
import app.device.service.AuthService
import app.base.feature.common.login.LoginService
import app.upload.UploadState
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.feedback.FeedbackManager
import com.tencent.videocut.module.feedback.LogHelper
import com.tencent.videocut.module.feedback.log.LogSender
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Service(mode = Service.Mode.LAZY_SINGLETON)
class FeedbackServiceImpl : LoginService {

    override fun init(application: Application) {
        FeedbackManager.instance.initialize(application)
    }

    override fun setOpenId(authorities: String) {
        FeedbackManager.instance.setLogAuthority(authorities)
    }

    override fun setEnabled(enabled: Boolean) {
        // The report flag is set before lifecycle callbacks are registered, and the callbacks are
        // registered on every call, whatever the value.
        FeedbackManager.instance.setReportEnabled(enabled)
        FeedbackManager.instance.registerLifecycleCallbacks()
    }

    override fun logout() {
        FeedbackManager.instance.release()
    }

    override fun onCreate() {
        FeedbackManager.instance.initFeedback()
        if (Router.getService(AuthService::class.java).isRefreshing()) {
            sendCurrentFeedback()
        } else {
            sendDefaultFeedback()
        }
    }

    override fun isLoggedIn(): Boolean {
        return FeedbackManager.instance.isFeedbackEnabled()
    }

    override suspend fun observeLoginState(date: Date?, key: String?): Flow<UploadState> {
        // A null date means now, and a null key means an empty string.
        return LogSender.uploadAllLog(date ?: Date(), key.orEmpty())
    }

    /**
     * The zip spans from start 0 to the date in seconds; for example, a date.time of 5000 ms gives
     * an end of 5.
     */
    override fun exportLog(date: Date, userId: String): String =
        LogHelper.getLogZipPath(date, 0L, date.time / 1000)

    fun sendCurrentFeedback() {
        val service = Router.getService(AuthService::class.java)
        // Falls back to the avatar URL when the account id is null.
        val openId = service.accountId ?: service.getAvatarUrl()
        FeedbackManager.instance.setUserId(openId)
    }

    fun sendDefaultFeedback() {
        val avatarUrl = Router.getService(AuthService::class.java).getAvatarUrl()
        FeedbackManager.instance.setUserId(avatarUrl)
    }

}
