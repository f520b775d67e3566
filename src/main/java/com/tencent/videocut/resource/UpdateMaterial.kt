package com.tencent.videocut.resource

import com.tencent.videocut.entity.MaterialEntity

/**
 * Writes the given entity through materialDao().update.
 */
private suspend fun updateMaterial(service: MaterialResourceServiceImpl, material: MaterialEntity) {
    service.database.materialDao().update(material)
}
