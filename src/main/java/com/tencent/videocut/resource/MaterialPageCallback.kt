/*
 * Bridges a command-response callback to a suspended coroutine. A missing or unsuccessful response
 * resumes it with null; otherwise it resumes with the parsed material page. Each instance may
 * receive only one response, because a continuation can be resumed only once.
 */
package com.tencent.videocut.resource

import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer.stWSGetMaterialPageByCategroyRsp
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MaterialPageCallback(
    private val continuation: Continuation<stWSGetMaterialPageByCategroyRsp?>
) : CmdResponseListener {
    override fun onResponse(seqId: Long, response: CmdResponse?) {
        if (response == null || !response.isSuccess) {
            continuation.resume(null)
            return
        }
        continuation.resume(
            stWSGetMaterialPageByCategroyRsp.newBuilder()
                .mergeFrom(response.body).build()
        )
    }
}
