/*
 * Lets an outer scheme swap in a different route: when the extras mark the route as outer and
 * carry a prejump_scheme, that scheme is parsed and built into the route that continues, replacing
 * the original one.
 */
package app.router.interceptor

import android.net.Uri
import com.tencent.tav.router.annotation.Interceptor
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.SchemeDebugLogPrinter
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback

/**
 *外部scheme，根据prejump_scheme预先跳转到指定的页面
 */


@Interceptor(priority = 4)
class PreJumpInterceptor : IInterceptor {
    /**
     * Builds a RouteMeta from the uri only to read its prejump_scheme extra, and is true when that
     * value is non-empty.
     */
    fun hasPreJumpScheme(uri: Uri): Boolean {
        val originScheme: String = Router.build(uri).getStringByExtras("prejump_scheme");
        return originScheme.isNotEmpty()
    }

    override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {
        // A missing is_outer_scheme reads as 0, so only an explicit 1 enables the pre-jump.
        val isOuterScheme: Int = routeMeta.getIntByExtras("is_outer_scheme",0)
        if(isOuterScheme != 1) {
            callback.onContinue(routeMeta)
            return
        }

        val originScheme: String = routeMeta.getStringByExtras("prejump_scheme")
        if (originScheme.isEmpty()) {
            callback.onContinue(routeMeta)
            return
        }

        SchemeDebugLogPrinter.printLog("PreJumpInterceptor suceess,need prejump:" + originScheme)
        callback.onContinue(Router.build(Uri.parse(originScheme)))
    }
}
