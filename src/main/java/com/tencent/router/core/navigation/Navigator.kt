/*
 * Maps URI hosts to activity classes and starts the matching activity, optionally after running
 * the route through the interceptor service. open is the entry point: it lets the caller's
 * callback veto the navigation, then either opens at once or hands the route to interceptors. In
 * that case InterceptCallback resumes the open or reports the interruption. openSafely wraps
 * doOpen, which resolves the host, builds and checks the intent and posts a start task through
 * ThreadUtils. Results reach the NavigationCallback through further posted tasks.
 */
package com.tencent.router.core.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tencent.router.core.RouteMeta
import com.tencent.router.core.Router
import com.tencent.videocut.utils.thread.ThreadUtils
import common.foundation.router.api.NavigationCallback
import common.foundation.router.api.RouteTracker
import common.foundation.router.api.intercept.InterceptorCallback
import common.foundation.router.api.intercept.InterceptorService
import common.foundation.router.api.route.Route
import common.foundation.router.api.route.RouteIntents
import common.foundation.router.api.utils.UriUtils

internal class Navigator {
    /**
     * Host-to-activity registrations, searched linearly. addRoute appends without checking for
     * duplicates, so for a repeated host findRoute returns the earliest entry.
     */
    private val routes = ArrayList<Route>()

    private val interceptorService by lazy {
        Router.getService(InterceptorService::class.java)
    }

    /**
     * @return null when the expected route was not found, otherwise route found
     */
    fun findRoute(host: String): Route? {
        if (routes.isEmpty()) {
            return null
        }

        var index = 0
        while (index < routes.size) {
            val routeNavigation = routes[index]
            if (routeNavigation.host == host) {
                return routeNavigation
            }
            index++
        }

        return null
    }

    fun addRoute(host: String, activity: Class<out Activity>) {
        routes.add(Route(host, activity))
    }

    /**
     * Returns true once a start task has been posted. It returns false when the host has no route,
     * when the intent can't be started, or when a result is requested from a non-Activity context.
     */
    fun doOpen(
        context: Context,
        uri: Uri,
        requestCode: Int,
        routeMeta: RouteMeta
    ): Boolean {
        val routeNavigation = findRoute(UriUtils.getHost(uri))
        if (routeNavigation != null) {
            val intent = RouteIntents.createIntent(
                context,
                uri,
                routeNavigation.activityClass,
                routeMeta,
                requestCode
            )
            if (!RouteIntents.canStart(context, intent)) {
                return false
            }

            val bundleCompat = routeMeta.optionsCompat
            // Custom transition run after the start call, applied only when both animations are
            // set and the context is an Activity.
            val overrideTransition =
                {
                    val enterAnim = routeMeta.enterAnim
                    val exitAnim = routeMeta.exitAnim
                    if (enterAnim != null && exitAnim != null && context is Activity) {
                        context.overridePendingTransition(enterAnim, exitAnim)
                    }
                }
            // A non-negative requestCode selects startActivityForResult, which needs an Activity;
            // a requestCode of -1 takes the plain start path.
            if (requestCode >= 0) {
                // Need start for result
                if (context !is Activity) {
                    return false
                }

                ThreadUtils.post(
                    StartActivityTask(
                        context,
                        intent,
                        requestCode,
                        bundleCompat,
                        overrideTransition
                    )
                )
            } else {
                ThreadUtils.post(
                    StartTask(
                        context,
                        intent,
                        bundleCompat,
                        overrideTransition
                    )
                )
            }

            return true
        }

        return false
    }

