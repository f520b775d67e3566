/*
 * Reports whether the PermissionService looked up through Router has the "show_guide_always" flag
 * set.
 */
package com.tencent.videocut.module.edit.main.timeline

import app.device.service.PermissionService
import com.tencent.tav.router.core.Router

internal object ShowAlwaysGuideCondition : Function0<Boolean> {
    override fun invoke(): Boolean {
        // The service is fetched again on every call, not cached.
        val isDebugGuide = Router.getService(PermissionService::class.java).hasFlag("show_guide_always")
        return isDebugGuide
    }
}
