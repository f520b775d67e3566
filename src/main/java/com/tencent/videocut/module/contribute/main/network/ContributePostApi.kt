/*
 * Declares a transfer API call that sends a TemplatePostReq as the request body and delivers the
 * server's reply to a CmdResponseListener.
 */
package com.tencent.videocut.module.contribute.main.network

import app.net.callback.CmdResponseListener
import app.network.callback.param.RequestParam as RequestBody
import app.network.callback.param.CallbackParam as ResponseCallback
import com.tencent.trpcprotocol.tvc.videoTemplatePost.videoTemplatePost.TemplatePostReq
import com.tencent.videocut.base.network.interfaces.TransferApi

interface ContributePostApi : TransferApi {
    fun postTemplate(
        @RequestBody req: TemplatePostReq,
        @ResponseCallback listener: CmdResponseListener
    )
}
