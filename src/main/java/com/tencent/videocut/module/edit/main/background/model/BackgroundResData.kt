/*
 * Holds one background resource and builds its playable pack, with one PAG per aspect ratio, on
 * demand. getRes parses the resource path with BackgroundConfig only on the first call. The result
 * is stored in resPack for later calls.
 */
package com.tencent.videocut.module.edit.main.background.model

import app.download.stretch.getSavePath
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.module.edit.main.ratio.BackgroundConfig
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.BackgroundResPack

data class BackgroundResData(
    val id: String,
    val name: String,
    val cover: String,
    val categoryId: String,
    val downloadState: StickerEntry.DownloadState,
    val materialEntity: MaterialEntity,
    /**
     * 资源路径
     */
    val savePath: String?
) {
    /**
     * Because resPack is declared in the class body, it is left out of equals, hashCode and copy.
     */
    var resPack: BackgroundResPack? = null

    // 未指定 savePath 时取素材的保存路径
    val resourcePath
        get() = savePath ?: materialEntity.getSavePath()

    /**
     * The first call reads the per-ratio PAGs under resourcePath and caches the pack. Later calls return the cache
     * without reading the path again.
     */
    suspend fun getRes(): BackgroundResPack {
        // If resPack is already set, the parse is skipped entirely.
        val res = resPack
        if (res == null) {
            BackgroundConfig.parse(materialEntity, resourcePath).let {
                resPack = BackgroundResPack(
                    id = id,
                    name = name,
                    path = resourcePath,
                    ratio16to9 = it.pag16x9,
                    ratio9to16 = it.pag9x16,
                    ratio1to1 = it.pag1x1,
                    ratio3to4 = it.pag3x4,
                    ratio4to3 = it.pag4x3,
                )
            }
        }
        // resPack is a mutable property, so it is read again here, with an empty pack as the
        // fallback.
        return resPack ?: BackgroundResPack()
    }
}
