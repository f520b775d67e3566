package com.tencent.videocut.base.edit.strategytree

import app.edit.convert.Converter

/**
 * Routes an item to the [Converter] that a lazily created [StrategySelector] picks for it.
 * @param T the type of the routed item.
 * @param R the type the converter produces.
 */
abstract class AbstractStrategyRouterHandler<T, R> {

    /**
     * Created on first access and reused, so createStrategyMapper runs at most once per instance.
     */
    val strategyMapper: StrategySelector<T, R> by lazy {
        createStrategyMapper()
    }

    fun route(item: T): R {
        // The selector picks the converter from the item itself, then that converter converts the
        // same item.
        return strategyMapper.select(item).convert(item)
    }

    abstract fun createStrategyMapper(): StrategySelector<T, R>

    interface StrategySelector<T, R> {
        fun select(item: T): Converter<T, R>
    }

}
