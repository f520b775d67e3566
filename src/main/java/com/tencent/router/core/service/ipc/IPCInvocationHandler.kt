/*
 * Forwards calls on a service interface to a Binder object that lives in another process and is
 * fetched through a ContentResolver call. At construction it caches a MethodInfo for every method
 * declared on the implementation and eagerly fetches the binder. On each call, invoke matches the
 * cached info, picks the binder-side method either by its annotated target name or by the same
 * signature, converts arguments and the return value through converter methods on serviceImpl, and
 * calls it reflectively. binderProxy is the shared state: it is read without locking, refetched
 * under lock when its ping fails, and refetched after death when the registry asks for reconnects.
 */
package com.tencent.router.core.service.ipc

import android.content.Context
import android.net.Uri
import android.os.DeadObjectException
import android.os.IBinder
import android.os.IInterface
import com.tencent.router.core.IService
import app.lib.router.core.service.ipc.MethodInfo
import app.lib.router.core.service.ipc.ProcessRegistry
import app.lib.router.core.util.ProxyUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.UndeclaredThrowableException
import java.util.concurrent.ConcurrentSkipListMap

/**
 * @Description: 通过Binder机制处理跨进程调用
 */
class IPCInvocationHandler<T>(
    private val context: Context?,
    private val serviceClass: Class<T>,
    private val serviceImpl: T,
    private val deployProcess: String
) : InvocationHandler, IBinder.DeathRecipient where T : IService {

    /**
     * Read without the lock on the fast path of getBinderProxy; it is only assigned while holding
     * lock.
     */
    @Volatile
    private var binderProxy: IInterface? = null
    private val lock = Any()
    private val methodCache = ConcurrentSkipListMap<String, MethodInfo>()
    private val methodComparator = MethodComparator()

    /**
     * Runs after the field initializers above, so lock and methodCache already exist. A null
     * binder here is not fatal, because every invoke retries through getBinderProxy.
     */
    init {
        genMethodInfoCache(serviceImpl)
        getBinderProxy(deployProcess, serviceClass)
    }

    /**
     * Double-checked: a live cached binder is returned without locking. Otherwise the check is
     * repeated under lock so that concurrent callers trigger only one fetch. The result may be
     * null, and the next call then tries again.
     */
    fun getBinderProxy(process: String, serviceClass: Class<T>): IInterface? {
        val proxy = binderProxy
        if (null != proxy && proxy.asBinder()?.pingBinder() == true) {
            return binderProxy
        }
        synchronized(lock) {
            val proxyInstance = binderProxy
            if (null != proxyInstance && proxyInstance.asBinder()?.pingBinder() == true) {
                return binderProxy
            }
            binderProxy = fetchBinder(process, serviceClass)
            return binderProxy
        }
    }

    /**
     * Scans the cache values instead of using the map key, so an interface Method matches the
     * implementation's declared method by name, parameter types and return type.
     */
    private fun findMethodInfo(method: Method): MethodInfo? {
        methodCache.values.forEach {
            if (methodComparator.compare(it.method, method) == 0) {
                return it
            }
        }
        return null
    }

    private fun invokeBinder(
        proxy: IInterface, method: Method, binderMethod: Method, methodInfo: MethodInfo, args: Array<out Any?>?
    ): Any? {
        return try {
            invokeWithConverters(proxy, binderMethod, args, methodInfo.argConverter, methodInfo.returnConverter)
        } catch (tr: InvocationTargetException) {
            // A dead remote gives the method's default return value instead of an exception. Other
            // causes are rethrown unwrapped so callers see the remote exception itself.
            if (tr.cause !is DeadObjectException) {
                throw tr.cause ?: UndeclaredThrowableException(tr.cause)
            }
            ProxyUtils.defaultReturnValue(method)
        }
    }

    /**
     * Order is fixed: arguments are converted, the binder method is invoked, then its result is
     * converted.
     */
    private fun invokeWithConverters(
        proxy: IInterface, method: Method, args: Array<out Any?>?, argConverter: String?, returnConverter: String?
    ): Any? {
        return convertReturn(
            invokeMethod(proxy, method, convertArgs(args, argConverter)), returnConverter
        )
    }

    /**
     * The converter is looked up by name among the cached implementation methods and invoked on
     * serviceImpl with the raw binder result; an unknown name throws IllegalAccessException.
     */
    private fun convertReturn(returnVal: Any?, returnFactory: String?): Any? {
        if (returnFactory.isNullOrEmpty()) {
            return returnVal
        }
        val m = findMethodByName(returnFactory)
            ?: throw IllegalAccessException("Return value converter[$returnFactory] not found!")
        m.isAccessible = true
        return m.invoke(serviceImpl, returnVal)
    }

    /**
     * An array of mapped arguments is spread into separate parameters, and any other value is
     * passed as a single argument, such as one object built by an argument converter.
     */
    private fun invokeMethod(proxy: Any?, method: Method, argsMapped: Any?): Any? {
        return if (method.parameterTypes.isEmpty()) {
            method.invoke(proxy)
        } else {
            if (argsMapped is Array<*>) {
                method.invoke(proxy, *argsMapped)
            } else {
                method.invoke(proxy, argsMapped)
            }
        }
    }

    /**
     * With no converter, the original argument array passes through; an unknown converter name
     * makes this return null.
     */
    private fun convertArgs(args: Array<out Any?>?, argConverter: String?): Any? {
        if (args == null || argConverter.isNullOrEmpty()) {
            return args
        }

        return findMethodByName(argConverter)?.let {
            it.isAccessible = true
            // A converter taking an array receives the whole argument array as one value
            return when {
                // Needs a converter that declares at least one parameter, because
                // parameterTypes[0] is read.
                it.parameterTypes[0].isArray -> it.invoke(serviceImpl, args)
                else -> it.invoke(serviceImpl, *args)
            }
        }
    }

    /**
     * A target name picks the first public binder method with that name regardless of parameters;
     * otherwise the exact name and parameter types are required. Null leads invoke to the default
     * return value.
     */
    private fun findBinderMethod(binder: IInterface, target: String?, method: Method): Method? {
        return if (!target.isNullOrEmpty()) {
            binder.javaClass.methods.firstOrNull { it.name == target }
        } else {
            try {
                binder.javaClass.getMethod(method.name, *method.parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
        }
    }

    private fun findMethodByName(name: String): Method? {
        methodCache.values.forEach {
            if (it.method.name == name) {
                return it.method
            }
        }
        return null
    }

    /**
     * Every declared method is cached, annotated or not; unannotated ones get null target and
     * converters. Keys come from Method.toString, which includes class, return type and
     * parameters.
     */
    private fun genMethodInfoCache(service: T) {
        service.javaClass.declaredMethods.asSequence().map { method ->
            val routerMethod = ProxyUtils.getMethodAnnotation(method)
            val convertTarget = routerMethod?.target
            val argConverter = routerMethod?.argConverter
            val returnConverter = routerMethod?.returnConverter
            Pair(method.toString(), MethodInfo(method, convertTarget, argConverter, returnConverter))
        }.forEach {
            methodCache[it.first] = it.second
        }
    }

    private fun buildUri(process: String): Uri {
        return Uri.parse(
            "content://" + ProcessRegistry.processMap[process]?.authority
        )
    }

    /**
     * Asks the provider method "get_binder" for serviceClass's name; an IllegalArgumentException
     * from the resolver becomes null.
     */
    fun fetchBinder(process: String, serviceClass: Class<T>): IInterface? {
        val bundle = try {
            context?.contentResolver?.call(
                buildUri(process), "get_binder", serviceClass.name, null
            )
        } catch (e: IllegalArgumentException) {
            null
        }
        return bundle?.getBinder("key_binder")?.run {
            // Registered before wrapping, so binderDied fires when the remote process holding this
            // binder dies.
            linkToDeath(this@IPCInvocationHandler, 0)
            serviceImpl.getInterface(this)
        }
    }

    override fun binderDied() {
        if (ProcessRegistry.processMap[deployProcess]?.reconnectOnDeath == true) {
            println(this.toString())
            // The dead binder fails its ping inside getBinderProxy, so this forces a fresh fetch.
            getBinderProxy(deployProcess, serviceClass)
        }
    }

    /**
     * Every failure path, whether no binder, no cached info or no binder method, returns the
     * default value instead of throwing.
     */
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        method ?: return null
        if (ProxyUtils.shouldReturnDefault(method)) {
            return ProxyUtils.defaultReturnValue(method)
        }

        getBinderProxy(deployProcess, serviceClass)?.let { binder ->
            findMethodInfo(method)?.let { methodInfo ->
                findBinderMethod(binder, methodInfo.target, method)?.let {
                    return invokeBinder(binder, method, it, methodInfo, args)
                } ?: run {
                    return ProxyUtils.defaultReturnValue(method)
                }
            } ?: run {
                return ProxyUtils.defaultReturnValue(method)
            }
        } ?: run {
            return ProxyUtils.defaultReturnValue(method)
        }
    }

    /**
     * Only equality is used here: it requires equal names, parameter types and return types, and a
     * parameter mismatch always yields 1 whatever the order.
     */
    private class MethodComparator : Comparator<Method> {
        override fun compare(o1: Method, o2: Method): Int {
            if (o1 === o2) {
                return 0
            }

            var ret = o1.name.compareTo(o2.name)
            if (ret == 0) {
                ret = if (!o1.parameterTypes.contentEquals(o2.parameterTypes)) {
                    1
                } else {
                    0
                }

                if (ret == 0) {
                    val rt1 = o1.returnType
                    val rt2 = o2.returnType

                    if (rt1 != rt2) {
                        ret = rt1.name.compareTo(rt2.name)
                    }
                }
            }

            return ret
        }
    }
}
