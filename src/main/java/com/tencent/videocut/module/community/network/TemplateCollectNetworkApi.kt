/*
 * Declares the requests that add a template to the user's collection or remove it from there; each
 * call returns LiveData that the caller observes for the CmdResponse.
 */
package com.tencent.videocut.module.community.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.userPage.userPage.CollectTemplateReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.DeCollectTemplateReq
import com.tencent.videocut.base.network.interfaces.TransferApi

interface TemplateCollectNetworkApi:TransferApi {


    fun collectTemplate(@RequestParam request: CollectTemplateReq): LiveData<CmdResponse>
    fun deCollectTemplate(@RequestParam request: DeCollectTemplateReq): LiveData<CmdResponse>
}
