/*
 * Maps routes aimed at "template/picker" to the "picker" host and logs the change; every route,
 * changed or not, is then continued.
 */
package app.router.interceptor

import com.tencent.tav.router.annotation.Interceptor
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.SchemeDebugLogPrinter
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback

@Interceptor(priority = 2)
class PickerHostInterceptor : IInterceptor {
    override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {
        val hostAndPath = routeMeta.hostAndPath
        //host是template/picker时，需要改成picker
        if (hostAndPath != null && hostAndPath == "template/picker") {
            SchemeDebugLogPrinter.printLog("change host:$hostAndPath to picker")
            // PrepareActivityInterceptor checks the same host string and maps it to "prepare"
            // instead when there is no template_card_entity extra.
            routeMeta.mappingTargetHost(hostAndPath,"picker")
        }
        callback.onContinue(routeMeta)
    }
}
