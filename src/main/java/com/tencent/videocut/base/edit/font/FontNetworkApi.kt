/*
 * Declares a TransferApi call that sends a batch font-material-by-name request; RequestParam marks
 * the request argument and CallbackParam marks the listener that receives the reply.
 */
package com.tencent.videocut.base.edit.font

import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetFontMaterialByNameReq
import com.tencent.videocut.base.network.interfaces.TransferApi

interface FontNetworkApi : TransferApi {
    fun getFontMaterialByName(
        @RequestParam req: stBatchGetFontMaterialByNameReq,
        @CallbackParam listener: CmdResponseListener
    )
}
