/*
 * Resolves ConfigService through the router on each invocation, acting as a factory function.
 */
package com.tencent.videocut.resource

import app.device.service.ConfigService
import com.tencent.tav.router.core.Router

internal object SpApiInitializer : () -> ConfigService {
    override fun invoke(): ConfigService {
        return Router.getService(ConfigService::class.java)
    }
}
