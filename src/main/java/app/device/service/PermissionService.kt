package app.device.service

import com.tencent.tav.router.core.IService

/**
 * Router service that sets and queries boolean flags by string key.
 */
interface PermissionService : IService {
    fun setFlag(key: String, enabled: Boolean)

    fun hasFlag(key: String): Boolean
}
