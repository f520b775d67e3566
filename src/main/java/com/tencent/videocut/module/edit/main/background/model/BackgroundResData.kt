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
     * This is declared in the body, so the cached pack takes no part in equals, hashCode or copy.
     */
    var resPack: BackgroundResPack? = null

    // 未指定 savePath 时取素材的保存路径
    val resourcePath
        get() = savePath ?: getSavePath(materialEntity)

    /**
     * The first call loads the pack from resourcePath and caches it. Later calls return the cache
     * without reading the path again.
     */
    suspend fun getRes(): BackgroundResPack {
        val res = resPack
        if (res == null) {
            BackgroundConfig.loadFromPath(resourcePath).let {
                resPack = BackgroundResPack(
                    id = it.id,
                    name = it.name,
                    path = it.path,
                    type = it.type,
                    url = it.url,
                    color = it.color,
                    colorAngle = it.colorAngle,
                )
            }
        }
        return resPack ?: BackgroundResPack()
    }
}
