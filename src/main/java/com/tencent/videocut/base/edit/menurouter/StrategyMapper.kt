/*
 * Wraps a router as a no-argument function that returns router.getSource() on every call, caching
 * nothing.
 */
package com.tencent.videocut.base.edit.menurouter

import app.edit.common.menurouter.AbstractStrategyRouter

/**
 * 策略映射
 */
class StrategyMapper(
    private val router: AbstractStrategyRouter,
) : () -> AbstractStrategyRouter.Item {
    override fun invoke(): AbstractStrategyRouter.Item {
        return router.getSource()
    }
}
