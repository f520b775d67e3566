/*
 * Adapts a CmdResponseListener to the IPC callback stub so replies from another process reach it;
 * when the listener is null, replies are dropped.
 */
package com.tencent.videocut.base.network.transfer

import app.network.ipc.CmdRequestIpcCallback
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener

class RequestCallback(
    private val listener: CmdResponseListener?
): CmdRequestIpcCallback.CmdRequestIpcCallbackStub() {

    override fun onResponse(seqId: Long, response: CmdResponse?) {
        listener?.onResponse(seqId, response)
    }

}
