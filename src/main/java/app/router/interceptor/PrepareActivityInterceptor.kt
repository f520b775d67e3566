/*
 * Sends "template/picker" routes that lack a template_card_entity extra to the "prepare" host; a
 * route that has the extra, or that has another host, continues unchanged.
 */
package app.router.interceptor

import com.tencent.tav.router.annotation.Interceptor
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.SchemeDebugLogPrinter
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback

@Interceptor(priority = 1)
class PrepareActivityInterceptor : IInterceptor {
    override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {
        val hostAndPath = routeMeta.hostAndPath
        //是否要跳转到template/picker
        if (hostAndPath != null && hostAndPath == "template/picker") {
            //参数是否携带模板信息
            if(!routeMeta.readOnlyExtras.containsKey("template_card_entity")) {
                //不是的话就需要进入到PrepareActivity

                SchemeDebugLogPrinter.printLog("need go to prepareActivity ,change host:$hostAndPath to prepare")
                // Only the key's presence is checked, not its value, so a present extra that holds
                // null still keeps the picker target.
                routeMeta.mappingTargetHost(hostAndPath,"prepare")
            }
        }
        callback.onContinue(routeMeta)
    }
}
