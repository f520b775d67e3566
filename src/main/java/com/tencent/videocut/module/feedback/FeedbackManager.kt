/*
 * Configures the Dcl feedback runtime and its FeedbackService, and decides whether an activity
 * lifecycle callback is attached to the application. initFeedback gathers version, device and
 * account data from Router services, initializes Dcl, plugs in the log-zip text source and a
 * send-log dialog button, then turns shake reporting off and internal upload on. initialize stores
 * the Application and tries to register the callback, but registration happens only while
 * reportEnabled and enabled are both true. So setReportEnabled(true) must come before initialize,
 * or registerLifecycleCallbacks must be called again later.
 */
package com.tencent.videocut.module.feedback

import android.app.Application
import com.tencent.dcl.ChannelType
import com.tencent.tav.router.core.Router
import com.tencent.videocut.module.feedback.log.LogSender
import com.tencent.videocut.module.feedback.util.FeedbackActivityLifecycleCallback
import app.config2.AppContextHolder
import app.device.service.AppVersionInfo
import app.device.service.AuthService
import app.device.service.DeviceInfoService
import app.resource.StringResIds
import dcl.runtime.Dcl
import dcl.runtime.DclConfig
import feedback.api.FeedbackService

object FeedbackManager {

    /**
     * Returns the object itself, so instance and FeedbackManager are the same singleton.
     */
    val instance get() = this

    private var application: Application? = null
    private val lifecycleCallbackInstance by lazy {
        FeedbackActivityLifecycleCallback()
    }

    /**
     * Guards against adding the same callback to the application twice.
     */
    private var lifecycleRegistered = false

    private var reportEnabled = false

    private var enabled: Boolean = true

    fun setLogAuthority(authorities: String) {
        LogSender.setAuthority(authorities)
    }

    /**
     * Only records the flag and toggles shake; it neither registers nor unregisters the lifecycle
     * callback.
     */
    fun setReportEnabled(value: Boolean) {
        reportEnabled = value
        Dcl.getService(FeedbackService::class.java).setShakeEnabled(value)
    }

    fun setUserId(userId: String?){
        Dcl.setUserId(userId)
    }

    fun setUploadEnabled(enabled: Boolean) {
        Dcl.getService(FeedbackService::class.java).setInternalFeedback(enabled)
    }

    fun initialize(application: Application) {
        this.application = application
        registerLifecycleCallbacks()
    }

    fun initFeedback() {
        val deviceInfo: DeviceInfoService = Router.getService(DeviceInfoService::class.java)
        val versionInfo: AppVersionInfo = Router.getService(AppVersionInfo::class.java)
        val authService = Router.getService(AuthService::class.java)
        // Falls back to the avatar URL when no account id is available.
        val uniqueID = authService.accountId ?: authService.getAvatarUrl()
        Dcl.initialize(
            AppContextHolder.getAppContext(), DclConfig(versionInfo.buildTime, ChannelType.ALPHA, LogHelper.isDebuggable()).apply {
                appPackage = versionInfo.buildNumber
                uniqueId = deviceInfo.getQimei()
                userId = uniqueID
                isReportEnabled = true
                debugLog = LogHelper.isDebuggable()
            }
        )
        Dcl.getService(FeedbackService::class.java).setLogTextSource(LogFileNameProvider)
        Dcl.getService(FeedbackService::class.java).createDialog(Router.getAppContext()).addButton(
            Router.getAppContext()?.getString(StringResIds.log_send),
            SendLogClickListener
        )
        // Shake reporting stays off after init until setReportEnabled(true) or the send-log button
        // turns it back on.
        setReportEnabled(false)
        setUploadEnabled(true)
    }

    fun isFeedbackEnabled() = reportEnabled && enabled

    fun registerLifecycleCallbacks() {
        if(isFeedbackEnabled() && !lifecycleRegistered) {
            lifecycleRegistered = true
            application?.registerActivityLifecycleCallbacks(getLifecycleCallback())
        }
    }

    fun getLifecycleCallback() = lifecycleCallbackInstance

    fun release() {

    }

}
