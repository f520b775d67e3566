/*
 * Declares the request that deletes a user's template; the call returns LiveData that the caller
 * observes for the CmdResponse.
 */
package com.tencent.videocut.module.community.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.userPage.userPage.DelUserTemplateReq
import com.tencent.videocut.base.network.interfaces.TransferApi

interface TemplateDeleteNetworkApi : TransferApi {
    fun deleteTemplate(@RequestParam request: DelUserTemplateReq): LiveData<CmdResponse>
}
