/*
 * Declares material requests as interface methods over TransferApi. Each method takes one request
 * object marked with RequestParam. It either returns a LiveData of the CmdResponse or, in the
 * async forms, passes the response to a CmdResponseListener marked with CallbackParam. The
 * interface holds no state and no implementation.
 */
package com.tencent.videocut.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.network.callback.param.RequestParam as ParamOptionA
import app.network.callback.param.CallbackParam as ParamOptionB
import com.tencent.trpcprotocol.shoot.material_search.material_search.materialSearch
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetMaterialInfoByIdReq
import com.tencent.trpcprotocol.dalvora.common.MaterialServer.MaterialServer
import com.tencent.videocut.base.network.interfaces.TransferApi

interface MaterialNetworkApi : TransferApi {

    fun getMaterialPageByCategory(@ParamOptionA req: MaterialServer.stWSGetMaterialPageByCategroyReq): LiveData<CmdResponse>

    /**
     * Same request as getMaterialPageByCategory, but the result goes to the listener instead of a
     * returned LiveData.
     */
    fun getMaterialPageByCategoryAsync(
            @ParamOptionA req: MaterialServer.stWSGetMaterialPageByCategroyReq,
            @ParamOptionB listener: CmdResponseListener,
    )

    fun getMaterialInfoByIdList(@ParamOptionA req: stBatchGetMaterialInfoByIdReq): LiveData<CmdResponse>

    fun asyncGetMaterialInfoByIdList(
            @ParamOptionA req: stBatchGetMaterialInfoByIdReq,
            @ParamOptionB listener: CmdResponseListener,
    )

    fun getSubCategoryList(@ParamOptionA req: MaterialServer.stWSBatchGetMaterialCategoryListReq): LiveData<CmdResponse>

    fun searchMaterial(@ParamOptionA req: materialSearch.SearchMaterialReq): LiveData<CmdResponse>

}
