/*
 * Answers device-information queries from system build properties, sysfs and procfs files, host
 * configuration and other routed services. Nearly every getter first asks PolicyService whether
 * the user has agreed and, if not, returns a fixed fallback such as an empty string, -2 or 19.
 * Most getters then fill a companion-object cache on their first call, so later calls skip the
 * file reads. Those caches are shared by every instance, while @Synchronized locks only the
 * instance. Several getters build on others: getMemoryGb scales getCoreCount, and both frequency
 * readers loop over getCpuCoresNum.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import app.config2.AppConfigStore
import app.config2.AppContextHolder
import app.device.service.ConfigService
import app.device.service.DeviceInfoService
import app.policy.PolicyService
import app.util.NetworkUtil
import app.util.RuntimeChecks
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.videocut.utils.FileUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileFilter
import java.io.FileReader
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Locale
import java.util.regex.Pattern

@Service(mode = Service.Mode.LAZY_SINGLETON)
internal class DeviceServiceImpl : DeviceInfoService {

    /**
     * The value -2 marks an integer cache that has not been read yet. A reader that fails returns
     * -1 and that value is cached, so a failed read is not retried.
     */
    companion object {
        private var sdkInt: Int = 0
        private var cpuName: String = ""
        private var cpuCoresNum: Int = -2
        private var cpuMaxFreq: Int = -2
        private var cpuMinFreq: Int = -2
        private var memTotal: Int = -2
        /**
         * Strips every non-digit, so a line such as "MemTotal:  3842112 kB" becomes "3842112".
         */
        private val nonDigitPattern = Pattern.compile("[^0-9]")
        /**
         * Uses -1 as its not-yet-read marker, unlike the -2 used by the other integer caches.
         */
        private var phoneLevel: Int = -1

        private var model: String = ""
        private var osVersion: String = ""
        private var brand: String = ""
    }

    /**
     * Stays null until init is called; getQimei treats null or blank as absent.
     */
    private var qimei: String? = null

    /**
     * Null means no successful read yet. A failed read leaves it null, so the next call tries
     * again.
     */
    private var mac: String? = null

    /**
     * 是否同意
     */
    private fun isEnabled(): Boolean {
        // Asked on every call and never cached. Values cached after an earlier agreement are still
        // returned once agreement holds again.
        return Router.getService(PolicyService::class.java).hasAgreed()
    }

    @Synchronized
    override fun getOsName(): String {
        if (!isEnabled()) return ""
        if (osVersion.isEmpty()) {
            osVersion = android.os.Build.VERSION.RELEASE

        }
        return osVersion
    }

    override fun getBrand(): String {
        if (!isEnabled()) return ""
        // Not cached; the call is delegated on every request.
        return RuntimeChecks.brandInfo.getBrandName(AppContextHolder.getAppContext())
    }

    @Synchronized
    override fun getCpuCount(): Int {
        if (!isEnabled()) return -2
        // Returns the cached result of readCpuMinFreq, the lowest per-core minimum frequency
        // divided by 1000.
        if (cpuMinFreq != -2) {
            return cpuMinFreq
        }
        cpuMinFreq = readCpuMinFreq()
        return cpuMinFreq
    }

    @Synchronized
    override fun getModel(): String {
        if (!isEnabled()) return ""
        if (brand.isEmpty()) {
            brand = android.os.Build.BRAND
        }
        return brand
    }

    override fun getMemoryGb(): Float {
        if (!isEnabled()) return (-2).toFloat()
        // Divides getCoreCount's maximum-frequency value by 1000, so 2841 gives 2.841f; a cached
        // -1 gives -0.001f.
        return getCoreCount() / 1000f
    }

    @Synchronized
    override fun getNetworkType(): Int {
        if (!isEnabled()) return -2
        // Returns the cached result of readMemTotal.
        if (memTotal != -2) {
            return memTotal
        }
        memTotal = readMemTotal()
        return memTotal
    }

    @Synchronized
    override fun getCpuCoresNum(): Int {
        if (!isEnabled()) return -2
        if (cpuCoresNum != -2) {
            return cpuCoresNum
        }
        // This local shadows the companion field, so the next assignment must name the class to
        // update the shared cache.
        val cpuCoresNum = readCpuCoreCount()
        Logger.i("DeviceServiceImpl", "获取CPU核数结果:$cpuCoresNum" )
        DeviceServiceImpl.cpuCoresNum = cpuCoresNum
        return cpuCoresNum
    }

    @Synchronized
    override fun getCpuName(): String {
        if (!isEnabled()) return ""
        if (!TextUtils.isEmpty(cpuName)) {
            return cpuName
        }
        try {
            // Takes the first line containing "Hardware", splits it on ":" and keeps the second
            // piece untrimmed, so "Hardware\t: X" yields " X".
            BufferedReader(FileReader("/proc/cpuinfo")).use { buf ->
                buf.lineSequence()
                    .firstOrNull { it.contains("Hardware") }
                    ?.split(":".toRegex())
                    ?.takeIf { line -> line.size > 1 }
                    ?.let { line -> cpuName = line[1] }
            }
        } catch (e: IOException) {
        } catch (e: NullPointerException) {
        }

        // The fallback is always non-empty, either Build.HARDWARE when it contains "kirin" or the
        // literal "invalidCPUName", so it is cached for good.
        if (TextUtils.isEmpty(cpuName)) {
            Logger.i("DeviceServiceImpl", "获取CPU名称为空，尝试用HADWRE判断" )
            cpuName =
                if (android.os.Build.HARDWARE.contains("kirin")) android.os.Build.HARDWARE else "invalidCPUName"
        }
        Logger.i("DeviceServiceImpl", "获取CPU名称结果:$cpuName" )
        return cpuName
    }

    @Synchronized
    override fun getMac(): String {
        if (!isEnabled()) return ""
        if (mac != null) {
            return mac!!
        }
        try {
            // Below API level 23 the address comes from WifiManager; otherwise it comes from sysfs
            // or NetworkInterface.
            var tempMac =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    readWifiMac(AppContextHolder.getAppContext())
                } else {
                    readWlanMac()
                }
            // Keeps only the first line, which drops the trailing newline that sysfs file contents
            // carry.
            if (tempMac.contains("\n")) {
                tempMac = tempMac.substring(0, tempMac.indexOf("\n"))
            }
            mac = tempMac
        } catch (e: Throwable) {
            Logger.i("DeviceServiceImpl", "initMacAddress error: $e" )
        }
        return mac ?: ""
    }

    override fun getQimei(): String {
        // Prefers a non-blank value given to init, then the host config value, then "".
        return qimei
            ?.takeIf { it.isNotBlank() }
            ?: AppConfigStore.hostConfig?.getQimei()
            ?: ""
    }

    override fun getQimei36(): String {
        return AppConfigStore.hostConfig?.getQimei36() ?: ""
    }

    /**
     * wifi连接时返回wifi的mac地址
     *
     * @return wifi的mac地址
     */
    @SuppressLint("HardwareIds")
    private fun readWifiMac(context: Context): String {
        val appContext = context.applicationContext
        // A null manager, connection info or address yields "".
        val wifiMgr = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

        val wifiInfo = wifiMgr?.connectionInfo?.macAddress?.lowercase()
        return wifiInfo ?: ""
    }

    /**
     * 获取物理地址
     */
    @Throws(SocketException::class)
    private fun readWlanMac(): String {
        val filePathList = arrayOf<String>(
            "/sys/class/net/wlan0/address",
            "/sys/devices/virtual/net/wlan0/address"
        )
        // 读取文件
        var mac = ""
        // Tries the paths in order; the first non-empty content wins and is lowercased with the
        // root locale.
        for (filePath in filePathList) {
            mac = FileUtils.readFile(filePath) ?: ""
            if (mac.isEmpty()) {
                continue;
            }
            mac = mac.lowercase(Locale.ROOT)
            break;
        }
        if (mac.isNotEmpty()) {
            return mac;
        }

        // NetworkInterface
        val wlanInterface = NetworkInterface.getByName("wlan0")
        // The interface can be absent or have no hardware address; either case returns "".
        val macBytes: ByteArray = wlanInterface?.getHardwareAddress() ?: return ""

        if (macBytes.isNotEmpty()) {
            // This path gives uppercase hex, while the file path above returns lowercase.
            return macBytesToString(macBytes).toString()

        }
        return ""
    }

    private fun macBytesToString(macBytes: ByteArray): StringBuilder {
        val macSb = StringBuilder()
        for (item in macBytes) {
            // Each byte becomes two hex digits and a colon, with negative bytes shown unsigned:
            // {0x0A, -1} builds "0A:FF:", and the trailing colon is then removed, giving "0A:FF".
            macSb.append(String.format(Locale.getDefault(), "%02X:", item))
        }
        if (macSb.isNotEmpty()) {
            macSb.deleteCharAt(macSb.length - 1)
        }
        return macSb
    }

    /**
     * 是否 root
     */
    override fun isRooted() = false

    /**
     * 获取运营商
     */
    override fun getCarrier() = ""

    override fun getLanguage(): String {
        // Returns the host config account id, or "" when no host config is set.
        return AppConfigStore.hostConfig?.getAccountId() ?: ""
    }

    override fun getImei(): String {
        return ""
    }

    override fun getImei2(): String {
        return ""
    }

    override fun getImsi(): String {
        return ""
    }

    override fun getRomVersion(): String {
        return ""
    }

    override fun getWifiBssid(): String {
        return ""
    }

    @Synchronized
    override fun getRegion(): String {
        if (!isEnabled()) return ""
        if (model.isEmpty()) {
            // Caches Build.MODEL on its first enabled call.
            model = android.os.Build.MODEL
        }
        return model
    }

    override fun getDisplayDensity(): Int {
        if (!isEnabled()) return -2
        // Neither cached nor synchronized. Network codes 0, 2, 3 and 4 map to 1, 2, 7 and 10; any
        // other code, including 1, maps to 12.
        val netType = NetworkUtil.getCurrentNetworkType(AppContextHolder.getAppContext())
        return when (netType) {
            0 -> 1
            2 -> 2
            3 -> 7
            4 -> 10
            else -> 12
        }
    }

    override fun getStorageMb(): Int {
        // Not gated by isEnabled. The stored value is read from ConfigService with a default of 0,
        // and a stored -1 would be re-read on every call.
        if (phoneLevel != -1) {
            return phoneLevel
        }
        phoneLevel = Router.getService(ConfigService::class.java).getInt2("key_device", "key_phone_level", 0)
        return phoneLevel
    }

    private object CpuDirFilter : FileFilter {
        override fun accept(file: File): Boolean {
            // Accepts directories named "cpu" followed only by digits, such as cpu0 or cpu12, and
            // rejects cpu, cpufreq and cpuidle.
            if (file.isDirectory && file.name.startsWith("cpu") && file.name.length > 3 && file.name.substring(3).all { it.isDigit() }) {
                return true
            }
            return false
        }
    }

    override fun getApiLevel(): Int {
        // Returns 19 when the user has not agreed; otherwise caches Build.VERSION.SDK_INT.
        if (!isEnabled()) return 19
        if (sdkInt == 0) {
            sdkInt = Build.VERSION.SDK_INT
        }
        return sdkInt
    }

    @Synchronized
    override fun getCoreCount(): Int {
        if (!isEnabled()) return -2
        // Returns the cached result of readCpuMaxFreq.
        if (cpuMaxFreq != -2) {
            return cpuMaxFreq
        }
        cpuMaxFreq = readCpuMaxFreq()
        return cpuMaxFreq
    }

    override fun getBatteryLevel(): Float {
        if (!isEnabled()) return (-2).toFloat()
        // Scales the cached meminfo figure, so 3842 gives 3.842f.
        return getNetworkType() / 1000f
    }

    private fun getNetworkTypeCode(): Int {
        if (!isEnabled()) return -2
        // Fixed at 1 when enabled, so an agreed caller of getTimezone gets "wifi".
        return 1
    }

    override fun getTimezone(): String {
        if (!isEnabled()) return ""
        return when (getNetworkTypeCode()) {
            0 -> "none"
            1 -> "wifi"
            2 -> "2G"
            3 -> "3G"
            4 -> "4G"
            else -> "unknow"
        }
    }

    private fun readCpuCoreCount(): Int {
        if (!isEnabled()) return -1
        try {
            // A whole line "0-7" gives 7 + 1 = 8. Forms such as "0" or "0-3,5" do not match, and
            // the next source is tried instead.
            val fileDirs= arrayOf("/sys/devices/system/cpu/possible","/sys/devices/system/cpu/present")
            for (fileDir in fileDirs) {
                val line = File(fileDir).bufferedReader().use { reader ->
                    reader.lineSequence()
                        .filter { it.matches("0-[\\d]+$".toRegex()) && it.length >= 2 }
                        .firstOrNull()
                }
                if (line != null) {
                    return line.substring(2).toInt() + 1
                }
            }

            // Fallback that counts cpuN directories; a null or empty listing gives -1.
            val divNum = File("/sys/devices/system/cpu/").listFiles(CpuDirFilter).let {
                if (it == null) {
                    -1
                } else if (it.isEmpty()) {
                    -1
                } else {
                    it.size
                }
            }

            return divNum
        } catch (e: java.lang.Exception) {
            Logger.i("DeviceServiceImpl", "获取CPU核数异常：", e)
        }
        return -1
    }

    private fun readCpuMaxFreq(): Int {
        if (!isEnabled()) return -2
        val dirName = "/sys/devices/system/cpu/"
        var maxFreq = -1

        // Uses the cached core count; when it is -1 the loop never runs and -1 is returned. The
        // nested @Synchronized call re-enters the same instance lock.
        for (i in 0 until getCpuCoresNum()) {
            try {
                File("${dirName}cpu$i/cpufreq/cpuinfo_max_freq").bufferedReader().use { reader ->
                    reader.lineSequence()
                        .forEach {
                            // Keeps the leading digits and divides by 1000, so "2841600" gives
                            // 2841. An empty line throws NumberFormatException, which is caught
                            // for that core only, and the maximum found so far is kept.
                            val lineNum =
                                it.trim().takeWhile { char -> char.isDigit() }.toInt() / 1000
                            if (lineNum > maxFreq) {
                                maxFreq = lineNum
                            }
                        }
                }
            } catch (e: Exception) {
                Logger.e("DeviceServiceImpl", "获取CPU最高频率异常", e)
            }
        }
        Logger.i("DeviceServiceImpl", "获取CPU最高频率结果:$maxFreq")
        return maxFreq
    }

    private fun readCpuMinFreq(): Int {
        if (!isEnabled()) return -2
        val dirName = "/sys/devices/system/cpu/"
        var maxFreq = -1

        for (i in 0 until getCpuCoresNum()) {
            try {
                File("${dirName}cpu$i/cpufreq/cpuinfo_min_freq").bufferedReader().use { reader ->
                    reader.lineSequence()
                        .forEach {
                            val lineNum =
                                it.trim().takeWhile { char -> char.isDigit() }.toInt() / 1000
                            // Here -1 means no value yet; after that the smallest value across all
                            // cores is kept.
                            if (maxFreq == -1 || maxFreq > lineNum) {
                                maxFreq = lineNum
                            }
                        }
                }
            } catch (e: Exception) {
                Logger.e("DeviceServiceImpl", "获取CPU最新频率异常", e)
            }
        }
        Logger.i("DeviceServiceImpl", "获取CPU最低频率结果:$maxFreq")
        return maxFreq
    }

    private fun readMemTotal(): Int {
        if (!isEnabled()) return -1
        try {
            return File("/proc/meminfo").bufferedReader().use { reader ->
                reader.lineSequence().run {
                    // Reads only the first meminfo line with its non-digits stripped, so 3842112
                    // becomes 3842; an empty file gives -1.
                    firstOrNull()?.let { nonDigitPattern.matcher(it).replaceAll("").trim().toInt() / 1000 } ?: -1
                }
            }
        } catch (e: Exception) {
            return -1
        }
    }

    override fun init(qimei: String) {
        // Not synchronized; the stored value is read by getQimei.
        this.qimei = qimei
    }

    override fun onCreate() {}

    override fun onDestroy() {}
}
