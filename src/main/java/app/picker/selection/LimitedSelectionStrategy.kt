/*
 * Multi-select with limits from PickersConfig. The same media path may be selected several times,
 * and every wrapper for that path carries one shared label of the form "+n", where n is how many
 * copies are selected. Each wrapper also holds a slot selectIndex, which is how unselectMediaData
 * finds what to remove. Input lists are copied and never modified.
 */
package app.picker.selection

import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.PickersConfig

/**
 * 限制选择策略（多选）
 */
class LimitedSelectionStrategy(
    private val pickersConfig: PickersConfig
) : SelectionStrategy {

    /**
     * When selectNumLimit is 0, videos (type 0) and photos (type 1) are limited separately and
     * both must be under their maximum. Example: with maxVideoNum 3 and 3 videos selected, this
     * returns false even though a photo is what comes next.
     */
    override fun canSelectMore(list: List<MediaDataWrapper>): Boolean = when {
        pickersConfig.selectNumLimit == 0 -> {
            val videoNum = list.count { it.data.type == 0 }
            val photoNum = list.count { it.data.type == 1 }
            videoNum < pickersConfig.maxVideoNum && photoNum < pickersConfig.maxImageNum
        }
        else -> list.size < pickersConfig.maxTotalNum
    }

    // 找到第一个未被占用的索引
    fun findFirstFreeIndex(currentSelectedList: List<MediaDataWrapper>): Int {
        // Scans 0 through size inclusive, so the lowest gap is used. Example: indices {0, 2} give
        // 1, and indices {0, 1} give 2.
        val used = currentSelectedList.map { it.selectIndex }.toSet()
        for (i in 0..currentSelectedList.size) {
            if (i !in used) return i
        }
        return 0
    }

    override fun selectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData
    ): List<MediaDataWrapper> {
        val newSelectedList = currentSelectedList.toMutableList()

        // 找出和mediaData.mediaPath相同的项的数量
        val beforeItemCount = newSelectedList.count { it.data.mediaPath == mediaData.mediaPath }
        // 已选条目的序号（从1开始）
        val newSelectIndex = "+${beforeItemCount + 1}"
        // 重新排列已选条目的序号
        newSelectedList.forEachIndexed  { index, item ->
            if (item.data.mediaPath == mediaData.mediaPath) {
                newSelectedList[index] = item.copy(selectText = newSelectIndex)
            }
        }

        // Computed before the new wrapper is added, so the new item takes the lowest slot not held
        // by any current selection.
        val index = findFirstFreeIndex(newSelectedList)
        // 添加新的已选择项
        newSelectedList.add(
            MediaDataWrapper(
                data = mediaData,
                isSelectable = true,
                selectText = newSelectIndex,
                selectIndex = index
            )
        )

        return newSelectedList
    }

    override fun unselectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData,
        index: Int
    ): List<MediaDataWrapper> {
        val result = currentSelectedList.toMutableList()
        // 移除selectIndex对应的wrapper
        val removeItem = result.firstOrNull { it.selectIndex == index }
        if(removeItem != null) {
            result.remove(removeItem)
        }

        //重新排列索引
        val newSelectIndex = result.count { it.data.mediaPath == mediaData.mediaPath }
        if(newSelectIndex > 0) {
            val text = "+${newSelectIndex}"
            result.forEachIndexed  { i, wrapper ->
                if (wrapper.data.mediaPath == mediaData.mediaPath) {
                    result[i] = wrapper.copy(selectText = text)
                }
            }
        }

        return result
    }

    // 不需要重新排序选中序号
    override fun normalizeSelection(list: List<MediaDataWrapper>): List<MediaDataWrapper> = list
}
