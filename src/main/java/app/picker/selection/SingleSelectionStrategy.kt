/*
 * Keeps at most one selection. Selecting replaces the whole list with a single wrapper for the new
 * media, which has an empty label. Unselecting always returns an empty list, whatever media or
 * index is given.
 */
package app.picker.selection

import app.res4.MediaData
import app.res4.MediaDataWrapper

/**
 * 单选策略
 */
class SingleSelectionStrategy : SelectionStrategy {

    // 单选模式下，总是可以选择
    override fun canSelectMore(list: List<MediaDataWrapper>): Boolean = true

    // 不需要重新排序选中序号
    override fun normalizeSelection(list: List<MediaDataWrapper>): List<MediaDataWrapper> = list

    override fun selectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData
    ): List<MediaDataWrapper> {
        val newSelectedList = currentSelectedList.toMutableList()
        // Earlier selections are dropped so that only the new item remains. No selectIndex is
        // passed, so the wrapper takes its default.
        newSelectedList.clear()

        newSelectedList.add(
            MediaDataWrapper(
                data = mediaData,
                isSelectable = true,
                selectText = ""
            )
        )
        return newSelectedList
    }

    override fun unselectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData,
        index: Int
    ): List<MediaDataWrapper> = emptyList()
}
