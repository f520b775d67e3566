/*
 * Extension functions that turn a MaterialEntity plus its DownloadInfo into the item models of the
 * effect, background, filter and animation panels. Each one passes the entity itself along with
 * its id, name, icon and category ids, and derives the download state by mapping info.status
 * through toEntryState. Only the effect item also checks the disk, using the entity's own save
 * path. The other three copy info.savePath and trust the status alone.
 */
package com.tencent.videocut.module.edit.extension

import app.ui.enummap.IconResource
import app.download.stretch.getSavePath
import app.download.stretch.toEntryState
import download.core.DownloadInfo
import download.core.DownloadableRes
import video.cut.sticker.anim.model.AnimResData
import app.report7.ElementReporter
import com.tencent.libui.iconlist.ResourceTypeEnum
import com.tencent.libui.widget.sticker.StickerEntry
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.module.edit.main.background.model.BackgroundResData
import com.tencent.videocut.module.edit.main.effect.select.list.EffectAdapterItem
import com.tencent.videocut.module.edit.main.filter.model.LutResData
import com.tencent.videocut.utils.FileUtils

fun MaterialEntity.toEffectAdapterItem(categoryId: String, info: DownloadInfo<DownloadableRes>): EffectAdapterItem {
    // If no file exists at this path, the item shows DOWNLOAD_NOT_STARTED whatever info.status
    // holds, so a file removed from disk is shown as not downloaded.
    val savePath = getSavePath()
    val entryState = if (FileUtils.isExist(savePath)) {
        info.status.toEntryState()
    } else {
        StickerEntry.DownloadState.DOWNLOAD_NOT_STARTED
    }
    return EffectAdapterItem(categoryId, this, entryState)
}

fun MaterialEntity.toBackgroundResData(info: DownloadInfo<DownloadableRes>): BackgroundResData {
    val entryState = info.status.toEntryState()
    return BackgroundResData(id, name, icon, subCategoryId, entryState, this, info.savePath)
}

fun MaterialEntity.toLutResData(info: DownloadInfo<DownloadableRes>, index: Int): LutResData {
    val entryState = info.status.toEntryState()
    return LutResData(
        id, name, icon, thirdCategoryId, subCategoryId, entryState,
        this, info.savePath,
        report = { view ->
            ElementReporter.report(
                view = view,
                element = "filter_id",
                identifier = id,
                params = mapOf(
                    "num" to ElementReporter.toOneBasedString(index),
                    "action_id" to "1000001",
                    "filter_cate_id" to subCategoryId,
                    "filter_id" to id,
                    "filter_theme_id" to thirdCategoryId,
                )
            )
        },
    )
}

fun MaterialEntity.toAnimResData(info: DownloadInfo<DownloadableRes>): AnimResData {
    return AnimResData(
        materialId = id,
        name = name,
        cover = IconResource(ResourceTypeEnum.URL, icon),
        categoryId = subCategoryId,
        downloadState = info.status.toEntryState(),
        materialEntity = this,
        savePath = info.savePath
    )
}
