/*
 * Receives a finished transfer, paired with the request that started it.
 */
package wns.transfer

interface TransferCallback {

	fun onResult(req: TransferRequest, response: TransferResponse)

}
