/*
 * Reports push tokens once for each armed trigger: updateTrigger arms it, reportToken consumes it
 * and reads both tokens, and uploadTokens sends them with the trigger and version string as one
 * report event.
 */
package app.push.token

import app.device.service.AppVersionInfo
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.android.tpush.XGPushConfig
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.report.const_.DTReportValueConstants.PushTokenTrigger

class PushTokenReporter {

    var trigger: PushTokenTrigger? = null

    fun updateTrigger(trigger: PushTokenTrigger) {
        this.trigger = trigger
    }

    fun reportToken() {
        val triggerValue = trigger ?: return

        // Clearing before the tokens are read gives each trigger at most one report, and a second
        // call without updateTrigger returns early.
        trigger = null

        Router.getAppContext()?.let { context ->
            val tpnsToken = XGPushConfig.getToken(context) ?: ""
            val otherToken = XGPushConfig.getOtherPushToken(context) ?: ""
            uploadTokens(tpnsToken, otherToken, triggerValue)
        }
    }

    fun uploadTokens(
        tpnsToken: String,
        factoryToken: String,
        trigger: PushTokenTrigger,
    ) {
        val params = mapOf(
            "tpns_token" to tpnsToken,
            "factory_token" to factoryToken,
            "business_type" to trigger.value,
            "qua" to Router.getService(AppVersionInfo::class.java).versionString.orEmpty(),
        )
        ReportHelper.reportEvent("tvc_push_token", params)
    }
}
