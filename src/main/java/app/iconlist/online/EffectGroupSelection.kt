/*
 * Reads and writes the selected flag kept on an item's EffectGroupBusinessData, treating any other
 * business data as unselected and ignoring writes to it.
 */
package app.iconlist.online

import app.loading.model.LoadingItemInfo

/**
 * 将选中状态 与 特效组 item 绑定
 * 此状态类似业务上的原始数据，其他模块无需要关心其实现细节
 */
internal fun LoadingItemInfo.isSelected(): Boolean =
    if (data.businessData !is EffectGroupBusinessData) {
        false
    } else {
        (data.businessData as EffectGroupBusinessData).selected
    }

internal fun LoadingItemInfo.setSelected(selected: Boolean) {
    if (data.businessData !is EffectGroupBusinessData) {
        return
    }
    (data.businessData as EffectGroupBusinessData).selected = selected
}
