package com.tencent.videocut.module.contribute.main

/**
 * Shared callback for callers that need an action doing nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
