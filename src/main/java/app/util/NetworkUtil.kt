/*
 * Reads the active connection from ConnectivityManager and reduces it to a connected flag, a Wi-Fi
 * flag or an integer type code. isNetworkConnected, isWifiConnected and getCurrentNetworkType all
 * go through getActiveNetworkInfo, so a failed lookup looks the same as having no network.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.telephony.TelephonyManager
import g.i.y.logging.Logger2

object NetworkUtil {
    private val CT_WAP_URI: Uri = Uri.parse("content://telephony/carriers/preferapn")
    
    @SuppressLint("MissingPermission")
    fun getActiveNetworkInfo(context: Context): NetworkInfo? {
        // Any Throwable is logged and turned into null, which the other methods read as no
        // connection and as type code -2.
        return try {
            val connectMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectMgr.activeNetworkInfo
        } catch (e: Throwable) {
            Logger2.errorWithThrowable("NetworkUtil","fail to get active network info", e)
            null
        }
    }

    fun getCurrentNetworkType(context: Context): Int {
        return getNetworkTypeCode(context, getActiveNetworkInfo(context))
    }

    fun isNetworkConnected(context: Context): Boolean {
        // Connected means an active network exists and reports isConnected, so a network that is
        // still connecting counts as not connected.
        val info = getActiveNetworkInfo(context)
        return info != null && info.isConnected
    }

    fun isWifiConnected(context: Context): Boolean {
        val info = getActiveNetworkInfo(context)
        // Checks the network type and whether it is connected.
        return info != null && info.isConnected && info.type == ConnectivityManager.TYPE_WIFI
    }

    fun getNetworkTypeCode(context: Context, info: NetworkInfo?): Int {
        
        // Codes are -2 for no info, 0 for Wi-Fi and -1 for any other non-mobile type. A mobile
        // network maps by subtype to 2, 3 or 4 using the groups below, and any unlisted subtype
        // gives 1. For example, LTE gives 4 and NETWORK_TYPE_UNKNOWN gives 1.
        if (info == null) return -2
        return when {
            info.type == ConnectivityManager.TYPE_WIFI -> {
                0
            }
            info.type == ConnectivityManager.TYPE_MOBILE -> {
    
                when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    11 -> 2
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_HSPAP -> 3
                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyManager.NETWORK_TYPE_EHRPD -> 4
                    else -> 1
                }
            }
            else -> -1
        }
    }

    fun isHttpUrl(url: String?): Boolean {
        // The prefix test ignores case and also accepts https URLs; null gives false.
        return url?.startsWith("http", true) == true
    }
}
