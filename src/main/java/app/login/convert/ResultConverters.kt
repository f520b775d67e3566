/*
 * Copies a command response's channel, local and server codes and its message into a Status, which
 * is wrapped with the given uid in an AnonymousResult.
 */
package app.login.convert

import app.login.callback.data.AnonymousResult
import app.login.callback.data.Status
import app.network.ipc.CmdResponse

internal fun CmdResponse.toAnonymousResult(anonymousUid: String): AnonymousResult = AnonymousResult(
    anonymousUID = anonymousUid,
    status = Status(
        channelCode = channelCode,
        localCode = localCode,
        serverCode = serverCode,
        resultMsg = resultMsg,
    )
)
