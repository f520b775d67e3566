/*
 * Sends command requests through a WNS transfer client and takes its HTTP POST path from the base
 * class. init runs the base setup, global WNS setup with the configured domain, and creates the
 * command transfer service in every process. The client is created, and attached to the command
 * transfer service, only in the main process. Both command send overloads, including the IPC one,
 * go through the command transfer service. setEnvironment sets the client's debug IP to a dispatch
 * address for test or pre-publish, or clears it to null for official.
 */
package app.net.enummap

import android.content.Context
import app.net.callback.CmdRequest
import app.net.callback.CmdResponseListener
import app.net.callback.NetworkInitParams
import com.tencent.logger.Logger
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.network.transfer.CmdTransferService
import wns.transfer.TransferClient
import wns.transfer.WnsClientFactory
import wns.transfer.WnsInitParams

class WnsNetworkService : BaseNetworkService() {
    private var wnsClient: TransferClient? = null
    private var cmdTransferService: CmdTransferService? = null

    override fun init(context: Context, params: NetworkInitParams) {
        Logger.i(TAG, "[init] network service init, params: $params")
        super.init(context, params)
        WnsClientFactory.instance.initGlobal(context, params.domain)
        cmdTransferService = CmdTransferService()

        // In other processes wnsClient stays null, so setEnvironment has no effect there.
        if (params.isMainProcess) {
            wnsClient = WnsClientFactory.instance.createClient(
                WnsInitParams(
                    params.appId,
                    params.buildNumber,
                    params.qua,
                    params.version,
                    params.release
                )
            )?.also {
                // The transfer is attached only if createClient returned a client; if it returned
                // null, the command transfer service is left without one.
                cmdTransferService?.initTransfer(it, params.cmdBusinessInterceptors)
            }
        }
    }

    override fun setEnvironment(networkEnv: NetworkEnv) {
        val localIp = when (networkEnv) {
            NetworkEnv.ENV_OFFICIAL -> null
            NetworkEnv.ENV_TEST -> DEBUG_IP
            NetworkEnv.ENV_PRE_PUBLISH -> PRE_IP
        }
        wnsClient?.setDebugIp(localIp)
    }

    override fun send(request: CmdRequest, listener: CmdResponseListener?) {
        cmdTransferService?.sendRequest(request, listener)
    }

    override fun send(request: app.network.ipc.CmdRequest, listener: CmdResponseListener?) {
        cmdTransferService?.sendIpc(request, listener)
    }

    companion object {
        private const val TAG = "WnsStrategy"
        const val PRE_IP = "pre.dispatch.example:80"
        const val DEBUG_IP = "test.dispatch.example:80"
    }
}
