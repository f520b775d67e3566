/*
 * Loads feature switches from the Toggle library at startup and answers lookups by name.
 * initialize configures ToggleSetting and a ToggleConfig, calls Toggle.init, and registers a
 * listener. When a fetch succeeds and the ejian_function_toggle_map feature is enabled, the
 * listener replaces toggleMap with that feature's map. resolveValue reads only toggleMap, so
 * before that callback fires, or if the fetch fails or the feature is off, every lookup returns
 * the caller's default.
 */
package app.toggle

import android.content.Context
import app.config.AppInitService
import app.device.service.AppVersionInfo
import app.device.service.AuthService
import com.tencent.ft.FeatureTypedTriggered
import com.tencent.ft.Toggle
import com.tencent.ft.ToggleConfig
import com.tencent.ft.ToggleListener
import com.tencent.ft.ToggleSetting
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router

@Service(mode = Service.Mode.LAZY_SINGLETON)
class FeatureToggleService : AppInitService {

    companion object {}

    override fun onCreate() {

    }

    // <开关名,开关值>
    private var toggleMap: HashMap<String, String> = HashMap<String, String>()

    override fun initialize(context: Context) {
            // 开关组件初始化
            val toggleSetting: ToggleSetting =
                ToggleSetting.getInstance()
            toggleSetting.setDebug(false)
            // The app key comes from the AuthService user name, so AuthService must be available
            // through the Router before initialize runs.
            toggleSetting.setAppKey(Router.getService(AuthService::class.java).getUserName())

            // 开关组件配置
            val builder: ToggleConfig.Builder = ToggleConfig.Builder()
            builder.setAppId("YOUR_TOGGLE_APP_ID")
            builder.setChannel("624") // 设置异步监听时的渠道
            builder.setUserId("vcut") // 设置默认身份
            // The environment is the signature reported by AppVersionInfo.
            builder.setEnvironment(Router.getService(AppVersionInfo::class.java).signature)

            val config: ToggleConfig = builder.build()
            // 初始化开关
            Toggle.init(context, config)
            Toggle.addListener(object : ToggleListener {
                override fun onSuccess() {
                    run {
                        if (Toggle.isFeatureEnabled(
                                "ejian_function_toggle_map", false,
                                "YOUR_TOGGLE_APP_ID", "624"
                            )
                        ) {
                            val value: FeatureTypedTriggered<MutableMap<String, String>> =
                                Toggle.queryFeatures(
                                    "ejian_function_toggle_map", "",
                                    "YOUR_TOGGLE_APP_ID", "624"
                                )
                            // The whole map is swapped rather than merged, so switches missing
                            // from the new result fall back to their defaults.
                            toggleMap = value.result as HashMap<String, String>
                            Logger.d("FunctionToggleService", "功能开关：$toggleMap")
                        }
                    }
                }

                override fun onFailure() {
                }
                // 设置异步监听时的appId和channel
            }, config.appId, config.channel)
    }

    override fun resolveValue(toggleType: String, defaultValue: String): String {
        if (toggleMap.containsKey(toggleType)) {
            return toggleMap.getValue(toggleType)
        }
        return defaultValue
    }


}
