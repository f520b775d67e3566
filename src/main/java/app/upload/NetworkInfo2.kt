/*
 * Turns device network state into short labels: getNetworkType maps the numeric type from
 * NetworkUtil to a string, and getCarrierName gives "wifi", "oversea" or a carrier label taken
 * from the SIM operator code.
 */
package app.upload

import android.content.Context
import android.telephony.TelephonyManager
import app.util.NetworkUtil

object NetworkInfo2 {

    //根据NetworkUtil.getCurrentNetworkType方法获取网络类型
    fun getNetworkType(context: Context): String {
        return NetworkUtil.getCurrentNetworkType(context).let {
            // Only 0, 2, 3 and 4 have labels; any other value, 1 for example, gives "unknown".
            when (it) {
                2 -> "2G"
                3 -> "3G"
                0 -> "WIFI"
                4 -> "4G"
                else -> "unknown"
            }
        }
    }

    fun getCarrierName(context: Context): String {

        // Wi-Fi is checked first, so a device on Wi-Fi never gets a carrier label.
        if (NetworkUtil.isWifiConnected(context)) {
            return "wifi"
        }

        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val simOperator = telephonyManager?.simOperator ?: "unknown"

        // With no TelephonyManager or no operator, the "unknown" fallback lacks the "460" prefix
        // and so returns "oversea".
        if (!simOperator.startsWith("460")) {
            return "oversea"
        }

        // For example, "46002" gives "cmcc", while "46004" falls to else and gives "unknown".
        return when (simOperator) {
            "46000", "46002" -> "cmcc"
            "46001", "46006" -> "unicom"
            "46003", "46005" -> "cmct"
            "46007" -> "cmcc"
            "46009" -> "unicom"
            "46011" -> "cmct"
            else -> "unknown"
        }
    }
}
