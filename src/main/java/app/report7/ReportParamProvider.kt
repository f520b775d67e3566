/*
 * Supplies the common fields the report library attaches to events, looking up login, version,
 * auth and device services through Router on each call. Most getters return fixed values. The
 * login getters and fillCommonParams read live state, so their results follow the current service
 * values.
 */
package app.report7

import app.device.service.AuthService
import app.device.service.AppVersionInfo
import app.device.service.DeviceInfoService
import app.device.service.LoginManager
import app.normerel.ReportIdHelper
import com.tencent.tav.router.core.Router
import video.report.api.config.callback.CommonParamProvider

class ReportParamProvider : CommonParamProvider {
    override fun getAvatar(): String = ""
    override fun getCallFrom(): String = ""
    override fun getAppKey(): String = ""
    override fun getDeviceKey(): String = ""

    override fun getExtra1(): String = ""
    override fun getExtra2(): String = ""
    override fun getExtra3(): String = ""
    override fun getExtra4(): String = ""
    override fun getExtra5(): String = ""

    override fun getLoginPlatform(): String {
        // isWxInstalled is tested first, so when it is true the result is "qq" even if isLoggingIn
        // is also true. Only when it is false does isLoggingIn give "wx".
        return Router.getService(LoginManager::class.java).let {
            when {
                it.isWxInstalled() -> "qq"
                it.isLoggingIn -> "wx"
                else -> ""
            }
        }
    }

    override fun getNickName(): String = ""

    override fun getOpenId(): String = ""

    override fun getPlatformType(): Int {
        return 1
    }

    override fun getQqUserId(): String {
        return Router.getService(LoginManager::class.java).let {
            // Non-empty only under the same isWxInstalled check that makes getLoginPlatform return
            // "qq"; a null login type becomes an empty string.
            if (it.isWxInstalled()) {
                it.getLoginType() ?: ""
            } else {
                ""
            }
        }
    }

    override fun getRefer(): String = ""

    override fun getSdkVersion(): String = ""

    override fun getChannelId(): String = ""

    override fun getReportId(): String {
        return ReportIdHelper.getId()
    }

    override fun getWxUserId(): String {
        return Router.getService(LoginManager::class.java).let {
            // Tied to isLoggingIn rather than to the platform branch, so this and getQqUserId can
            // both be non-empty at once.
            if (it.isLoggingIn) {
                it.getLoginType() ?: ""
            } else {
                ""
            }
        }
    }

    override fun fillExtraParams(params: MutableMap<String, Any>?) {
    }

    override fun fillCommonParams(params: MutableMap<String, Any>?) {
        // A null map is ignored. Otherwise all five keys are written, replacing any existing
        // entries, with ws_account_id always empty.
        params ?: return
        putParam(params, CHANNEL, Router.getService(AppVersionInfo::class.java).branch)
        putParam(params, WS_ACCOUNT_ID, "")
        putParam(params, CLIP_ACCOUNT_ID, Router.getService(AuthService::class.java).getUserName())
        putParam(params, QUA, Router.getService(AppVersionInfo::class.java).versionString)
        // Storage size in MB as a decimal string; for example, 2048 gives "2048".
        putParam(params, MARK_LEVEL, Router.getService(DeviceInfoService::class.java).getStorageMb().toString())
    }

    override fun onDtEvent(eventKey: String?, customParams: MutableMap<String, Any>?) {
    }

    private fun putParam(params: MutableMap<String, Any>, key: String, value: String?) {
        // Null values are stored as empty strings, so every key gets a value.
        params[key] = value ?: ""
    }

    companion object {
        private const val CHANNEL = "channel"
        private const val WS_ACCOUNT_ID = "ws_account_id"
        private const val CLIP_ACCOUNT_ID = "clip_account_id"
        private const val QUA = "qua"
        private const val MARK_LEVEL = "mark_level"
    }
}
