/*
 * Turns a material entity into a loading-list item and marks materials that are already downloaded
 * as finished.
 */
package app.download.stretch

import app.loading.model.LoadingItemData
import app.loading.model.LoadingItemInfo
import com.tencent.libui.model.LoadingItemStatus
import com.tencent.videocut.entity.MaterialEntity
import download.material.isDownloaded

fun MaterialEntity.getSavePath(): String {
    return nonNullDownloadInfo.savePath
}

fun MaterialEntity.convertLoadingItemInfo(itemType: Int): LoadingItemInfo {
    val data = LoadingItemData()
    data.coverUrl = icon
    data.id = id
    data.customMaterialData = this
    data.name = name
    val loadingItemInfo = LoadingItemInfo(data, itemType)
    loadingItemInfo.loadingStatus = if (isDownloaded()) {
        LoadingItemStatus.SUCCEED
    } else {
        LoadingItemStatus.DEFAULT
    }
    // On success the progress is set to 100 and customMaterialData is swapped from the entity to
    // its save path string; otherwise progress is left untouched and the entity stays attached.
    if (loadingItemInfo.loadingStatus == LoadingItemStatus.SUCCEED) {
        loadingItemInfo.loadingProgress = 100
        data.customMaterialData = getSavePath()
    }
    return loadingItemInfo
}
