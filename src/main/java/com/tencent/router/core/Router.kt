/*
 * Acts as the process-wide entry point. It holds lazily created managers for navigation, services,
 * activity results and prepare handlers, and its static wrappers delegate to them. init must run
 * first: it gives the service manager the application context, registers the inject and
 * interceptor services, then reflectively calls map on a class named by a fixed string. navigate
 * turns a Uri or string into a RouteMeta through createMeta, which copies query parameters into
 * extras, then calls RouteMeta.navigate with request code -1. inject and addInterceptor look up
 * services that init registers, so they depend on it having run.
 */
package com.tencent.router.core

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.router.runtime.core.NavigationCallback
import com.router.runtime.core.RouteMetaConverter
import com.router.runtime.core.RouteMetaParcel
import com.router.runtime.core.inject.InjectService
import com.router.runtime.core.inject.InjectServiceImpl
import com.router.runtime.core.intercept.Interceptor
import com.router.runtime.core.intercept.InterceptorService
import com.router.runtime.core.prepare.PrepareManager
import com.router.runtime.core.prepare.RoutePrepare
import com.router.runtime.core.result.ActivityResultHandler
import com.router.runtime.core.result.ActivityResultManager
import com.router.runtime.core.service.ServiceManager
import com.router.runtime.core.service.binder.BinderProvider
import com.router.runtime.core.util.UriUtil
import com.tencent.router.annotation.Service.Mode
import com.tencent.router.core.intercept.InterceptorServiceImpl
import com.tencent.router.core.navigation.Navigator

object Router {

    /**
     * Created on first use; this one Navigator is passed to every RouteMeta built by createMeta
     * and metaFromBundle.
     */
    val navigate: Navigator by lazy {
        Navigator()
    }
    val serviceManager: ServiceManager by lazy {
        ServiceManager()
    }
    val activityResultManager: ActivityResultManager by lazy {
        ActivityResultManager()
    }
    val prepareManager: PrepareManager by lazy {
        PrepareManager()
    }

    @JvmField
    var defaultCallback: NavigationCallback? = null

    @JvmStatic
    fun getContext(): Context {
        return serviceManager.getContext()
    }

    @JvmStatic
    fun init(context: Context) {

        // Only the application context is passed on, so no Activity or other short-lived context
        // is kept.
        serviceManager.init(context.applicationContext)

        // These must be registered before inject or addInterceptor ask getService for them.
        registerService(InjectService::class.java, InjectServiceImpl::class.java, Mode.LAZY_SINGLETON)
        registerService(InterceptorService::class.java, InterceptorServiceImpl::class.java, Mode.LAZY_SINGLETON)

        // Any exception, such as a missing class or method, is printed and init carries on, so
        // only the routes and services registered by that class are missing.
        try {
            Class.forName("com.tencent.router.stub.RouterInitializer").getDeclaredMethod("map").invoke(null)
        } catch (e: Exception) { // ClassNotFoundException && NoSuchMethodException
            e.printStackTrace()
        }

    }

    /**
     * Return the implementation instance of the given service interface.
     * @param serviceClass The service interface of the wanted service.
     */
    @JvmStatic
    fun <T : IService> getService(serviceClass: Class<T>): T {
        return serviceManager.getService(serviceClass)
    }

    @JvmStatic
    fun inject(instance: Activity) {
        // The Activity is both the object being injected and the source of the data.
        inject(instance, instance)
    }

    @JvmStatic
    fun inject(instance: Fragment) {
        getService(InjectService::class.java).inject(instance, instance)
    }

    @JvmStatic
    fun inject(instance: Any, dataProvider: Activity) {
        getService(InjectService::class.java).inject(instance, dataProvider)
    }

    /**
     * Register the implementation class of the given service interface with the given Mode
     */
    @JvmStatic
    fun <T : IService, R : T> registerService(serviceClass: Class<T>, implementClass: Class<R>, mode: Mode) {
        serviceManager.registerService(serviceClass, implementClass, mode)
    }

    @JvmStatic
    fun addInterceptor(priority: Int, interceptorClazz: Class<out Interceptor>) {
        // The priority is passed on unchanged; InterceptorService decides what it means for
        // ordering.
        getService(InterceptorService::class.java).addInterceptor(priority, interceptorClazz)
    }

    fun registerBinder(binderProvider: BinderProvider) {
        serviceManager.registerBinder(binderProvider)
    }

    @JvmStatic
    fun registerRoute(host: String, activity: Class<out Activity>) {
        // Adds the host-to-Activity mapping to the shared Navigator used by every RouteMeta
        // created here.
        navigate.addRoute(host, activity)
    }

    @JvmStatic
    fun navigate(context: Context, uri: Uri) =
            navigate(context, uri, defaultCallback)

    /**
     * Passing -1 means no result is requested, so RouteMeta.navigate accepts any Context here, not
     * only an Activity.
     */
    @JvmStatic
    fun navigate(context: Context, uri: Uri, callback: NavigationCallback?): Boolean =
            createMeta(uri).navigate(context, -1, callback)

    @JvmStatic
    fun navigate(context: Context, uri: String) =
            navigate(context, uri, defaultCallback)

    @JvmStatic
    fun navigate(context: Context, uri: String, callback: NavigationCallback?): Boolean =
            createMeta(uri).navigate(context, -1, callback)

    /**
     * Reads a fixed key and returns -1 when the bundle is null or the key is absent.
     */
    @JvmStatic
    fun getRequestCode(bundle: Bundle?): Int =
            bundle?.getInt("com.tencent.router.requestCode", -1) ?: -1

    @JvmStatic
    fun createMeta(uri: Uri?): RouteMeta {
        return RouteMeta(uri, navigate).apply {
            uri?.let {
                addExtras(UriUtil.parseQuery(it))
            }
        }
    }

    @JvmStatic
    fun metaFromBundle(bundle: Bundle): RouteMeta? {
        // Returns null when the bundle has no parcel under this key; otherwise the converter
        // rebuilds the meta around the shared Navigator.
        val extra = bundle.getParcelable<RouteMetaParcel>("com.tencent.router.meta")
        return extra?.let { RouteMetaConverter.toRouteMeta(it, navigate) }
    }

    @JvmStatic
    fun createMeta(uriStr: String): RouteMeta = createMeta(UriUtil.parseUriWithoutEncode(uriStr))

    @JvmStatic
    fun <T> prepare(host: String): RoutePrepare<T>? = prepareManager.get(host)

    @JvmStatic
    fun registerPrepare(host: String, impl: Class<out RoutePrepare<*>>) {
        prepareManager.register(host, impl)
    }

    @JvmStatic
    fun registerActivityResult(requestCode: String, host: String, impl: Class<out ActivityResultHandler>) {
        // Here requestCode is a String key together with host, not the Int value read by
        // getRequestCode.
        activityResultManager.register(requestCode, host, impl)
    }

    @JvmStatic
    fun getActivityResult(requestCode: String, host: String): ActivityResultHandler? {
        return activityResultManager.get(requestCode, host)
    }
}
