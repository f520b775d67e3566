/*
 * Looks up the ConfigService through the Router each time it is invoked; this code keeps no cached
 * instance.
 */
package com.tencent.videocut.template.edit.main.record

import app.device.service.ConfigService
import com.tencent.tav.router.core.Router

internal object PreferenceServiceFactory : () -> ConfigService {
    override fun invoke(): ConfigService {
        return Router.getService(ConfigService::class.java)
    }
}
