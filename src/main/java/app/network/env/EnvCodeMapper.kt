/*
 * Maps each NetworkEnv to a fixed integer code; a new NetworkEnv case stops this exhaustive when
 * from compiling.
 */
package app.network.env

import com.tencent.videocut.base.interfaces.NetworkEnv

object EnvCodeMapper {
    fun toEnvCode(env: NetworkEnv): Int {
        return when (env) {
            NetworkEnv.ENV_TEST -> 2
            NetworkEnv.ENV_PRE_PUBLISH -> 3
            NetworkEnv.ENV_OFFICIAL -> 1
        }
    }
}
