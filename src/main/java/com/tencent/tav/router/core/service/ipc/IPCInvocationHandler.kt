/*
 * Handles dynamic-proxy calls by forwarding each one to a binder that lives in another process. On
 * construction it indexes the local implementation's declared methods together with their binder
 * annotation info. It then fetches the remote binder by calling the target process's content
 * provider with "get_binder", finding the authority in the shared authorityMap by process. Each
 * invoke matches the method by signature and resolves the targeted or same-signature method on the
 * remote interface. It can convert the arguments and the return value through named methods on the
 * implementation. When the proxy, the method info or the remote method is missing, or the remote
 * object has died, it returns the method's default value. The proxy is cached, fetched again under
 * a lock when it stops answering pings, and fetched again on binder death if autoRebind is set.
 */
package com.tencent.tav.router.core.service.ipc

import android.content.Context
import android.net.Uri
import android.os.DeadObjectException
import android.os.IBinder
import android.os.IInterface
import com.tencent.tav.router.core.IService
import com.tencent.tav.router.core.tools.getBinderMethodInfo
import com.tencent.tav.router.core.tools.getDefaultReturn
import com.tencent.tav.router.core.tools.isDeclaredProcessOnly
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.UndeclaredThrowableException
import java.util.concurrent.ConcurrentSkipListMap

