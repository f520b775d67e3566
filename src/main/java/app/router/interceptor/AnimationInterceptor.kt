/*
 * Router interceptor that gives certain routes a default enter animation before they continue.
 */
package app.router.interceptor

import android.content.Context
import androidx.core.app.ActivityOptionsCompat
import com.tencent.tav.router.annotation.Interceptor
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorCallback
import com.tencent.vcut.R

@Interceptor(priority = 3)
class AnimationInterceptor : IInterceptor {

    override fun process(routeMeta: RouteMeta, callback: InterceptorCallback) {

        val context = Router.getAppContext() ?: return

        // A route that already carries an options bundle passes through unchanged, so options the
        // caller chose win; only routes without one go through applyTransitionAnim.
        callback.onContinue(when (routeMeta.optionsBundle) {
            null -> applyTransitionAnim(context, routeMeta)
            else -> routeMeta
        })
    }

    /**
     * Picks the enter animation by hostAndPath and always pairs it with R.anim.nothing as the exit
     * animation: "webview" uses right_in, "login" and "picker" use bottom_in, and any other host,
     * including null, comes back as the same RouteMeta with nothing added.
     */
    private fun applyTransitionAnim(context: Context,routeMeta: RouteMeta): RouteMeta {
        when(routeMeta.hostAndPath) {
            // 页面切换从右到左的动画效果
            "webview" -> {
                val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.right_in, R.anim.nothing)
                return routeMeta.withOptionsCompat(optionsCompat)
            }
            "login" -> {
                val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.bottom_in, R.anim.nothing)
                return routeMeta.withOptionsCompat(optionsCompat)
            }
            "picker" -> { // 底部进入
                val optionsCompat = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.bottom_in, R.anim.nothing)
                return routeMeta.withOptionsCompat(optionsCompat)
            }
            else -> {
                return routeMeta
            }
        }
    }
}
