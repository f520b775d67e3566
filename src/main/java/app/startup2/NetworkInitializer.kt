/*
 * Builds network setup parameters from the app version service and the current process, picks the
 * channel from a permission flag, then initializes the network service and sets it to the official
 * environment.
 */
package app.startup2

import android.content.Context
import app.auth.intercept.AuthInterceptor
import app.device.service.AppVersionInfo
import app.device.service.NetworkService
import app.device.service.PermissionService
import app.net.callback.NetworkInitParams
import app.util.ProcessUtil
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.NetWorkChannel

class NetworkInitializer {

    fun initNetwork(context: Context) {
        val appVersionService = Router.getService(AppVersionInfo::class.java)
        val buildTime = appVersionService.buildTime ?: ""
        val versionString = appVersionService.versionString ?: ""
        val buildNumber = appVersionService.buildNumber ?: ""
        // Null or non-numeric ids become 0; the three values above fall back to empty strings.
        val qimeiAppId = appVersionService.qimeiAppId?.toIntOrNull() ?: 0
        val currentProcessName = ProcessUtil.getCurrentProcessName(context)
        val isMainProcess = currentProcessName == context.packageName
        val authInterceptor = setOf(AuthInterceptor())
        val networkCallback = NetworkInitParams(
            appId = 10000080,
            buildNumber = buildTime,
            qua = versionString,
            version = buildNumber,
            release = qimeiAppId,
            domain = "gateway.example",
            isMainProcess = isMainProcess,
            cmdBusinessInterceptors = authInterceptor,
            netWorkChannel = if (Router.getService(PermissionService::class.java)!!.hasFlag("enable_http_switch")) {
                // HTTP is used only when the enable_http_switch flag is set, otherwise WNS; the !!
                // above throws if no PermissionService is returned.
                NetWorkChannel.HTTP
            } else {
                NetWorkChannel.WNS
            }
        )
        Router.getService(NetworkService::class.java).init(context, networkCallback)
        Logger.i("InitNetwork", "当前网络通道是-${networkCallback.netWorkChannel.name}")

        // The environment is set after init and is always official here; this method offers no way
        // to choose another.
        val type = NetworkEnv.ENV_OFFICIAL
        Router.getService(NetworkService::class.java).setEnv(type)
    }
}
