package media.compress

import android.os.Build
import app.config2.AppContextHolder

/**
 * SDK 版本检测工具
 *
 * 提供检测 app 的 targetSdkVersion 是否满足设定版本的功能。
 */
internal object SdkVersionChecker {

    /**
     * 检查 app 的 targetSdkVersion 是否 >= Build.VERSION_CODES.Q
     *
     * @return true 表示 targetSdkVersion >= 29（Android Q），false 表示 targetSdkVersion < 29
     */
    fun isTargetSdkAtLeast29(): Boolean {
        val targetSdkVersion = AppContextHolder.appContext
            .applicationInfo
            .targetSdkVersion
        // Compares the app's declared targetSdkVersion, not the device's running SDK level; Q is
        // API 29.
        return targetSdkVersion >= Build.VERSION_CODES.Q
    }
}
