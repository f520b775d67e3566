/*
 * Declares what a network service provides: one-time setup with context and init params, switching
 * the network environment, and three send overloads. Two overloads take command requests, one of
 * them the IPC variant, and one takes a typed HTTP request with a result callback.
 */
package app.net.enummap

import android.content.Context
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.HttpRequest
import app.net.callback.NetworkInitParams
import app.net.callback.ResultCallback
import com.tencent.videocut.base.interfaces.NetworkEnv

/**
 * Network service
 */
interface NetworkService {
    fun init(context: Context, params: NetworkInitParams)

    fun setEnvironment(networkEnv: NetworkEnv)

    fun send(request: CmdRequest, listener: CmdResponseListener?)
    fun send(request: app.network.ipc.CmdRequest, listener: CmdResponseListener?)

    fun <T> send(request: HttpRequest<T>, callback: ResultCallback<T>?)
}
