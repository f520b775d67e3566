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
    var loadingProgress: Int = 0
)
