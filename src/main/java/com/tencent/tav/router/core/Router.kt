/*
 * Single entry point of the router: it holds lazily created managers for services, page
 * navigation, activity results and prepare handlers, and forwards registration and lookup calls to
 * them. init must run first, since it stores the application context, registers the autowired and
 * interceptor services and invokes a static map method found by reflection. Opening a route builds
 * a RouteMeta from a URI, passes the URI's parsed query to withAll, and navigates with it.
 * Navigation uses -1 as the request code unless a result is requested, and falls back to
 * globalRouterCallback when no callback is passed.
 */
package com.tencent.tav.router.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.activityresult.ActivityResultManager
import com.tencent.tav.router.core.activityresult.IActivityResult
import com.tencent.tav.router.core.autowired.AutowiredServiceImpl
import com.tencent.tav.router.core.autowired.IAutowiredService
import com.tencent.tav.router.core.intercept.IInterceptor
import com.tencent.tav.router.core.intercept.InterceptorService
import com.tencent.tav.router.core.intercept.InterceptorServiceImpl
import com.tencent.tav.router.core.navigation.Navigator
import com.tencent.tav.router.core.navigation.getValidUri
import com.tencent.tav.router.core.navigation.parseQuery
import com.tencent.tav.router.core.prepare.IPrepare
import com.tencent.tav.router.core.prepare.PrepareManager
import com.tencent.tav.router.core.service.ServiceManager
import com.tencent.tav.router.core.service.ipc.BinderProviderInfo
import com.tencent.tav.router.core.service.ipc.IBinderProvider
import com.tencent.tav.router.core.service.ipc.authorityMap

/**
 * 1. 支持外部注入Service,便于单测
 */
object Router {
    const val TAG = "Router"

    /**
     * Store things that user defined.
     */
    private val serviceManager: ServiceManager by lazy { ServiceManager() }

    /**
     * Created on first use, like the other managers; every page registration and intent lookup
     * shares this one Navigator.
     */
    private val navigate: Navigator by lazy { Navigator() }
    private val activityResultManager:ActivityResultManager by lazy {
        ActivityResultManager()
    }
    private val prepareManager: PrepareManager by lazy { PrepareManager() }

    /**
     * Used by the open and openForResult overloads that take no callback; when it is null they
     * navigate without one.
     */
    @JvmStatic
    var globalRouterCallback:RouterCallback? = null

    @JvmStatic
    fun addBinderProviderInfo(process:String,authority:String,isMainProcess:Boolean) {
        // Records which provider authority serves a process, keyed by process name, in the shared
        // authorityMap.
        authorityMap[process] = BinderProviderInfo(authority, isMainProcess)
    }

    @JvmStatic
    fun attachProcess(process:String) {
        serviceManager.attachProcess(process)
    }

    @JvmStatic
    fun build(uriStr: String): RouteMeta {
        return build(getValidUri(uriStr))
    }

    @JvmStatic
    fun getActivityResult(requestCode:String,host:String):IActivityResult? {
        return activityResultManager.getActivityResult(requestCode,host)
    }

    @JvmStatic
    fun getAppContext(): Context {
        Logger.d.c(TAG,"Router Context获取， ${serviceManager.appContext}")
        // Throws if init has not stored a context yet, because of the non-null assertion.
        return serviceManager.appContext!!
    }

    @JvmStatic
    fun getIntent(context: Context,uri: String): Intent? {
        return navigate.getIntent(context,uri)
    }

    @JvmStatic
    fun <T> getPrepare(host: String): IPrepare<T>? {
        return prepareManager.getPrepare<T>(host)
    }

    @JvmStatic
    fun getRequestCodeFromBundle(bundle: Bundle?): Int {
        // Returns -1 both when the bundle is null and when the key is missing, the same value the
        // plain open calls pass as request code.
        return bundle?.getInt("com.tencent.tav.router.requestCode",-1) ?: -1
    }

    @JvmStatic
    fun <T : IService> getService(serviceClass: Class<T>): T {
        return serviceManager.getService(serviceClass)
    }

