package app.loading.model

import com.tencent.libui.model.LoadingItemStatus

/**
 * 描述了某个item的数据信息
 *
 * @property data 数据<[LoadingItemData]>
 * @property itemType item类型；默认为-1
 * @property loadingStatus 加载状态；默认为[LoadingItemStatus.DEFAULT]
 * @property loadingProgress 加载进度；默认为0
 */
data class LoadingItemInfo(
    var data: LoadingItemData,
    var itemType: Int = -1,
    var loadingStatus: LoadingItemStatus = LoadingItemStatus.DEFAULT,
    var loadingProgress: Int = 0
)
