/*
 * Declares the network call that requests bubbles; callers receive the raw command response as
 * LiveData rather than a parsed result.
 */
package com.tencent.videocut.base.edit.bubble

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.dalvora.common.bubble.bubble
import com.tencent.videocut.base.network.interfaces.TransferApi
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam

interface BubbleNetworkApi : TransferApi {

    fun getWsGuidBubble(@RequestParam req: bubble.stGetBubblesReq): LiveData<CmdResponse>

}
