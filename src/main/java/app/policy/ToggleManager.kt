/*
 * Starts the feature-toggle SDK and applies one remote flag to the privacy policy state.
 * initToggle builds a config from fixed ids and the AppVersionInfo signature found through Router,
 * initializes Toggle and attaches a ToggleCallback. On a successful fetch with "policy_show_again"
 * enabled, the callback passes its value, with null turned into an empty string, to PolicyManager.
 */
package app.policy

import android.content.Context
import app.device.service.AppVersionInfo
import com.tencent.ft.Toggle
import com.tencent.ft.ToggleConfig
import com.tencent.ft.ToggleListener
import com.tencent.ft.ToggleSetting
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.once.Once

/**
 * Toggle.addListener registers the callback only after Toggle.init(context, config), so init always runs first.
 */
object ToggleManager {
    
    fun initToggle(context: Context) {
        val setting = ToggleSetting.getInstance()
        setting.setDebug(false)
        
        val builder = ToggleConfig.Builder()
        builder.setAppId("YOUR_TOGGLE_APP_ID")
        builder.setChannel("476")
        builder.setUserId("vcut")
        val service = Router.getService(AppVersionInfo::class.java)
        builder.setEnvironment(service.signature)
        val config = builder.build()
        
        Toggle.init(context, config)
        
        val toggleCallback = ToggleCallback()
        Toggle.addListener(toggleCallback, config.appId, config.channel)
    }
    
    // Applies the "policy_show_again" toggle once the toggles have been fetched.
    private class ToggleCallback : ToggleListener {
        override fun onSuccess() {
            // The app id and channel literals repeat those given to the builder in initToggle, so
            // change both together.
            if (Toggle.isFeatureEnabled("policy_show_again", false, "YOUR_TOGGLE_APP_ID", "476")) {
                val triggeredToggle = Toggle.triggerFeature("policy_show_again", "", "YOUR_TOGGLE_APP_ID", "476")
                var value: String? = triggeredToggle.value
                if (value == null) {
                    value = ""
                }
                
                PolicyManager.setShowPolicyAgainFlag(value)
                
                // shouldShow is checked before recordTimes counts this callback, so the check sees
                // only the count from earlier successes.
                if (Once.shouldShow(1, "first_get_toggle")) {
                    PolicyManager.markPolicyShown()
                }
                
                Once.recordTimes(1, "first_get_toggle")
            }
        }
        
        override fun onFailure() {
        }
    }
}
