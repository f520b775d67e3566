/*
 * Builds the Qua terminal header. Fixed version, type and platform values are mixed with the
 * versionName from the package manager, build data from AppVersionInfo, and app and device values
 * from the router services.
 */
package app.transfer.header

import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.Qua
import app.config2.AppContextHolder
import app.device.service.AppInfoService
import app.device.service.AppVersionInfo
import app.device.service.DeviceInfoService

/**
 * Q ua 终端信息
 */
class QuaInfoBuilder {
    companion object {
    }

    fun buildQua(): Qua {
        val version = "V1"
        val type = "app"
        val semver =
            AppContextHolder.appContext.packageManager.getPackageInfo(AppContextHolder.appContext.packageName, 0).versionName ?: ""
        // A null buildTime becomes an empty string, since protobuf setters reject null.
        val buildNO = Router.getService(AppVersionInfo::class.java).buildTime ?: ""
        val versionCode = Router.getService(AppVersionInfo::class.java).versionCode
        val platform = 1
        val app = Router.getService(AppInfoService::class.java).getBuildType()
        // The channel falls back to "A" when the service returns null.
        val channel = Router.getService(AppInfoService::class.java).getDeviceInfo(AppContextHolder.appContext) ?: "A"
        val brand = Router.getService(DeviceInfoService::class.java).getModel()
        val model = Router.getService(DeviceInfoService::class.java).getRegion()
        val vendor = ""
        val productName = ""
        val romVersion = ""
        // Rooted devices report 1 and all others report 2; rootTemp below is always 0.
        val rootStatus = if (Router.getService(DeviceInfoService::class.java).isRooted()) 1 else 2
        val rootTemp = 0
        return Qua.newBuilder()
            .setVersion(version)
            .setApp(app)
            .setPlatform(platform)
            .setType(type)
            .setSemver(semver)
            .setBuildNO(buildNO)
            .setChannel(channel)
            .setBrand(brand)
            .setModel(model)
            .setVendor(vendor)
            .setProductName(productName)
            .setRomVersion(romVersion)
            .setRootStatus(rootStatus)
            .setRootTemp(rootTemp)
            .setVersionCode(versionCode)
            .build()
    }
}
