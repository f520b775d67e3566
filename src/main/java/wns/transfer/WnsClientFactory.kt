/*
 * Process-wide factory: initGlobal passes a non-null argument to the SDK's global init and ignores
 * null, and createClient builds an SDK client from WnsInitParams and hides it behind
 * TransferClient.
 */
package wns.transfer

import android.content.Context
import com.tencent.wns.api.WNSSDKHelper
import com.tencent.wns.api.data.GlobalInitArgs
import com.tencent.wns.api.data.WnsClientConfig

class WnsClientFactory private constructor() {

	companion object {

		val instance: WnsClientFactory
			get() = Holder.instance

	}

	/**
	 * Holder is initialized on the first access to instance, so the single factory is created
	 * lazily.
	 */
	private object Holder {
		val instance = WnsClientFactory()
	}

	fun initGlobal(context: Context, arg: String?) {
		arg?.let {
			WNSSDKHelper.globalInit(context, GlobalInitArgs(arg))
		}
	}

	fun createClient(params: WnsInitParams): TransferClient {
		val appId = params.appId
		val buildNumber = params.buildNumber
		val qua = params.qua
		val version = params.version
		val release = params.release
		val client = WNSSDKHelper.createWnsClient(WnsClientConfig(appId, buildNumber, qua, version, release))
		return WnsClientWrapper(client)
	}

}
