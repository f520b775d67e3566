// Stand-in for the WNS connection (which can't be had): a WNS client that hands each transfer's Upstream to LocalBackend and returns its Downstream.
package backend

import com.tencent.wns.api.ITransferCallback
import com.tencent.wns.api.IWnsClient
import com.tencent.wns.api.data.TransferArgs
import com.tencent.wns.api.data.TransferResult
import java.util.concurrent.Executors

/**
 * Answers off the caller's thread, as the WNS service does. A body that is not an Upstream gets the
 * WNS code [WNS_BAD_REQUEST] and no buffer.
 */
class LocalWnsClient : IWnsClient {
    private val worker = Executors.newSingleThreadExecutor { Thread(it, "local-wns").apply { isDaemon = true } }
    private val services = mutableMapOf<String, Any>()

    var debugIp: String? = null
        private set

    override fun registerService(name: String?, service: Any?): Boolean {
        if (name.isNullOrEmpty() || service == null) return false
        services[name] = service
        return true
    }

    override fun setDebugIp(ip: String?) {
        debugIp = ip
    }

    override fun setBackgroundMode(isSwitchBackground: Boolean) {
    }

    override fun transfer(args: TransferArgs, callback: ITransferCallback?) {
        worker.execute {
            val downstream = LocalBackend.answer(args.busiData ?: ByteArray(0))
            val result = TransferResult().apply {
                wnsCode = if (downstream == null) WNS_BAD_REQUEST else 0
                bizCode = 0
                bizBuffer = downstream
            }
            callback?.onTransferFinished(args, result)
        }
    }

    companion object {
        const val WNS_BAD_REQUEST = 400
    }
}
