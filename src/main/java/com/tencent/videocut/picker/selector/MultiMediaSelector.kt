/*
 * A multi-select strategy over MediaDataWrapper lists. Selecting appends the item with the next
 * order number. Unselecting removes it by media path and renumbers the rest from 1. canSelectMore
 * applies either per-type limits or a total limit from PickersConfig. Each call builds a new list
 * with toMutableList or map rather than changing the list passed in.
 */
package com.tencent.videocut.picker.selector

import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.PickersConfig
import app.picker.selection.SelectionStrategy

/**
 * 支持多选的选择策略
 */
open class MultiMediaSelector(private val pickersConfig: PickersConfig) : SelectionStrategy {
    override fun selectMediaData(currentSelectedList: List<MediaDataWrapper>, mediaData: MediaData): List<MediaDataWrapper> {
        val newList = currentSelectedList.toMutableList()

        // The order text is the current size plus one, so with two items already selected the new
        // one shows "3".
        val selectedMedia = MediaDataWrapper(mediaData, isSelected=true, selectText=(newList.size + 1).toString())
        newList.add(selectedMedia)

        return newList
    }

    /**
     * The position argument is not read; matching is on mediaPath, so every entry with that path
     * is removed.
     */
    override fun unselectMediaData(currentSelectedList: List<MediaDataWrapper>, mediaData: MediaData, position: Int): List<MediaDataWrapper> {
        val newList = currentSelectedList.toMutableList()

        // 从已选中媒体列表中找到目标mediaData，然后移除，移除之后，order号重排
        val selectedMediaData = newList.find { it.data.mediaPath == mediaData.mediaPath }
        selectedMediaData?.let {
            newList.removeAll { md -> md.data.mediaPath == mediaData.mediaPath }
        }

        //选中状态更新：为保证顺序选中，order号显示。
        return newList.mapIndexed { index, md -> MediaDataWrapper(md.data, isSelected=true, selectText=(index + 1).toString()) }
    }

    override fun normalizeSelection(list: List<MediaDataWrapper>): List<MediaDataWrapper> {
        // Keeps each isSelected flag and sets the order text from the item's index plus one.
        return list.map { MediaDataWrapper(it.data, it.isSelected, selectText=(list.indexOf(it) + 1).toString()) }
    }

    override fun canSelectMore(list: List<MediaDataWrapper>): Boolean {
        // A selectNumLimit of zero switches to per-type limits: items of type 0 are counted
        // against maxVideoNum and items of type 1 against maxImageNum. Both counts must be below
        // their limits, and items of any other type are not counted.
        return if (pickersConfig.selectNumLimit == 0) {
            // 按媒体类型分别限制数量
            list.count { it.data.type == 0 } < pickersConfig.maxVideoNum &&
                    list.count { it.data.type == 1 } < pickersConfig.maxImageNum
        } else {
            // Otherwise only the total matters; with maxTotalNum 9, a size of 8 returns true and a
            // size of 9 returns false.
            list.size < pickersConfig.maxTotalNum
        }
    }
}
