/*
 * Converts a list of ratio icons by giving each item whose key appears in
 * AppConfigStore.settingsMap the mapped iconResId, keeping all other fields and items.
 */
package app.ratio

import app.config2.AppConfigStore
import app.edit.convert.Converter
import ratio.icon.RatioIconData

object RatioIconUpdater : Converter<List<RatioIconData>, List<RatioIconData>> {

    override fun convert(value: List<RatioIconData>): List<RatioIconData> {
        return applyLabelOverrides(value)
    }

    private fun applyLabelOverrides(curList: List<RatioIconData>): List<RatioIconData> {
        val overrides = AppConfigStore.settingsMap
        // An empty map returns the input list itself rather than a new list.
        if (overrides.isEmpty()) return curList
        return curList.map { item ->
            if (overrides.containsKey(item.key)) {
                // A null mapped value keeps the item's own iconResId.
                item.copy(iconResId = overrides[item.key] ?: item.iconResId)
            } else {
                item
            }
        }
    }
}
