/*
 * Adapts the SDK client to TransferClient: each call logs the request, fills in a default timeout,
 * copies the request into SDK TransferArgs, and converts the SDK result into a TransferResponse
 * for the callback. Both entry points share these helpers and differ only in the anonymous flag.
 */
package wns.transfer

import com.tencent.logger.Logger
import com.tencent.wns.api.ITransferCallback
import com.tencent.wns.api.IWnsClient
import com.tencent.wns.api.data.TokenArgs
import com.tencent.wns.api.data.TransferArgs
import com.tencent.wns.api.data.TransferResult

class WnsClientWrapper(private val wnsClient: IWnsClient) : TransferClient {

	companion object {
		private const val TAG = "WnsClientWrapper"
	}

	override fun setDebugIp(debugIp: String?) {
		Logger.d.c(TAG, "[setDebugIp] debugIp: $debugIp")
		wnsClient.setDebugIp(debugIp)
	}

	override fun transfer(reqArgs: TransferRequest, callback: TransferCallback?) {
		Logger.d.c(TAG, "[transfer] reqArgs: $reqArgs, callback: $callback")
		// A timeout of 0 or -5 becomes 30000 on the caller's own request object, so the callback's
		// req shows the change.
		if (reqArgs.timeout <= 0) reqArgs.timeout = 30000
		wnsClient.transfer(createTransferArgs(reqArgs), object : ITransferCallback {
			override fun onTransferFinished(transferArgs: TransferArgs?, transferResult: TransferResult?) {
				// A null callback drops the result, and the original request is what gets passed
				// back.
				callback?.onResult(reqArgs, transferResult.toResponse())
			}
		})
	}

	override fun transferAnonymous(reqArgs: TransferRequest, callback: TransferCallback?) {
		Logger.d.c(TAG, "[transferAnonymous] reqArgs: $reqArgs, callback: $callback")
		if (reqArgs.timeout <= 0) reqArgs.timeout = 30000
		wnsClient.transfer(createTransferArgs(reqArgs, true), object : ITransferCallback {
			override fun onTransferFinished(transferArgs: TransferArgs?, transferResult: TransferResult?) {
				callback?.onResult(reqArgs, transferResult.toResponse())
			}
		})
	}

	private fun createTransferArgs(req: TransferRequest, anony: Boolean = false): TransferArgs {
		return TransferArgs().apply {
			command = req.command
			uid = req.uid
			needCompress = req.needCompress
			timeout = req.timeout
			busiData = req.bizBuffer
			priority = req.priority
			req.ticket?.let { ticket ->
				tokenArgs = TokenArgs().apply {
					tokenType = ticket.type
					// The token and openId arrays are copied, while bizBuffer is not copied here.
					token = ticket.token.copyOf()
					openId = ticket.openId.copyOf()
				}
			}
			extra = req.extra
			isAnony = anony
		}
	}

	/**
	 * A null result yields default codes of 0 and an empty message, and bizTag and seq keep their
	 * defaults in every case.
	 */
	private fun TransferResult?.toResponse(): TransferResponse {
		return TransferResponse().apply {
			this@toResponse?.let {
				wnsCode = it.wnsCode
				bizCode = it.bizCode
				bizMsg = it.bizMsg
				bizBuffer = it.bizBuffer
			}
		}
	}


}
