/*
 * Channel for command request contexts; it puts a tvc prefix on the command and passes the context
 * itself as extra, so the response can be matched back.
 */
package app.transfer.channel

import app.network.model.CmdRequestContext
import wns.transfer.TransferClient
import wns.transfer.TransferRequest

/**
 * @className: TvcTransferChannel
 * @packageName: app.transfer.channel
 **/
open class TvcTransferChannel(transferService: TransferClient) : BaseTransferChannel<CmdRequestContext>(transferService) {
    override fun buildRequest(requestContext: CmdRequestContext, isAnonymous: Boolean): TransferRequest {
        // "user.get" becomes "tvc.user.get"; "tvcX" stays as it is, since only the prefix is
        // checked.
        val cmd = if (!requestContext.cmd.startsWith("tvc")) "tvc.${requestContext.cmd}" else requestContext.cmd
        return createTransferRequest(requestContext.uid, cmd, requestContext.dataBuffer, requestContext, requestContext.resultPackage)
    }
}