    @JvmStatic
    fun init(context: Context) {
        Logger.d.c(TAG,"Router Context初始化， ${context.applicationContext}")
        // Only the application context is kept, so an Activity passed in is not held by this
        // singleton.
        serviceManager.appContext = context.applicationContext
        registerService(IAutowiredService::class.java,AutowiredServiceImpl::class.java,Service.Mode.LAZY_SINGLETON)
        registerService(InterceptorService::class.java,InterceptorServiceImpl::class.java,Service.Mode.LAZY_SINGLETON)
        // A missing class or map method is caught and only printed, so init still completes with
        // the two built-in services registered.
        try {
            val clazz = Class.forName("com.tencent.tav.router.stub.RouterInitializer")
            val map = clazz.getDeclaredMethod("map")
            map.invoke(null)
        } catch (e:Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun inject(instance: Activity) {
        // The activity is both the object whose fields are filled and the source of the data.
        inject(instance,instance)
    }

    @JvmStatic
    fun open(context: Context,uri: String): Boolean {
        return open(context,uri,globalRouterCallback)
    }

    @JvmStatic
    fun open(context: Context,uri: Uri): Boolean {
        return open(context,uri,globalRouterCallback)
    }

    @JvmStatic
    fun openForResult(activity: Activity,uri: String,requestCode:Int): Boolean {
        return openForResult(activity,uri,requestCode,globalRouterCallback)
    }

    @JvmStatic
    fun registerActivityResult(requestCode:String,host:String,impl:Class<out IActivityResult>) {
        activityResultManager.registerActivityResult(requestCode, host, impl)
    }

    @JvmStatic
    fun registerInterceptor(priority: Int, interceptorClazz: Class<out IInterceptor>) {
        // Relies on the InterceptorService registration that init performs.
        getService(InterceptorService::class.java).addInterceptor(priority, interceptorClazz)
    }

    @JvmStatic
    fun registerPage(host: String,activity: Class<out Activity>) {
        navigate.register(host,activity)
    }

    @JvmStatic
    fun registerPrepare(host: String,impl: Class<out IPrepare<*>>) {
        prepareManager.registerPrepare(host,impl)
    }

    @JvmStatic
    fun <T : IService,R: T> registerService(
        serviceClass: Class<T>,
        implementClass: Class<R>,
        mode: Service.Mode
    ) {
        serviceManager.register(
            serviceClass, implementClass, mode
        )
    }


    @JvmStatic
    fun <T : IService> registerServiceForTest(serviceClass: Class<T>, serviceImplement: T) {
        // Registers a ready instance instead of an implementation class, so a test can supply its
        // own service object.
        serviceManager.registerForTest(serviceClass, serviceImplement)
    }

    @JvmStatic
    fun unregisterAllService() {
        serviceManager.unregisterAll()
    }

    @JvmStatic
    fun unregisterInterceptor(priority: Int) {
        getService(InterceptorService::class.java).removeInterceptor(priority)
    }

    @JvmStatic
    fun unregisterService(serviceClass: Class<out IService>) {
        serviceManager.unregister(serviceClass)
    }

    internal fun attachBinderProvider(binderProvider: IBinderProvider) {
        serviceManager.attach(binderProvider)
    }


    @JvmStatic
    fun build(uri: Uri?): RouteMeta {
        return RouteMeta(uri,navigate).apply {
            // The parsed query of the URI is passed to withAll; a null URI passes null instead.
            withAll(if (uri != null) uri.parseQuery() else null)
        }
    }

    @JvmStatic
    fun getIntent(context: Context,uri: Uri): Intent? {
        return navigate.getIntent(context,uri)
    }

    @JvmStatic
    fun inject(instance: Fragment) {
        // Like inject(Activity), but the fragment serves as its own data provider.
        getService(IAutowiredService::class.java).autowired(instance,instance)
    }

    @JvmStatic
    fun open(context: Context, uri: Uri, callback: RouterCallback?): Boolean {
        // Navigates with request code -1, while openForResult passes the caller's code.
        return build(uri).navigate(context, -1, callback)
    }

    @JvmStatic
    fun openForResult(activity: Activity,uri: String,requestCode: Int,callback: RouterCallback?) :Boolean {
        return build(uri).navigate(activity,requestCode,callback)
    }



    @JvmStatic
    fun inject(instance: Any, dataProvider: Activity) {
        getService(IAutowiredService::class.java).autowired(instance,dataProvider)
    }

    @JvmStatic
    fun open(context: Context, uri: String, callback: RouterCallback?): Boolean {
        return build(uri).navigate(context, -1, callback)
    }



    @JvmStatic
    fun build(bundle: Bundle): RouteMeta? {
        // Rebuilds a route stored under the meta key, and returns null when the bundle holds no
        // RouteMetaData there.
        return bundle.getParcelable<RouteMetaData>("com.tencent.tav.router.meta")?.toRouteMeta(navigate)
    }


}
