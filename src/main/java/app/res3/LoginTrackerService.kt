/*
 * Router-registered implementation of LoginTracker, created lazily as a single instance, that
 * forwards login result reports to LoginReporter unchanged.
 */
package app.res3

import app.base.feature.common.tracking.util.LoginReporter
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class LoginTrackerService : LoginTracker {

    override fun onCreate() {
        // 不需要初始化
    }

    /**
     * Nulls pass through as they are, and LoginReporter substitutes its defaults.
     */
    override fun reportRegisterLogin(
        loginType: String?,
        loginStatus: String?,
        failCode: String?,
        loginEventType: String?,
        loginSource: String?,
    ) {
        // 使用 LoginReporter 上报登录埋点
        LoginReporter.reportRegisterLogin(
            loginType = loginType,
            loginStatus = loginStatus,
            failCode = failCode,
            loginEventType = loginEventType,
            loginSource = loginSource,
        )
    }
}
