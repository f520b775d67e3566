/*
 * Loads version, build and channel values on demand, caches them, and builds a full and a short
 * QUA string from them. Each getter fetches its value only while the cached field is empty or
 * zero, then keeps it. initQua reads the fields directly, not through the getters. So
 * getVersionName, getBuildNumber and getChannel must run first, or their values show up as "null"
 * or empty. Once qua and shortQua are set, getQua and getShortQua return them unchanged, even if
 * the stored environment changes later.
 */
package app.network.config

import android.content.Context
import android.content.pm.PackageManager
import app.config2.AppConfigStore
import app.device.service.ConfigService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.interfaces.NetworkEnv

object QuaConfig {
    private var channel: String = ""
    private var qua: String = ""
    private var shortQua: String = ""
    private var versionName: String? = null
    private var versionCode: Int = 0
    private var buildNumber: String? = null

    fun getBuildNumber(context: Context): String? {
        // Calling getVersionName also fills the versionName field. The local variable only shadows
        // it.
        if (buildNumber.isNullOrEmpty()) {
            try {
                val versionName = getVersionName(context) ?: ""
                // Drops everything up to and including the first dot. For example, "8.5.1" gives
                // index 2 and "5.1". A name with no dot gives index 0 and the whole name.
                val index = versionName.indexOf('.') + 1
                buildNumber = versionName.substring(index, versionName.length)
            } catch (e: Exception) {
                Logger.e("WnsConfig", e)
            }
        }
        return buildNumber
    }

    fun getChannel(context: Context): String {
        if (channel.isEmpty()) {
            // The channel is taken from QuaCache, which falls back to "RDM_T", so it matches
            // whatever QUA value that cache returns.
            val resolvedChannel = QuaCache.resolveQua(context, "RDM_T")
            channel = if (resolvedChannel.isNullOrEmpty()) "RDM_T" else resolvedChannel
        }
        return channel
    }

    fun getVersionCode(context: Context): Int {
        // Zero means not loaded, so a failed lookup is tried again on the next call.
        if (versionCode == 0) {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionCode = packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                Logger.e("WnsConfig", e)
            }
        }
        return versionCode
    }

    fun getVersionName(context: Context): String? {
        if (versionName.isNullOrEmpty()) {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                versionName = packageInfo.versionName
            } catch (e: Exception) {
                Logger.e("WnsConfig", e)
            }
        }
        return versionName
    }

    fun getShortQua(): String {
        if (shortQua.isNotEmpty()) {
            return shortQua
        }
        initQua()
        return shortQua
    }

    fun getEnvTag(): String {
        // Reads the same preference and key as NetworkEnvStore, with official as the default,
        // which maps to "APP".
        val networkEnvValue = Router.getService(ConfigService::class.java).getInt2("network_env_pref", "key_current_env", NetworkEnv.ENV_OFFICIAL.env)
        return when {
            networkEnvValue == NetworkEnv.ENV_PRE_PUBLISH.env -> "RDM"
            networkEnvValue == NetworkEnv.ENV_TEST.env -> "DEBUG"
            else -> "APP"
        }
    }

    fun getQua(): String {
        if (qua.isNotEmpty()) {
            return qua
        }
        initQua()
        return qua
    }

    fun initQua() {
        val qsc = if (AppConfigStore.appVersion.isNotEmpty()) {
            AppConfigStore.appVersion
        } else {
            "tvc"
        }
        val uiType = getEnvTag()
        // Example: qsc "tvc", versionName "8.5.1", buildNumber "5.1", tag "APP", channel "RDM_T".
        // The channel has an underscore, so this gives "V1_AND_tvc_8.5.1_5.1_APP_RDM_T". A channel
        // "abc" would end "_abc_D" instead.
        qua = if (channel.contains("_")) {
            "V1_AND_${qsc}_${versionName}_${buildNumber}_${uiType}_$channel"
        } else {
            "V1_AND_${qsc}_${versionName}_${buildNumber}_${uiType}_${channel}_D"
        }
        shortQua = "AND_${qsc}_$versionName"
        // With the same values, shortQua becomes "AND_tvc_8.5.1_RDM".
        if (channel.startsWith("RDM")) {
            shortQua += "_RDM"
        }
        Logger.i("WnsConfig", "initQUA : $qua")
    }
}
