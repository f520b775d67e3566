package app.core.ui.model

import com.tencent.libui.model.LoadingItemStatus
import shared.core.ui.model.MaterialInfo

/**
 * One item of a font or text template grid: its material, the item type and its loading state.
 */
data class FontItemInfo(
    var material: MaterialInfo,
    var itemType: Int = -1,
    var loadingStatus: LoadingItemStatus = LoadingItemStatus.DEFAULT,
    var loadingProgress: Int = 0,
    /** 是否已收藏、是否为列表中选中项 */
    var isCollected: Boolean = false,
    var isSelected: Boolean = false
)
