/*
 * Receives network requests from other processes over Binder. sendRequest forwards each non-null
 * CmdRequest to the router's NetworkService and passes the response back through CallbackAdapter
 * to the IPC callback. A null request is dropped without calling the callback. A null callback
 * means the response is discarded.
 */
package app.network.ipc

import android.os.IBinder
import android.os.IInterface
import app.device.service.NetworkService
import app.net.callback.CmdResponseListener
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router

@Service(mode = Service.Mode.LAZY_SINGLETON)
class NetworkIpcService : NetworkAidlInterface.NetworkAidlStub(), MultiProcessNetworkService {

    override fun sendRequest(request: CmdRequest?, callback: CmdRequestIpcCallback?) {
        if (request == null) {
            return
        }
        Router.getService(NetworkService::class.java).request(request, CallbackAdapter(callback))
    }

    override fun getInterface(binder: IBinder): IInterface {
        return NetworkAidlInterface.NetworkAidlStub.asInterface(binder)
    }

    override fun asBinder(): IBinder {
        return this
    }

    override fun onCreate() {
    }

    private class CallbackAdapter(
        private val callback: CmdRequestIpcCallback?
    ) : CmdResponseListener {

        override fun onResponse(seqId: Long, rsp: CmdResponse?) {
            callback?.onResponse(seqId, rsp)
        }

    }
}
