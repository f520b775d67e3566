/*
 * Supplies AppVersionInfo values from QuaConfig, the application context and AppSignatureUtil, all
 * reached through GlobalContext. Only signature caches its result, and every other property is
 * recomputed on each read, so GlobalContext must already hold a context before any property is
 * read.
 */
package app.device

import app.config2.GlobalContext
import app.device.service.AppVersionInfo
import app.network.config.QuaConfig
import app.util.AppSignatureUtil
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class PackageInfoService : AppVersionInfo {

    override val signature: String
        get() {
            // The first non-empty version name is cached. On an exception the error is logged and
            // an empty string is returned without caching, so the next read tries again.
            if (cachedVersionName.isNullOrEmpty()) {
                cachedVersionName = try {
                    QuaConfig.getVersionName(GlobalContext.getContext())
                } catch (e: Exception) {
                    Logger.e("PackageServiceImpl", e)
                    return ""
                }
            }
            return cachedVersionName!!
        }

    /**
     * Public and mutable, so storing a non-empty value here makes signature return it without
     * consulting QuaConfig.
     */
    var cachedVersionName: String? = null


    override val commitId: String
        get() = GlobalContext.getContext().packageName

    override val buildNumber: String
        get() = QuaConfig.getVersionName(GlobalContext.getContext()) ?: ""

    override val buildTime: String
        get() = QuaConfig.getBuildNumber(GlobalContext.getContext()) ?: ""

    override val versionString: String
        get() = QuaConfig.getQua()

    override val versionCode: Int
        get() = QuaConfig.getVersionCode(GlobalContext.getContext())

    override val appName: String
        get() = QuaConfig.getShortQua()

    override fun onCreate() {

    }

    override val branch: String
        get() = QuaConfig.getChannel(GlobalContext.getContext())

    override val flavor: String
        get() {
            val context = GlobalContext.getContext()
            // Loads the application label through the package manager, and toString turns the
            // CharSequence it returns into plain text.
            return context.applicationInfo.loadLabel(context.packageManager).toString()
        }

    override val fileProvider: String
        get() = AppSignatureUtil.getSignatureSha1(GlobalContext.getContext()) ?: ""
}