internal class IPCInvocationHandler<T : IService>(
    private val context: Context?,
    private val serviceClass: Class<T>,
    private val serviceImpl: T,
    private val deployProcess: String
) : InvocationHandler, IBinder.DeathRecipient {
    /**
     * Keyed by Method.toString(), the full signature, and filled only from the implementation
     * class's declaredMethods, so inherited methods are not indexed.
     */
    private val methodCache = ConcurrentSkipListMap<String, MethodInfo>()
    private val comparator = MethodComparator()
    private val lock = Any()
    /**
     * Volatile so that the unlocked first check in getProxy sees a proxy written inside the lock.
     */
    @Volatile
    private var proxy: IInterface? = null

    /**
     * Only a result of 0 is used, as an equality test; two methods with the same name but
     * different parameters give 1 in both directions, so this is not a sort order.
     */
    class MethodComparator : Comparator<Method> {
        /**
         * 这里使用方法的name、[Method.getParameterTypes]、[Method.getReturnType]进行比较
         */
        override fun compare(a: Method, b: Method): Int =
            when {
                a === b -> 0
                else -> {
                    var name = a.name.compareTo(b.name)
                    if (name == 0) {
                        // Example: foo(Int) compared with foo(String) gives 1, while two foo(Int)
                        // methods fall through to the return-type check.
                        name = if (!(a.parameterTypes.contentEquals(b.parameterTypes))) 1 else 0
                        if (name == 0) {
                            val returnClass1 = a.returnType
                            val returnClass2 = b.returnType
                            if (returnClass1 != returnClass2) name = returnClass1.name.compareTo(returnClass2.name)
                        }
                    }
                    name
                }
            }
    }

    /**
     * Property initialisers run in declaration order, so methodCache, lock and proxy already exist
     * here; declaring them below this block would leave them unset while getProxy runs.
     */
    init {
        genMethodInfoCache(serviceImpl)
        getProxy(deployProcess, serviceClass)
    }

    private fun convertArgs(args: Array<out Any?>?, argConverter: String?): Any? {
        var result: Any? = args
        // With null args or no converter name, the original args array is passed on unchanged.
        if (args != null && argConverter != null && argConverter.isNotEmpty()) {
            // Looks up the first cached method with this name in key order, so overloads sharing a
            // name cannot be told apart; a missing converter yields null rather than an exception.
            val argConverterMethod = findMethodByName(argConverter)
            result =
                if (argConverterMethod != null) {
                    argConverterMethod.isAccessible = true
                    val parameterTypes = argConverterMethod.parameterTypes
                    val param = parameterTypes[0]
                    // When the converter's first parameter is an array it receives the whole args
                    // array as one argument; otherwise the args are spread as separate parameters.
                    if (param.isArray) argConverterMethod.invoke(
                        serviceImpl,
                        args
                    )
                    else argConverterMethod.invoke(
                        serviceImpl,
                        *args
                    )
                } else null
        }
        return result
    }

    private fun convertReturn(result: Any?, returnConverter: String?): Any? {
        var retVal = result
        if (returnConverter != null && returnConverter.isNotEmpty()) {
            // Unlike a missing argument converter, a missing return converter throws an exception.
            val returnConvertMethod =
                findMethodByName(returnConverter) ?: throw IllegalAccessException(
                    "Return value converter[$returnConverter] not found!"
                )
            returnConvertMethod.isAccessible = true
            retVal = returnConvertMethod.invoke(serviceImpl, result)
        }
        return retVal
    }

    /**
     * Reflective calls, including those to the converters, wrap any exception in
     * InvocationTargetException; this unwraps it so callers see the original cause, and turns a
     * dead remote into the default return value.
     */
    private fun doInvoke(
        binderProxy: IInterface,
        method: Method,
        binderMethod: Method,
        methodInfo: MethodInfo,
        args: Array<out Any?>?
    ) = try {
        invokeMethod(
            binderProxy,
            binderMethod,
            args,
            methodInfo.argConverter,
            methodInfo.returnConverter
        )
    } catch (e: InvocationTargetException) {
        if (e.cause is DeadObjectException) method.getDefaultReturn()
        else throw e.cause ?: UndeclaredThrowableException(e.cause)
    }

    /**
     * 通过方法名从[methodCache]中查找对应的方法
     *
     * @param name 方法名称
     * @return 方法
     */
    private fun findMethodByName(name: String?): Method? =
        methodCache.values.firstOrNull { it.method.name == name }?.method

    /**
     * 通过方法签名从[methodCache]中查找对应的方法信息
     *
     * @param method 待比较的方法
     * @return 方法对应的信息
     * @see MethodComparator
     */
    private fun findMethodInfoBySignature(method: Method): MethodInfo? {
        // Linear scan over every cached entry, because the map's keys are strings and cannot be
        // searched with the comparator.
        methodCache.values.forEach { methodInfo ->
            if (comparator.compare(methodInfo.method, method) == 0) return methodInfo
        }
        return null
    }

    private fun genMethodInfoCache(serviceImpl: T) {
        val serviceClass = serviceImpl.javaClass
        methodCache.putAll(
            serviceClass.declaredMethods.map { serviceMethod ->
                val info = serviceMethod.getBinderMethodInfo()
                // Methods without binder annotation info get null for target and both converters.
                val target = info?.target
                val argConverter = info?.argConverter
                val returnConverter = info?.returnConverter
                //以方法的完整签名字符串作为key
                serviceMethod.toString() to
                        MethodInfo(serviceMethod, target, argConverter, returnConverter)
            }
        )
    }

    /**
     * 获取代理方法
     *
     * @param binderProxy 远端binder代理
     * @param target 远端方法
     * @param method 本地方法，用以获取[target]为空时获取远端方法
     * @return 远端方法
     */
    private fun getBinderMethod(
        binderProxy: IInterface,
        target: String?,
        method: Method
    ): Method? {
        val clazz = binderProxy.javaClass
        // A named target matches the first public method with that name whatever its parameters;
        // without a target, name and parameter types must match exactly.
        return if (!target.isNullOrEmpty()) {
            clazz.methods.firstOrNull { it.name == target }
        } else {
            try {
                clazz.getMethod(method.name, *method.parameterTypes)
            } catch (e: NoSuchMethodException) {
                null
            }
        }
    }

    private fun getUri(process: String): Uri {
        val authorityInfo = authorityMap[process]
        val targetRemoteUri = "content://${authorityInfo?.authority}"
        return Uri.parse(targetRemoteUri)
    }

    private fun invokeMethod(
        binderProxy: IInterface,
        binderMethod: Method,
        args: Array<out Any?>?,
        argConverter: String?,
        returnConverter: String?
    ): Any? {
        // Steps run in order: convert the arguments, call the remote method, then convert the
        // result.
        val convertedArgs = convertArgs(args, argConverter)
        val result = invokeMethod(binderProxy, binderMethod, convertedArgs)
        return convertReturn(result, returnConverter)
    }

    private fun invokeMethod(receiver: Any?, method: Method, arguments: Any?): Any? {
        val parameterTypes = method.parameterTypes
        return when {
            parameterTypes.isEmpty() -> method.invoke(receiver)
            // An array is spread into the call; any other value, such as a single object returned
            // by an argument converter, is passed as the only argument, and the arguments are
            // ignored when the method takes no parameters.
            arguments is Array<*> -> method.invoke(receiver, *arguments)
            else -> method.invoke(receiver, arguments)
        }
    }

    override fun binderDied() {
        val authorityInfo = authorityMap[deployProcess]
        // Without autoRebind the stale proxy is kept and is only replaced the next time getProxy
        // finds that it does not answer a ping.
        if (authorityInfo?.autoRebind == true) {
            println(this.toString())
            getProxy(deployProcess, serviceClass)
        }
    }

    fun <T : IService> getProxy(
        process: String,
        serviceClass: Class<T>
    ): IInterface? {
        // The `return` inside let exits getProxy directly, so a live cached proxy skips the lock;
        // otherwise it checks again under the lock and stores whatever requireProxy returns, even
        // null.
        return this.proxy?.asBinder()?.takeIf { it.pingBinder() }?.let { return this.proxy }
            ?: synchronized(lock) {
                this.proxy?.asBinder()?.takeIf { it.pingBinder() }?.let { return this.proxy }
                    ?: requireProxy(process, serviceClass).also {
                        this.proxy = it
                    }
            }
    }

    /**
     * 方法代理，如果配置了对参数[args]的转换器或对返回值的转换器，
     * 都会先进行转换然后通过binder远端调用
     *
     * @param proxy 代理对象，未使用
     * @param method 通过method获取远端方法
     * @param args 需要转换的入参
     * @return 返回远端调用的结果，无法远端调用时返回[method]的默认返回值
     * @see Method.getDefaultReturn
     */
    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any?>?): Any? {
        if (method == null) return null

        // Methods flagged for their declared process only are never sent across processes.
        if (method.isDeclaredProcessOnly()) return method.getDefaultReturn()

        val binderProxy = getProxy(deployProcess, serviceClass) ?: return method.getDefaultReturn()
        // A method missing from the cache, for example one inherited by the implementation, falls
        // back to its default return.
        val methodInfo = findMethodInfoBySignature(method) ?: return method.getDefaultReturn()

        val binderMethod = getBinderMethod(binderProxy, methodInfo.target, method)
            ?: return method.getDefaultReturn()
        return doInvoke(binderProxy, method, binderMethod, methodInfo, args)
    }

    fun <T : IService> requireProxy(
        process: String,
        serviceClass: Class<T>
    ): IInterface? {
        return try {
            // The service class name is the "get_binder" argument that AbstractBinderProvider.call
            // passes to its pool.
            context?.contentResolver?.call(getUri(process), "get_binder", serviceClass.name, null)
        } catch (e: IllegalArgumentException) {
            // ContentResolver.call throws this exception for an unknown authority, which is turned
            // into a null proxy here.
            null
        }?.getBinder("key_binder")?.run {
            // Registers this handler so that binderDied runs when the remote process dies; each
            // new binder is registered the same way.
            linkToDeath(this@IPCInvocationHandler, 0)
            return serviceImpl.getInterface(this)
        }
    }
}
