package lib.core.app

import android.content.Context
import com.tencent.tav.router.core.IService

/**
 * 升级服务: the latest version on the server and whether this build is behind it.
 */
interface UpgradeService : IService {
    fun initialize(context: Context, enabled: Boolean)

    fun requestLatestVersion()

    fun getLatestVersion(): String

    fun isUpgradeNeeded(): Boolean
}
