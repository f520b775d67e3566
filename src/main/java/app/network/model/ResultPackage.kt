/*
 * Pairs a transfer response with the request context it answers, which may be null.
 */
package app.network.model

import wns.transfer.TransferResponse

data class ResultPackage(
    val requestContext: RequestContext?,
    val result: TransferResponse
)
