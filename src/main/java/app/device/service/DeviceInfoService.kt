/*
 * Router service for device facts: OS, ROM, brand, model, locale, timezone, carrier, memory,
 * storage, CPU, battery, network and identifiers, plus an init entry that takes a key. The IMEI,
 * IMSI, MAC and ROM version getters are nullable, while the rest return non-null values.
 */
package app.device.service

import com.tencent.tav.router.core.IService

interface DeviceInfoService : IService {
    fun init(key: String)

    fun getRomVersion(): String?

    fun getTimezone(): String

    fun isRooted(): Boolean

    fun getOsName(): String

    fun getCarrier(): String

    fun getBrand(): String

    fun getLanguage(): String

    fun getMemoryGb(): Float

    fun getStorageMb(): Int

    /**
     * 返回设备逻辑 CPU 核心数
     */
    fun getCoreCount(): Int

    fun getDisplayDensity(): Int

    fun getCpuCount(): Int

    fun getNetworkType(): Int

    fun getWifiBssid(): String

    fun getBatteryLevel(): Float

    fun getCpuCoresNum(): Int

    fun getCpuName(): String

    fun getModel(): String

    fun getApiLevel(): Int

    fun getRegion(): String

    /**
     * Nullable, unlike getQimei and getQimei36, whose String results cannot be null.
     */
    fun getImei(): String?

    fun getImei2(): String?

    fun getQimei(): String

    fun getQimei36(): String

    fun getImsi(): String?

    fun getMac(): String?

    companion object Instance
}
