/*
 * Keeps a list of host-to-Activity registrations and opens or builds intents for URIs matched
 * against it. The string form of open validates with getValidUri and wraps the Uri in a fresh
 * RouteMeta. The Uri form lets the callback veto, stores the request code, then calls realOpen
 * directly or through InterceptorService. realOpen runs doOpen, which looks up the mapping, builds
 * the intent and hands the start to MainThreadDispatcher. Lookups only succeed after register has
 * added a matching host.
 */
package com.tencent.tav.router.core.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.thread.MainThreadDispatcher
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.RouteMeta
import com.tencent.tav.router.core.RouterCallback
import com.tencent.tav.router.core.SchemeDebugLogPrinter
import com.tencent.tav.router.core.ext.hostAndPath
import com.tencent.tav.router.core.intercept.InterceptorCallback
import com.tencent.tav.router.core.intercept.InterceptorService

internal class Navigator {
    /**
     * Entries are appended in call order and duplicates are kept; lookups use find, so the
     * earliest registration for a host wins.
     */
    private val pageMapping: ArrayList<PageInfo> = ArrayList()
    /**
     * Lazy, so Router is only asked for the service the first time a route goes through
     * interception.
     */
    private val interceptorService: InterceptorService by lazy {
        Router.getService(InterceptorService::class.java)
    }

    private fun getMapping(host: String): PageInfo? {
        return if (pageMapping.isEmpty()) {
            null
        } else {
            pageMapping.find { it.host == host }
        }
    }

    /**
     * Returns doOpen's result. With no callback, an exception from doOpen propagates to the
     * caller; with a callback it is caught and delivered to onError instead.
     */
    private fun realOpen(
            context: Context,
            originUri: Uri,
            requestCode: Int,
            meta: RouteMeta,
            callback: RouterCallback?
    ): Boolean {

        var result = false
        var firstException: Throwable? = null
        try {
            // A URI carried by meta takes precedence over originUri for the navigation, while the
            // callbacks below still receive originUri.
            result = doOpen(context, meta.getUri() ?: originUri, requestCode, meta)
            firstException = null
        } catch (throwable: Throwable) {
            result = false
            firstException = throwable
            if (callback == null) {
                throw throwable
            }
        }
        // The outcome is reported through MainThreadDispatcher, so the boolean may be returned
        // before afterOpen or onError runs.
        callback?.let { routerCallback ->
            MainThreadDispatcher.runOnMainThread {
                if (result) {
                    routerCallback.afterOpen(context, originUri)
                } else {
                    routerCallback.onError(context, originUri, firstException)
                }
            }
        }
        return result
    }

    internal fun contains(host: String): Boolean {
        return when {
            pageMapping.isEmpty() -> false
            else -> pageMapping.any { it.host == host }
        }
    }


    internal fun doOpen(
            context: Context,
            uri: Uri,
            requestCode: Int,
            routeMeta: RouteMeta,
    ): Boolean {
        // The key is uri.hostAndPath(), matched by exact string equality against registered hosts;
        // no match returns false and nothing is started or logged.
        val target = getMapping(uri.hostAndPath()) ?: return false
        SchemeDebugLogPrinter.printLog("open targetUri:$uri")
        val intent = buildIntent(
                context,
                uri,
                target.activity,
                routeMeta,
                requestCode
        )
        if (!isIntentExist(context, intent)) return false

        val optionsBundle = routeMeta.optionsBundle
        // Only applies when both animations are set and the context is an Activity; it is called
        // inside the same main-thread block, right after the start call.
        val overrideAnim = {
            val enterAnim = routeMeta.enterAnim
            val exitAnim = routeMeta.exitAnim
            if (enterAnim != null && exitAnim != null && context is Activity) {
                context.overridePendingTransition(enterAnim, exitAnim)
            }
        }
        // A non-negative code, for example 0, requests a result; a negative one such as -1 takes
        // the plain start path.
        if (requestCode >= 0) {
            // a result can only be requested from an Activity
            if (context !is Activity) return false
            MainThreadDispatcher.runOnMainThread {
                ActivityCompat.startActivityForResult(context, intent, requestCode, optionsBundle)
                overrideAnim()
            }
        } else {
            MainThreadDispatcher.runOnMainThread {
                ContextCompat.startActivity(context, intent, optionsBundle)
                overrideAnim()
            }
        }
        // True means the start was handed to MainThreadDispatcher, not that the Activity has
        // appeared.
        return true
    }

