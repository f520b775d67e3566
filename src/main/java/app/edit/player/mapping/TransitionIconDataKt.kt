/*
 * Builds a TransitionIconData from a MaterialEntity by mapping id, name, icon and subCategoryId
 * onto the resource fields, and keeps the entity itself for later save-path lookups.
 */
package app.edit.player.mapping

import app.download.stretch.toOnlineItemStatus
import com.tencent.videocut.entity.MaterialEntity
import download.core.DownloadInfo
import download.core.DownloadableRes

/**
 * MaterialEntity的拓展函数，将自己转换成转场列表所用的icon数据，并带上下载状态
 */
fun MaterialEntity.toTransitionIconData(info: DownloadInfo<DownloadableRes>): TransitionIconData {
    return TransitionIconData(
        TransitionSingleResData(
            resId = this.id,
            name = this.name,
            cover = this.icon,
            groupId = this.subCategoryId,
            materialEntity = this
        )
    ).apply {
        // The item's status comes from the passed download info, not from the entity.
        this.status = info.status.toOnlineItemStatus()
    }
}
