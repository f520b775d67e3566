/*
 * Gives filter item pixel sizes, read once from app resources, and the width of a filter group.
 */
package com.tencent.videocut.module.edit.main.filter.view

import com.tencent.tav.router.core.Router
import app.edit.core.EditDimenIds
import app.filter.model.FilterThemeData

object GroupItemSizeTool {

    fun getGroupWidth(data: FilterThemeData): Int {
        // Allows one slot more than the group has entries, so 3 entries at 60 px give 240.
        return (data.groupRes.size + 1) * defaultItemWidth
    }

    val defaultItemHeight by lazy {
        // Without an app context, the cached value stays 0.
        Router.getAppContext()?.resources?.getDimensionPixelSize(EditDimenIds.filter_filter_item_height) ?: 0
    }

    val defaultItemWidth by lazy {
        Router.getAppContext()?.resources?.getDimensionPixelSize(EditDimenIds.filter_filter_item_width) ?: 0
    }
}
