package com.tencent.videocut.base.edit.bubble

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.dalvora.common.bubble.bubble
import com.tencent.videocut.base.network.interfaces.TransferApi
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam as ProtoParam

interface BubbleNetworkApi : TransferApi {

    fun getWsGuidBubble(@ProtoParam req: bubble.stGetBubblesReq): LiveData<CmdResponse>

}
