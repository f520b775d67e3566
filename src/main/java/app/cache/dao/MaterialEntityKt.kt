/*
 * Builds a MaterialEntity from an online stMetaMaterial. A previous download record is carried
 * over only when it still matches the material's download identity and version, so a record for an
 * older version is dropped.
 */
package app.cache.dao

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial
import com.tencent.videocut.entity.MaterialEntity
import download.core.DownloadInfo
import download.core.DownloadableRes
import app.download.status.getDownloadIdentify
import app.download.status.isSameAs
import app.download.status.toMaterialEntity

fun MaterialEntity?.mergeMaterial(
    onlineMaterial: stMetaMaterial,
    categoryId: String,
    subCategoryId: String,
    thirdCategoryId: String,
): MaterialEntity {
    val material = onlineMaterial.toMaterialEntity(categoryId, subCategoryId, thirdCategoryId)
    // A null receiver, a null nonNullDownloadInfo or a mismatch leaves material without the old
    // download info.
    this?.nonNullDownloadInfo?.takeIf {
        it.entity.isSameAs(onlineMaterial.getDownloadIdentify(), onlineMaterial.version)
    }?.apply {
        material.downloadInfo = this
    }
    return material
}

fun DownloadInfo<DownloadableRes>?.toMaterial(
    onlineMaterial: stMetaMaterial,
    categoryId: String,
    subCategoryId: String,
    thirdCategoryId: String
): MaterialEntity {
    // On a match this returns early with the download info attached; otherwise it falls through to
    // a plain conversion.
    this?.takeIf {
        it.entity.isSameAs(onlineMaterial.getDownloadIdentify(), onlineMaterial.version)
    }?.also {
        return onlineMaterial.toMaterialEntity(
            categoryId, subCategoryId, thirdCategoryId, it
        )
    }
    return onlineMaterial.toMaterialEntity(categoryId, subCategoryId, thirdCategoryId)
}
