/*
 * Turns background resources into icon list items. The resource id becomes the label, the cover
 * path becomes the icon image, and the download state becomes the item's online status. The
 * resource itself is stored on the item, so code holding the item can reach it.
 */
package app.background.model

import app.ui.enummap.IconResource
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.iconlist.online.OnlineItemStatusEnum
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData

fun BackgroundResData.toBackgroundIconItem(): BackgroundIconItem {
    val item = BackgroundIconItem()
    item.label = this.id
    item.name = this.name
    item.resource = IconResource(ResourceTypeEnum.PATH, this.cover)
    item.backgroundResData = this
    item.status = this.downloadState.toOnlineItemStatus()
    return item
}

fun StickerEntry.DownloadState.toOnlineItemStatus(): OnlineItemStatusEnum {
    // The when has no else branch, so a new DownloadState value must be given a status here before
    // this compiles.
    return when (this) {
        StickerEntry.DownloadState.DOWNLOADING -> OnlineItemStatusEnum.LOADING
        StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED -> OnlineItemStatusEnum.UNCOMPLETED
        StickerEntry.DownloadState.DOWNLOADED -> OnlineItemStatusEnum.COMPLETED
        StickerEntry.DownloadState.DOWNLOADED_ERROR -> OnlineItemStatusEnum.FAIL
    }
}
