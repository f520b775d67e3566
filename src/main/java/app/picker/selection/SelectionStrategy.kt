package app.picker.selection

import app.res4.MediaData
import app.res4.MediaDataWrapper

/**
 * 选择策略接口
 */
interface SelectionStrategy {
    /**
     * 选中一个MediaData
     * @param currentSelectedList 当前已选择列表
     * @param mediaData 要选择的MediaData
     * @return 更新后的已选择列表
     */
    fun selectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData
    ): List<MediaDataWrapper>

    /**
     * 取消选中一个MediaData
     * @param currentSelectedList 当前已选择列表
     * @param mediaData 要取消选择的MediaData
     * @param index 指定取消的索引位置，默认为-1
     * @return 更新后的已选择列表
     */
    fun unselectMediaData(
        currentSelectedList: List<MediaDataWrapper>,
        mediaData: MediaData,
        index: Int = -1
    ): List<MediaDataWrapper>

    /**
     * 是否可以继续选择
     */
    fun canSelectMore(list: List<MediaDataWrapper>): Boolean

    /**
     * 规范化选择索引
     */
    fun normalizeSelection(list: List<MediaDataWrapper>): List<MediaDataWrapper>
}
