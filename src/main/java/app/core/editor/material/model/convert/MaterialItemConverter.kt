package app.core.editor.material.model.convert

import app.core.ui.model.FontItemInfo
import app.download.stretch.getSavePath
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.videocut.entity.MaterialEntity
import download.material.isDownloaded
import shared.core.ui.model.MaterialInfo

/**
 * Turns a material of the resource service into an item of the cover's text grids.
 */
object MaterialItemConverter {

    /** The item carries the material's id and the material itself; a downloaded one also its saved path. */
    fun toItemInfo(entity: MaterialEntity, itemType: Int): FontItemInfo {
        val material = MaterialInfo().apply {
            id = entity.id
            data = entity
        }
        val info = FontItemInfo(material, itemType)
        if (entity.isDownloaded()) {
            material.path = entity.getSavePath()
            info.loadingStatus = LoadingItemStatus.SUCCEED
            info.loadingProgress = 100
        }
        return info
    }
}
