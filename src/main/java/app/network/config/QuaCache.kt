/*
 * Returns a memoized QUA string. It uses the cached value if it is non-empty, otherwise the app
 * info service's device info, otherwise the given fallback, which is then cached.
 */
package app.network.config

import android.content.Context
import android.text.TextUtils
import app.device.service.AppInfoService
import com.tencent.tav.router.core.Router

object QuaCache {
    var cachedQua: String? = null

    fun resolveQua(context: Context, fallback: String): String {
        if (!TextUtils.isEmpty(cachedQua)) return cachedQua!!
        // An empty result is not returned. The next check replaces it with the fallback.
        cachedQua = Router.getService(AppInfoService::class.java).getDeviceInfo(context)
        if (!TextUtils.isEmpty(cachedQua)) return cachedQua!!
        cachedQua = fallback
        return fallback
    }
}
