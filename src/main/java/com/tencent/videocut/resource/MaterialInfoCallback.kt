/*
 * Parses the reply to a batch material-info request into a map from material id to entity and
 * resumes the waiting coroutine with that map. Failures never throw to the caller; they resume it
 * with an empty map instead.
 */
package com.tencent.videocut.resource

import app.download.status.toMaterialEntity
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import com.tencent.trpcprotocol.dalvora.common.Interface.stBatchGetMaterialInfoByIdRsp
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.entity.MaterialInfoParams
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 素材信息回调
 */
internal class MaterialInfoCallback(
    private val continuation: CancellableContinuation<Map<String, MaterialEntity>>,
    private val service: MaterialResourceServiceImpl,
    params: MaterialInfoParams
) : CmdResponseListener {
    override fun onResponse(seqId: Long, response: CmdResponse?) {
        val bytes = response?.body
        // A null response, a non-success flag or a missing body are all treated as failure.
        val result: Map<String, MaterialEntity> = if (response?.isSuccess != true || bytes == null) {
            emptyMap()
        } else {
            val rsp = stBatchGetMaterialInfoByIdRsp.newBuilder().mergeFrom(bytes).build()
            val data = rsp.materialInfosMap.values.map { it.toMaterialEntity() }
            // Every parsed entity is passed to the download service's cancelMaterials before the
            // map is built.
            service.downloadService.cancelMaterials(data)
            // When two entities share an id, associateBy keeps the last one.
            data.associateBy { it.id }
        }
        continuation.resume(result)
    }
}
