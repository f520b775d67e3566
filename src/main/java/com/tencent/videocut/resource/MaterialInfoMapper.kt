/*
 * Adapts a resource holding protobuf materials keyed by id into a resource holding a list of
 * MaterialEntity. Status, error code and message are copied through unchanged.
 */
package com.tencent.videocut.resource

import androidx.arch.core.util.Function
import app.download.status.toMaterialEntity
import app.livedata.Resource as Resource2
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.entity.MaterialEntity

/**
 * 素材映射器
 */
private class MaterialInfoMapper(private val category: String) : Function<Resource2<Map<String, stMetaMaterial>>, Resource2<List<MaterialEntity>>> {
    override fun apply(input: Resource2<Map<String, stMetaMaterial>>): Resource2<List<MaterialEntity>> {
        // The keys are dropped, and the map's iteration order sets the list order. Null data stays
        // null. Each entity gets the mapper's category and two empty strings.
        val data: List<MaterialEntity>? = input.data?.values?.toList()?.map { it.toMaterialEntity(category, "", "") }
        return Resource2(input.status, input.errorCode, input.message, data)
    }
}
