/*
 * Abstracts sending a TransferRequest and delivering its TransferResponse to an optional callback.
 */
package wns.transfer

interface TransferClient {

	fun transfer(reqArgs: TransferRequest, callback: TransferCallback?)

	fun transferAnonymous(reqArgs: TransferRequest, callback: TransferCallback?)

	fun setDebugIp(debugIp: String?)

}
