/*
 * Builds the default menu list for one menu type from StrategyData. handleData first runs
 * applySequenceOverrides, which swaps icons from MenuStrategyConfig.menuIconMap and reorders items
 * by this type's entry in menuSequenceMap. It then drops every item whose key is in excludedKeys.
 * The override-and-sort result is kept in cachedItems, so once that is filled, later calls return
 * it and ignore the incoming menuItems. Exclusion still runs on every call.
 */
package com.tencent.videocut.module.edit.main.menubar.handler

import app.common.core.base.config.MenuStrategyConfig
import app.common.core.base.handler.chain.DataHandler
import app.common.core.feature.edit.menu.config.handler.StrategyData
import app.common.core.feature.edit.menu.config.model.MenuItem
import com.tencent.videocut.base.core.MenuType

class StrategyDefaultListHandler(
    val menuType: MenuType
) : DataHandler<StrategyData, List<MenuItem>> {

    /**
     * Shared by all handleData calls on this instance; it stays empty until icon overrides produce
     * a non-empty list.
     */
    private var cachedItems: List<MenuItem> = emptyList()

    override fun handleData(data: StrategyData): List<MenuItem> {
        val originalItems = data.menuItems
        val updatedItems = originalItems.applySequenceOverrides().removeItemsByKey(data.excludedKeys)
        return updatedItems
    }

    private fun List<MenuItem>.sortByMenuSequence(sequence: List<String>?): List<MenuItem> {
        if (sequence.isNullOrEmpty()) {
            return this
        }

        // Maps each key to its position; a key listed twice keeps its last index.
        val sequenceMap = sequence.withIndex().associate { it.value to it.index }
        // Keys missing from the sequence get 0 and tie with the first listed key, and sortedBy is
        // stable, so tied items keep their list order. For example, sequence [b, a] with items [a,
        // c, b] gives a→1, c→0, b→0, so the result is [c, b, a].
        return this.asSequence()
            .map { item -> item to (sequenceMap[item.menuKey] ?: 0) }
            .sortedBy { it.second }
            .map { it.first }
            .toList()
    }

    // Applies the configured icon overrides and the configured order for this menu type once, then reuses the result.
    private fun List<MenuItem>.applySequenceOverrides(): List<MenuItem> {
        // This compares contents, so an empty result never counts as cached and is rebuilt on the
        // next call.
        if (cachedItems != emptyList<MenuItem>()) {
            return cachedItems
        }
        val overrides = MenuStrategyConfig.menuIconMap
        // With no icon overrides nothing is cached and only the configured order is applied.
        if (overrides.isEmpty()) {
            return this.sortByMenuSequence(MenuStrategyConfig.menuSequenceMap.get(menuType))
        }

        cachedItems = asSequence().map { item ->
            overrides[item.menuKey]?.let { overrideIcon ->
                item.copy(iconResId = overrideIcon)
            } ?: item
        }.toList()
        val sequence = MenuStrategyConfig.menuSequenceMap.get(menuType)
        cachedItems = cachedItems.sortByMenuSequence(sequence)
        return cachedItems
    }

    private fun List<MenuItem>.removeItemsByKey(keyList: List<String>?): List<MenuItem> {
        // A null keyList makes the test null != true, which keeps every item.
        return this.filter { item -> keyList?.contains(item.menuKey) != true }
    }
}
