/*
 * Tracks the newest version reported by the server and compares it with the installed one.
 * requestLatestVersion sends an Android-platform request and caches the returned version in
 * preferences. getLatestVersion reads that cache; on a miss it starts a request and falls back to
 * the installed version. isUpgradeNeeded compares the two as dot-separated strings, part by part.
 */
package com.tencent.videocut.upgrade

import android.content.Context
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig.GetLatestVersionReq
import com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig.GetLatestVersionRsp
import lib.core.app.UpgradeService
import app.device.service.TransferApiProvider
import app.device.service.ConfigService
import app.device.service.AppVersionInfo
import lib.core.app.upgrade.UpgradeDelegate

/**
 * title: UpgradeServerImpl
 * project: VideoCut
 * description: 升级服务
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class UpgradeServerImpl : UpgradeService {

    /**
     * Set under the lock in initialize but read outside it, hence volatile.
     */
    @Volatile
    private var delegate: UpgradeDelegate? = null

    private val upgradeApi: UpgradeApi by lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(UpgradeApi::class.java)
    }
    private val preferencesService: ConfigService by lazy {
        Router.getService(ConfigService::class.java)
    }

    private val packageService: AppVersionInfo by lazy {
        Router.getService(AppVersionInfo::class.java)
    }

    /**
     * 初始化升级逻辑
     */
    override fun initialize(context: Context, enabled: Boolean) {
        // The lock ensures concurrent first calls create one delegate; later calls keep it and
        // only update the enabled flag.
        synchronized(this) {
            if (delegate == null) {
                delegate = UpgradeDelegate()
            }
        }
        delegate?.setEnabled(enabled)

    }

    /**
     * 请求最新的版本，客户端感知服务器上的版本变化。
     */
    override fun requestLatestVersion() {
        val req = GetLatestVersionReq.newBuilder()
            .setPlatform("Android")
            .build()
        upgradeApi.getLatestVersion(req) { _, response ->
            if (response != null && response.isSuccess) {
                val rsp = GetLatestVersionRsp.newBuilder().mergeFrom(response.body).build()
                val version = rsp.version
                preferencesService.putString(PREF_NAME, PREF_KEY_LATEST_VERSION, version)
                Logger.i("UpgradeServerImpl", "获取最新版本成功, version：${rsp.version}")
            } else {
                Logger.e("UpgradeServerImpl", "${response?.resultCode()}, msg: ${response?.resultMsg}")
            }
        }
    }

    /**
     * 返回服务器上最新的版本号
     */
    override fun getLatestVersion(): String {
        // On a miss this returns the installed version (or an empty string) even though a request
        // is started, so isUpgradeNeeded then compares the installed version with itself and
        // reports false.
        return preferencesService.getString2(PREF_NAME, PREF_KEY_LATEST_VERSION, null)
            ?: run {
                requestLatestVersion()
                packageService.versionString ?: ""
            }
    }

    /**
     * 当前版本低于服务器最新版本时返回 true。
     */
    override fun isUpgradeNeeded(): Boolean {
        return packageService.versionString.let {
            !isVersionAtLeast(it ?: "", getLatestVersion())
        }
    }

    /**
     * 判断 v1 是否不低于 v2
     */
    private fun isVersionAtLeast(v1: String, v2: String): Boolean {
        // Only v2's parts are walked, and the first differing part decides: 1.10.0 against 1.9.3
        // gives true via 10 versus 9. Extra parts of v1 are ignored, and 1.2 against 1.2.0 gives
        // false because v1 runs out.
        val part2 = v2.split('.')
        val part1 = v1.split('.')
        for ((index, str) in part2.withIndex()) {
            val p = part1.getOrNull(index) ?: return false
            if (str != p) {
                return isNotNewerThan(p, str)
            }
        }
        return true
    }

    /**
     * s 不比 p 新
     */
    private fun isNotNewerThan(p: String, s: String): Boolean {
        // Integers are compared only when both parts parse, so 10 beats 9; otherwise plain string
        // order applies.
        val s1 = s.toIntOrNull()?.takeIf { p.toIntOrNull() != null }
        return if (s1 != null) {
            s1 <= p.toInt()
        } else {
            s.compareTo(p) <= 0
        }
    }

    override fun onCreate() {}

    companion object {
        private const val PREF_NAME = "upgrade_pref"
        private const val PREF_KEY_LATEST_VERSION = "pref_key_latest_version"
    }
}
