/*
 * Picks the server base URL. A "tvc.server.url" system property takes precedence, and otherwise
 * the stored network environment chooses between the official and test URLs.
 */
package edit.overlay

import app.device.service.ConfigService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkEnv

/**
 * 根据当前网络环境返回serverUrl
 */
object ServerUrlProvider {

    fun getBaseUrl(): String {
        System.getProperty("tvc.server.url")?.let { return it }
        val configService = Router.getService(ConfigService::class.java)
        // The official environment value is passed as the fallback argument.
        val env = configService.getInt2(
            "network_env_pref",
            "key_current_env",
            NetworkEnv.ENV_OFFICIAL.env
        )
        // Any environment value other than the official one selects the test URL.
        return if (env == NetworkEnv.ENV_OFFICIAL.env) {
            "https://official-server.example"
        } else {
            "https://test-server.example"
        }
    }
}