    internal fun getIntent(
            context: Context,
            uriStr: String
    ): Intent? {
        // A string rejected by getValidUri yields null without consulting the mapping.
        return getValidUri(uriStr)?.let { getIntent(context, it) }
    }

    /**
     * open page by uri and context, use [RouterCallback] if necessary
     *
     * @param context context
     * @param uriStr uri
     * @param requestCode request code
     * @param callback navigator callback
     * @return open result
     */
    internal fun open(
            context: Context,
            uriStr: String,
            requestCode: Int,
            callback: RouterCallback?
    ): Boolean {
        return getValidUri(uriStr)?.let {
            open(context, it, requestCode, RouteMeta(it, this), callback)
        } ?: false
    }

    /**
     * register Activity Mapping
     *
     * @param host scheme host
     * @param activity activity class to open
     */
    internal fun register(host: String, activity: Class<out Activity>) {
        // No duplicate check; registering the same host twice leaves the first entry in effect.
        pageMapping.add(PageInfo(host, activity))
    }

    /**
     * remove all PageInfo
     */
    internal fun unregisterAll() {
        pageMapping.clear()
    }


    /**
     * get target Activity Intent
     *
     * @param uri target uri
     * @param context open from context
     *
     * @return intent
     */
    internal fun getIntent(context: Context, uri: Uri): Intent? {
        // Unlike doOpen, the intent here is built without RouteMeta or a request code.
        return getMapping(uri.hostAndPath())?.let {
            val intent = buildIntent(context, uri, it.activity)
            if (isIntentExist(context, intent)) {
                return intent
            } else {
                null
            }
        }
    }

    /**
     * open page by uri and context with complete options, use [RouterCallback] if necessary
     *
     * @param context open from context
     * @param uri target uri
     * @param requestCode request code
     * @param routeMeta route meta data
     * @param callback navigator callback
     *
     * @return open result
     */
    internal fun open(
            context: Context,
            uri: Uri,
            requestCode: Int,
            routeMeta: RouteMeta,
            callback: RouterCallback?
    ): Boolean {
        SchemeDebugLogPrinter.printLogOnOpenSchemeStart(uri)

        // A callback returning true from beforeOpen vetoes the open; false is returned and no
        // further callback fires.
        if (callback?.beforeOpen(context, uri) == true) return false

        // The request code is stored before interception so interceptors receive it on the meta.
        routeMeta.withRequestCode(requestCode)

        if (routeMeta.notIntercepted) {
            return realOpen(context, uri, requestCode, routeMeta, callback)
        } else {
            // On this path realOpen's result is discarded; the outcome reaches the caller only
            // through the callback.
            interceptorService.doInterception(routeMeta, object : InterceptorCallback {
                override fun onContinue(routeMeta: RouteMeta) {
                    SchemeDebugLogPrinter.printLogOnContinue(routeMeta)
                    realOpen(context, uri, requestCode, routeMeta, callback)
                }

                // Nothing is opened; only the callback, if any, learns the reason.
                override fun onInterrupt(reason: String) {
                    SchemeDebugLogPrinter.printLogOnInterrupt(reason)
                    callback?.let { robustCallback ->
                        MainThreadDispatcher.runOnMainThread {
                            robustCallback.onInterrupt(routeMeta, reason)
                        }
                    }
                }
            })
        }
        // Here true means the route was handed to the interceptors, even if it is later
        // interrupted or fails.
        return true
    }
}
