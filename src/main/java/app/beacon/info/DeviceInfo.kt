/*
 * Collects device identifiers and network details into string fields that outside code can read
 * but only this class writes. initAll is the only public entry point, and it runs the private
 * loaders in a fixed order. Every loader except the model one catches its own Throwable and logs
 * it. A failure therefore leaves that field at its previous value and does not stop the loaders
 * after it. Every field starts as an empty string, and null results from the platform are stored
 * as empty strings too.
 */
package app.beacon.info

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import com.tencent.logger.Logger
import com.tencent.qmsp.sdk.base.IVendorCallback
import com.tencent.qmsp.sdk.u.U
import com.tencent.videocut.utils.FileUtils
import java.net.NetworkInterface
import java.util.Locale

class DeviceInfo {

    companion object {
        private const val TAG = "BeaconPrivateInfo"
    }

    /**
     * A later initAll call overwrites each field whose loader succeeds and leaves the others as
     * they were.
     */
    var androidId: String = ""
        private set
    var imei: String = ""
        private set
    var imei2: String = ""
        private set
    var imsi: String = ""
        private set
    var meid: String = ""
        private set
    var model: String = ""
        private set
    var mac: String = ""
        private set
    var wifiMacAddress: String = ""
        private set
    var wifiSsid: String = ""
        private set
    var oaid: String = ""
        private set

    @SuppressLint("HardwareIds")
    private fun loadAndroidId(context: Context) {
        try {
            // 初始化androidId
            val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A null id is stored as an empty string; any other value is lowercased with the
            // default locale.
            androidId = (androidID ?: "").toLowerCaseLocale()
        } catch (e: Throwable) {
            Logger.i(TAG, "initAndroidID error: $e")
        }
    }

    private fun loadModel() {
        model = Build.MODEL
    }

    private fun loadOaid(context: Context) {
        try {
            // 初始化oaid
            U.init_o(context, true, false)
            // The callback and the synchronous read below both assign oaid. If the callback fires
            // after getOAIDSync returns, its value replaces the synchronous one.
            U.getOAID(object : IVendorCallback {
                override fun onResult(isEnable: Boolean, aaid: String?, oaid: String?) {
                    Logger.i(TAG, "getOAID: isEnable: $isEnable, aaid: $aaid, oaid: $oaid")
                    this@DeviceInfo.oaid = oaid ?: ""
                }
            })
            val oaid = U.getOAIDSync(context)
            this.oaid = oaid ?: ""
        } catch (e: Throwable) {
            Logger.i(TAG, "initOAID error: $e")
        }
    }

    private fun loadWifiInfo(context: Context) {
        try {
            // 初始化wifi名称和wifi地址
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // With no connection info the method returns early, and both Wi-Fi fields keep their
            // old values.
            val info = wifiManager.connectionInfo ?: return

            val bssId = info.bssid
            this.wifiMacAddress = bssId ?: ""

            val ssid = info.ssid
            this.wifiSsid = ssid ?: ""
        } catch (e: Throwable) {
            Logger.i(TAG, "initMac error: $e")
        }
    }

    fun initAll(context: Context) {
        loadModel()
        loadAndroidId(context)
        loadMacAddress(context)
        loadOaid(context)
        loadWifiInfo(context)
    }

    @SuppressLint("HardwareIds")
    private fun loadMacAddress(context: Context) {
        try {
            // 初始化设备Mac地址
            var mac = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                readWifiMac(context)
            } else {
                readMacAddress()
            }
            // Keeps only the text before the first newline, so "aa:bb:cc:dd:ee:ff\n" becomes
            // "aa:bb:cc:dd:ee:ff".
            if (mac.contains("\n")) {
                mac = mac.substring(0, mac.indexOf("\n"))
            }
            this.mac = mac
        } catch (e: Throwable) {
            Logger.i(TAG, "initMacAddress error: $e")
        }
    }

    private fun String.toLowerCaseLocale(): String {
        return lowercase(Locale.getDefault())
    }

    /**
     * 通过WifiInfo读取设备Mac地址
     */
    @SuppressLint("HardwareIds")
    private fun readWifiMac(context: Context): String {
        // Returns an empty string when the service, its connection info or the address is null.
        return (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?)
                ?.connectionInfo?.macAddress?.toLowerCaseLocale() ?: ""
    }

    private fun readMacAddress(): String {
        // 优先从wlan0的地址文件中读取mac
        var macAddress = ""

        val macUrl = arrayOf("/sys/class/net/wlan0/address", "/sys/devices/virtual/net/wlan0/address")
        // The paths are tried in order, and the first non-empty read wins and is lowercased. Any
        // trailing newline in it is left for loadMacAddress to cut.
        for (url in macUrl) {
            macAddress = FileUtils.readFile(url) ?: ""
            if (macAddress.isNotEmpty()) {
                macAddress = macAddress.toLowerCaseLocale()
                break
            }
        }

        if (macAddress.isNotEmpty()) return macAddress

        // 读取不到时从wlan0网络接口获取
        val wlan0Address = NetworkInterface.getByName("wlan0")?.hardwareAddress ?: return ""
        if (wlan0Address.isEmpty()) return ""

        // Unlike the lowercase sysfs result, this path yields uppercase hex.
        return formatMacBytes(wlan0Address).toString()
    }

    private fun formatMacBytes(byteArray: ByteArray): StringBuilder {
        val res = StringBuilder()
        for (b in byteArray) {
            // %X prints a negative byte as its unsigned value, so bytes {0x0A, -1} build "0A:FF:",
            // and the trailing colon is then removed to give "0A:FF". An empty array gives an
            // empty result.
            res.append(String.format(Locale.getDefault(), "%02X:", b))
        }

        if (res.isNotEmpty()) {
            res.deleteCharAt(res.length - 1)
        }

        return res
    }

    override fun toString(): String {
        return "BeaconPrivateInfo(androidID='$androidId', imei='$imei', imei2='$imei2', imsi='$imsi', " +
                "meid='$meid', model='$model', mac='$mac', wifiMacAddress='$wifiMacAddress', wifiSSID='$wifiSsid', " +
                "oaid='$oaid')"
    }
}
