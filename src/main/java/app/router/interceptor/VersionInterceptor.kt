/*
 * Blocks a route whose android_min_version extra is newer than the app's version signature, shows
 * a short toast and interrupts the route; routes without that extra continue untouched.
 */
package app.router.interceptor

import android.widget.Toast.LENGTH_SHORT
import app.config2.AppContextHolder
import app.device.service.AppVersionInfo
import app.ui.ToastUtils
import com.tencent.tav.router.annotation.Interceptor
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.SchemeDebugLogPrinter
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback

@Interceptor(priority = 0)
class VersionInterceptor : IInterceptor {
    override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {
        //外部scheme的最小版本要求
        val minVersion: String = routeMeta.getStringByExtras("android_min_version")
        if(minVersion.isEmpty()) {
            callback.onContinue(routeMeta)
            return;
        }

        val info = Router.getService(AppVersionInfo::class.java)
        val curVersion = info.signature

        // compareVersions returns 1 only when the minimum is higher: "2.10" against "2.9" compares
        // [2,10] with [2,9] and interrupts, while "2.9" against "2.9.0" pads to equal and passes;
        // an empty or null signature also gives 0 and passes.
        if(VersionComparator.compareVersions(minVersion,curVersion) > 0) {
            SchemeDebugLogPrinter.printLog("VersionInterceptor fail,curVersion:$curVersion,version:$minVersion")
            ToastUtils.instance.showToastWithDuration(AppContextHolder.getAppContext(),"VersionInterceptor check fail", LENGTH_SHORT)
            callback.onInterrupt("VersionInterceptor check fail");
            return
        }
        callback.onContinue(routeMeta)
    }

}
