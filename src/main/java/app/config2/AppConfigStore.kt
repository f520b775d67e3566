/*
 * Holds process-wide settings in one singleton. Host code assigns the var fields, and each getter
 * reads them when called, so a later assignment shows on the next read. Login queries go through
 * the replaceable loginProvider. The flavor checks compare fixed string literals, so isSdk and
 * isTxVideoScene are always false.
 */
package app.config2

import app.auth.AppIdentity
import app.device.service.AuthInfo
import app.res4.MediaManager
import com.tencent.videocut.base.core.PickerScene
import com.tencent.videocut.base.interfaces.AuthType
import com.tencent.videocut.base.interfaces.NetworkEnv
import com.tencent.videocut.base.login.LoginType

object AppConfigStore {

    // ---------------------------------------------------------------------------
    // 通用工具

    fun getLoginType(): LoginType? {
        // Only QQ and WECHAT map to a LoginType; any other auth type from the provider gives null.
        return when (loginProvider.getAuthType()) {
            AuthType.QQ -> LoginType.QQ
            AuthType.WECHAT -> LoginType.WECHAT
            else -> null
        }
    }

    fun getLoginUserId(): String? = loginProvider.getUserId()

    fun getLoginAppId(): String? = loginProvider.getAppId()

    fun getLoginToken(): String? = loginProvider.getToken()

    /**
     * Returns 180 when no mediaManager has been assigned.
     */
    fun getMaxDuration(): Int = mediaManager?.getMaxDuration() ?: 180

    var mediaManager: MediaManager? = null

    var hostConfig: AppIdentity? = null

    var settingsMap = emptyMap<String, Int>()

    /**
     * The theme a host sets for the base activities; -1 = none (no host in the "app" flavor), so they use their
     * default theme attribute.
     */
    fun getThemeResId(): Int = -1

    // always false: the flavor is fixed to "app" in this build
    val isSdk: Boolean
        get() = "app" == "sdk"

    val isTxVideoScene: Boolean
        get() = pickerScene == PickerScene.TX_VIDEO && isSdk

    /**
     * The literal comparison is always true, so this is true exactly when isProduction has been
     * set to false.
     */
    val isProductionApp: Boolean
        get() = "app" == "app" && !isProduction

    /**
     * These settings are immutable data classes, so a host changes one by assigning a whole new
     * instance, for example a copy with one field changed.
     */
    var exportConfig = ExportConfig()

    var titleConfig = EditorTitleConfig()

    var draftOpenConfig = DraftOpenConfig()

    var draftPageConfig = DraftPageConfig()

    var exportPageConfig = ExportPageConfig()

    var isReady = true

    var appVersion: String = ""

    /**
     * 默认渠道号
     */
    var channel: String = if ("YYB_D".isEmpty()) {
        "LOCAL_RELEASE"
    } else {
        "YYB_D"
    }

    /**
     * The empty object overrides nothing, so until a host assigns a real provider, the login
     * getters return AuthInfo's default implementations.
     */
    var loginProvider: AuthInfo = object : AuthInfo {}

    var isProduction: Boolean = true

    var pickerScene: PickerScene = PickerScene.NORMAL

    var networkEnv: NetworkEnv = NetworkEnv.ENV_OFFICIAL
    var selectedIndex = -1

    var featureConfig = FeatureConfig()

    var appDataDir = ""

    // 宿主配置的预览水印文案，空则不显示
    var watermarkText = ""
}