    /**
     * A true result means the navigation was handed off. When interceptors run, it only says the
     * work was queued, and the real outcome arrives through the callback.
     */
    fun open(
        context: Context,
        uri: Uri,
        requestCode: Int,
        routeMeta: RouteMeta,
        callback: NavigationCallback?
    ): Boolean {
        RouteTracker.onOpen(uri)

        if (callback != null && callback.shouldIntercept(context, uri)) {
            return false
        }

        routeMeta.reserved(requestCode)

        if (routeMeta.isNotIntercepted) {
            // Without interception the mapped URI, if present, replaces the one given.
            return openSafely(context, routeMeta.mappedUri ?: uri, requestCode, routeMeta, callback)
        } else {
            interceptorService.doIntercept(
                routeMeta = routeMeta,
                interceptorCallback = InterceptCallback(
                    navigator = this@Navigator,
                    context = context,
                    uri = uri,
                    requestCode = requestCode,
                    callback = callback,
                    routeMeta = routeMeta
                )
            )
            return true
        }
    }

    /**
     * Exceptions from doOpen propagate when there is no callback. With a callback they are caught
     * and delivered to onFailure, and the return value stays false.
     */
    private fun openSafely(
        context: Context,
        uri: Uri,
        requestCode: Int,
        routeMeta: RouteMeta,
        callback: NavigationCallback?
    ): Boolean {
        var success = false
        var error: Throwable? = null
        try {
            success = doOpen(context, uri, requestCode, routeMeta)
        } catch (e: Throwable) {
            if (callback == null) {
                throw e
            }
            error = e
        }

        if (callback != null) {
            ThreadUtils.post(
                CallbackTask(
                    callback = callback,
                    result = success,
                    context = context,
                    uri = uri,
                    error = error
                )
            )
        }

        return success
    }

    private class CallbackTask(
        private val callback: NavigationCallback,
        private val result: Boolean,
        private val context: Context,
        private val uri: Uri,
        private val error: Throwable?
    ) : Runnable {
        override fun run() {
            if (result) {
                callback.onSuccess(context, uri)
            } else {
                callback.onFailure(context, uri, error)
            }
        }
    }

    private class InterceptCallback(
        private val navigator: Navigator,
        private val context: Context,
        private val uri: Uri,
        private val requestCode: Int,
        private val callback: NavigationCallback?,
        private val routeMeta: RouteMeta
    ) : InterceptorCallback {
        /**
         * Uses the RouteMeta handed back by the interceptor chain, so its mappedUri takes
         * precedence over the original URI. The boolean from openSafely is discarded because the
         * callback carries the outcome.
         */
        override fun onContinue(routeMeta: RouteMeta) {
            RouteTracker.onContinue(routeMeta)
            navigator.openSafely(context, routeMeta.mappedUri ?: uri, requestCode, routeMeta, callback)
        }

        /**
         * Nothing is reported to the caller when no NavigationCallback was given.
         */
        override fun onInterrupt(reason: String) {
            RouteTracker.onInterrupt(reason)

            callback?.let {
                ThreadUtils.post(
                    InterruptTask(
                        it, this, reason
                    )
                )
            }
        }

        private class InterruptTask(
            private val callback: NavigationCallback,
            private val interceptCallback: InterceptCallback,
            private val reason: String
        ) : Runnable {
            override fun run() {
                // Reports the RouteMeta captured when interception started, not one passed through
                // the chain.
                callback.onInterrupt(interceptCallback.routeMeta, reason)
            }
        }
    }

    private class StartActivityTask(
        private val context: Context,
        private val intent: Intent,
        private val requestCode: Int,
        private val bundle: Bundle?,
        private val overrideTransition: () -> Unit

    ) : Runnable {
        /**
         * The transition override runs right after the start call so that it applies to this
         * launch.
         */
        override fun run() {
            ActivityCompat.startActivityForResult(context as Activity, intent, requestCode, bundle)
            overrideTransition()
        }
    }

    private class StartTask(
        private val context: Context,
        private val intent: Intent,
        private val bundle: Bundle?,
        private val overrideTransition: () -> Unit
    ) : Runnable {
        override fun run() {
            ContextCompat.startActivity(context, intent, bundle)
            overrideTransition()
        }
    }
}
