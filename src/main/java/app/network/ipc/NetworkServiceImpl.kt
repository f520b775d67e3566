/*
 * Sends network calls through a transport chosen in init: HttpStrategy when the channel is HTTP,
 * otherwise WnsNetworkService. Every send and setEnv goes through the nullable strategy, so calls
 * made before init are silently dropped and their listeners never hear back. Environment reads
 * bypass the strategy. The material environment comes from ConfigService preferences and the
 * general one from NetworkEnvStore.
 */
package app.network.ipc

import android.content.Context
import app.device.service.ConfigService
import app.device.service.NetworkService
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.HttpRequest
import app.net.callback.NetworkInitParams
import app.net.callback.ResultCallback
import app.net.enummap.WnsNetworkService
import app.network.config.NetworkEnvStore
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.interfaces.MaterialNetworkEnv
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.interfaces.NetWorkChannel
import com.tencent.videocut.base.network.strategy.HttpStrategy

@Service(mode = Service.Mode.LAZY_SINGLETON)
class NetworkServiceImpl : NetworkService {

    private var strategy: app.net.enummap.NetworkService? = null

    override fun init(context: Context, param: NetworkInitParams) {
        // Calling init again replaces the strategy. The previous instance is not released here.
        strategy = if (param.netWorkChannel == NetWorkChannel.HTTP) HttpStrategy() else WnsNetworkService()
        strategy?.init(context, param)
    }

    override fun setEnv(env: NetworkEnv) {
        strategy?.setEnvironment(env)
    }

    override fun request(cmdRequest: app.network.ipc.CmdRequest, listener: CmdResponseListener) {
        strategy?.send(cmdRequest, listener)
    }

    /**
     * This overload takes app.net.callback.CmdRequest, a different type from the Parcelable
     * request above, and accepts a null listener.
     */
    override fun request(cmdRequest: CmdRequest, listener: CmdResponseListener?) {
        strategy?.send(cmdRequest, listener)
    }

    override fun <T> subscribe(request: HttpRequest<T>, callback: ResultCallback<T?>) {
        // The cast drops the nullable type argument. Generic types are erased at runtime, so it
        // cannot fail there.
        @Suppress("UNCHECKED_CAST")
        strategy?.send(request, callback as ResultCallback<T>)
    }

    override fun getMaterialEnv(): MaterialNetworkEnv {
        val value = Router.getService(ConfigService::class.java)
            .getInt2("material_network_env_pref_name", "key_current_material_env", NetworkEnv.ENV_OFFICIAL.env)
        return MaterialNetworkEnv.fromEnv(value)
    }

    override fun getNetworkEnv(): NetworkEnv {
        return NetworkEnvStore.getNetworkEnv()
    }

    override fun onCreate() {
    }

}
