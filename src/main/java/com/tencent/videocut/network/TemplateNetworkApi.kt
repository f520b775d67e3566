/*
 * Declares template requests as TransferApi interface methods: category list, templates by
 * category, batch lookup by ID, a user's templates and a collection. Every method takes one
 * request marked with RequestParam and returns a LiveData of the CmdResponse. None has a
 * listener-based async form.
 */
package com.tencent.videocut.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.network.callback.param.RequestParam as ParamOptionA
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetTemplateCollectionReq
import com.tencent.trpcprotocol.tvc.userPage.userPage.GetUserTemplatesReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.BatchGetTemplateInfoByIDReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateCateListReq
import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateReq
import com.tencent.videocut.base.network.interfaces.TransferApi

/**
 * Each returned LiveData carries a CmdResponse, the same type the music and material APIs return.
 */
interface TemplateNetworkApi : TransferApi {

    fun getTemplateCategoryList(@ParamOptionA req: GetTemplateCateListReq): LiveData<CmdResponse>

    fun getTemplateInfoByCategory(@ParamOptionA req: GetTemplateInfosByCateReq): LiveData<CmdResponse>

    fun batchGetTemplateInfoById(@ParamOptionA req: BatchGetTemplateInfoByIDReq): LiveData<CmdResponse>

    fun getUserTemplate(@ParamOptionA req: GetUserTemplatesReq): LiveData<CmdResponse>

    fun getTemplateCollection(@ParamOptionA req: GetTemplateCollectionReq): LiveData<CmdResponse>

}
