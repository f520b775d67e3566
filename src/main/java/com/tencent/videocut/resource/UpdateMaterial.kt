package com.tencent.videocut.resource

import com.tencent.videocut.entity.MaterialEntity

/**
 * Writes the given entity through materialDao().saveMaterial, which updates the stored row.
 */
private suspend fun updateMaterial(service: MaterialResourceServiceImpl, material: MaterialEntity) {
    service.database.materialDao().saveMaterial(material)
}
