/*
 * A multi-select strategy that takes selecting and limit checks from MultiMediaSelector but
 * matches items for removal by uuid instead of media path.
 */
package com.tencent.videocut.picker.selector

import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.PickersConfig

/**
 * 支持多选的选择策略：下载
 */
class MultiDownloadMediaSelector(pickersConfig: PickersConfig) : MultiMediaSelector(pickersConfig) {

    /**
     * Removes every entry whose uuid matches, then renumbers the rest from 1 and marks all of them
     * selected; for example, removing the second of three leaves the texts "1" and "2". If no uuid
     * matches, the list is only renumbered.
     */
    override fun unselectMediaData(currentSelectedList: List<MediaDataWrapper>, mediaData: MediaData, position: Int): List<MediaDataWrapper> {
        val newList = currentSelectedList.toMutableList()

        // 从已选中媒体列表中找到目标mediaData，然后移除，移除之后，order号重排
        val selectedMediaData = newList.find { it.data.uuid == mediaData.uuid }
        selectedMediaData?.let {
            newList.removeAll { md -> md.data.uuid == mediaData.uuid }
        }

        //选中状态更新：为保证顺序选中，order号显示。
        return newList.mapIndexed { index, md -> MediaDataWrapper(md.data, isSelected=true, selectText=(index + 1).toString()) }
    }
}
