/*
 * Wraps a possibly null command response as a function that builds the error text only when
 * invoked; a null response makes all three fields print as null.
 */
package com.tencent.videocut.module.contribute.main

import app.network.ipc.CmdResponse

class CmdResponseErrorMessage(private val cmdResponse: CmdResponse?) : () -> String {
    override operator fun invoke(): String {
        // The text labeled local shows serverCode and the one labeled remote shows localCode.
        return "error: local=${cmdResponse?.serverCode} ," +
                "remote = ${cmdResponse?.localCode}, " +
                "msg = ${cmdResponse?.resultMsg} "
    }
}
