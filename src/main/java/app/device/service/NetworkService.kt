/*
 * Router service contract for the network layer: set up with a Context and NetworkInitParams,
 * switch environments through setEnv, and send command or typed HTTP requests whose results come
 * back through callbacks.
 */
package app.device.service

import android.content.Context
import app.net.callback.CmdResponseListener
import app.net.callback.HttpRequest
import app.net.callback.NetworkInitParams
import app.net.callback.ResultCallback
import app.network.ipc.CmdRequest
import com.tencent.tav.router.core.IService
import com.tencent.videocut.base.interfaces.MaterialNetworkEnv
import com.tencent.videocut.base.interfaces.NetworkEnv

interface NetworkService : IService {
    fun init(context: Context, networkInitParams: NetworkInitParams)

    /**
     * 设置网络环境
     */
    fun setEnv(env: NetworkEnv)

    fun request(cmd: CmdRequest, listener: CmdResponseListener)

    /**
     * Overload for the other CmdRequest type; its listener may be null.
     */
    fun request(cmd: app.net.callback.CmdRequest, listener: CmdResponseListener?)

    fun <T> subscribe(request: HttpRequest<T>, callback: ResultCallback<T?>)

    fun getMaterialEnv(): MaterialNetworkEnv

    fun getNetworkEnv(): NetworkEnv
}
