/*
 * Stores the chosen network environment as its integer env value through the router's config
 * service, under a fixed preference name and key. When nothing is stored, reading falls back to
 * the official value, and NetworkEnv.fromEnv maps the integer back.
 */
package app.network.config

import app.device.service.ConfigService
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkEnv

object NetworkEnvStore {
    /** Set current environment */
    fun setNetworkEnv(networkEnv: NetworkEnv) {
        Router.getService(ConfigService::class.java).setInt("network_env_pref", "key_current_env", networkEnv.env)
    }

    /** Get current environment */
    fun getNetworkEnv(): NetworkEnv {
        val networkEnvValue = Router.getService(ConfigService::class.java).getInt2("network_env_pref", "key_current_env", NetworkEnv.ENV_OFFICIAL.env)
        return NetworkEnv.fromEnv(networkEnvValue)
    }
}
