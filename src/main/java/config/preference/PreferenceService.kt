/*
 * Backs PermissionService's boolean flags with PreferenceManager: hasFlag reads and setFlag writes
 * the value under the same key. The class is registered as a lazy singleton.
 */
package config.preference

import app.device.service.PermissionService
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.setting.PreferenceManager

@Service(mode = Service.Mode.LAZY_SINGLETON)
class PreferenceService : PermissionService {
    override fun onCreate() = Unit

    override fun hasFlag(key: String): Boolean {
        return PreferenceManager.getBoolean(key)
    }

    override fun setFlag(key: String, value: Boolean) {
        PreferenceManager.putBoolean(key, value)
    }
}
