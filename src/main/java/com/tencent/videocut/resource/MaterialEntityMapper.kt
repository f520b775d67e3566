/*
 * Turns each server material in the map's values into a MaterialEntity and keys the result by
 * entity id, ignoring the input keys. If two entities share an id, the later one wins.
 */
package com.tencent.videocut.resource

import app.download.status.toMaterialEntity
import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.entity.MaterialEntity

/**
 * 服务端给的[stMetaMaterial]类型转[MaterialEntity]类型
 */
internal object MaterialEntityMapper : (Map<String, stMetaMaterial>) -> Map<String, MaterialEntity> {
    override fun invoke(materialMap: Map<String, stMetaMaterial>): Map<String, MaterialEntity> =
        materialMap.map { it.value.toMaterialEntity() }.associateBy { it.id }
}
