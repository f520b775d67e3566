/*
 * Declares the template-check request that fetches the list of replaceable resources; the returned
 * LiveData delivers the CmdResponse to observers.
 */
package com.tencent.videocut.module.community.templatecheck

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.user_template_check.user_template_check.userTemplateCheck
import com.tencent.videocut.base.network.interfaces.TransferApi

interface TemplateVerifyNetworkApi : TransferApi {
    /**
     * 获取可替换资源列表
     * */
    fun getSlotResource(@RequestParam request: userTemplateCheck.GetSlotResourceReq): LiveData<CmdResponse>
}
