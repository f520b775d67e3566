/*
 * Registry and factory for IService implementations, keyed by interface class name. register
 * builds a ServiceInfo, creates singletons eagerly and stores the info. getService tries the
 * registry, then the deprecated test map, then a default-return proxy. Instances in modes other
 * than INSTANCE are cached in a pool under double-checked locking. A multi-process service
 * declared for a process other than the current one is served through an IPC proxy. As an
 * IBinderPool it hands out binders only for multi-process services hosted in this process, so
 * attach or attachProcess should set the current process before such services are looked up.
 */
package com.tencent.tav.router.core.service

import android.content.Context
import android.os.IBinder
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.annotation.SupportMultiProcess
import com.tencent.tav.router.core.IService
import com.tencent.tav.router.core.service.ipc.IBinderPool
import com.tencent.tav.router.core.service.ipc.IBinderProvider
import java.util.concurrent.ConcurrentSkipListMap

/**
 * 服务管理类
 * 内部有多线程操作，需要保证线程安全
 */
internal class ServiceManager : IBinderPool {
    private val generator = ServiceInstanceGenerator()
    /**
     * Passed to every IPC proxy and may still be null when one is built.
     */
    var appContext: Context? = null
    private var openLog = false
    /**
     * Instances supplied directly through registerForTest, consulted only after serviceMap has no
     * entry.
     */
    private val serviceMapForTest = ConcurrentSkipListMap<String, IService>()
    /**
     * Registered models, added once per interface name and never replaced by a later register
     * call.
     */
    private val serviceMap = ConcurrentSkipListMap<String, ServiceInfo<out IService>>()
    /**
     * Cached non-INSTANCE instances keyed by interface name, kept until unregister or
     * unregisterAll removes them.
     */
    private val serviceInstancePool = ConcurrentSkipListMap<String, IService>()
    private var currentProcess = ""

    /**
     * Only pooled instances get onDestroy, and INSTANCE-mode objects are never tracked, so they
     * are not destroyed.
     */
    private fun destroyInstance(info: ServiceInfo<out IService>) {
        serviceInstancePool.remove(info.serviceClass.name)?.onDestroy()
    }

    private fun <T : IService> doGetDefaultProxy(clazz: Class<T>): T {
        requireInterface(clazz)
        return generator.getDefaultProxy(clazz)
    }

    /**
     * Throws for a non-interface class before lookup, and returns null when the interface is not
     * registered.
     */
    private fun <T : IService> doGetService(clazz: Class<T>): T? {
        requireInterface(clazz)
        return getServiceInfo(clazz)?.let { info ->
            getServiceInstance(info).also { service ->
                if (openLog) {
                    Logger.d.a(TAG, "[${Thread.currentThread()}]Found service:$service")
                }
            }
        }
    }

    @Deprecated("测试Service不推荐使用，他会明文指定实现，应le走V1Service的路")
    private fun <T : IService> doGetTestService(clazz: Class<T>): T? {
        requireInterface(clazz)
        return if (!serviceMapForTest.containsKey(clazz.name) || serviceMapForTest[clazz.name] == null) {
            if (openLog) {
                Logger.d.a(TAG, "Deprecated:Service[${clazz.name}] must register first!")
            }
            null
        } else {
            val service = serviceMapForTest[clazz.name]
            (service as? T)?.also {
                if (openLog) {
                    Logger.d.a(TAG, "Deprecated:Found service:$it")
                }
            }
        }
    }

    private fun <T : IService> getServiceInstance(info: ServiceInfo<T>): T {
        if (openLog) Logger.d.a(TAG, "Call getServiceInstance: [$info]")
        // INSTANCE builds and initializes a fresh object on every call, and every other mode goes
        // through the pool.
        return when (info.mode) {
            //type = instance 则不用检查实例池
            Service.Mode.INSTANCE -> {
                // 构建一个新的实例
                generator.generatePrototype(info.serviceImplClass)
            }
            else -> {
                // Lock-free fast path, where the return leaves getServiceInstance directly with
                // the cached object.
                serviceInstancePool[info.serviceClass.name]?.let {
                    if (openLog) Logger.d.a(TAG, "Check cached instance of [$info]:[$it]")
                    return (it as T)
                } ?: synchronized(info) {
                    if (openLog) Logger.d.a(
                        TAG,
                        "Double check cached instance of [$info]:[${serviceInstancePool[info.serviceClass.name]}]"
                    )
                    serviceInstancePool[info.serviceClass.name]
                        ?: (if (matchIPCType(info)) {
                            generator.generateIPCProxy(
                                appContext,
                                info.serviceClass,
                                info.serviceImplClass,
                                info.process
                            )
                        } else {
                            generator.generateSingleton(info.serviceClass, info.serviceImplClass)
                        }).also { serviceInstancePool[info.serviceClass.name] = it }
                } as T
            }
        }
    }

    private fun <R : T, T : IService> makeServiceModel(
        serviceClass: Class<T>,
        serviceImplementClass: Class<R>,
        mode: Service.Mode
    ): ServiceInfo<T> {
        // Reads @SupportMultiProcess from the interface, not the implementation, and without it
        // the service is marked local.
        return serviceClass.annotations.firstOrNull {
            it is SupportMultiProcess
        }?.let {
            val process = (it as SupportMultiProcess).process
            ServiceInfo(serviceClass, serviceImplementClass, true, process, mode)
        } ?: ServiceInfo(serviceClass, serviceImplementClass, false, "", mode)
    }

    private fun <T : IService> matchIPCType(info: ServiceInfo<T>): Boolean {
        // For example, a declared process "remote" with currentProcess "main" gives true, while
        // equal names give false and a local instance.
        return info.isSupportMultiProcess && info.process != currentProcess
    }

    private fun <T : IService> requireInterface(clazz: Class<T>) {
        if (!clazz.isInterface) {
            throw IllegalArgumentException("Class[${clazz.name}] must be a interface class!")
        }
    }

    fun attach(binderProvider: IBinderProvider) {
        if (openLog)
            Logger.d.a(
                TAG,
                "[$this].attach:$binderProvider currentProcess:${binderProvider.getProcess()}"
            )
        // The provider receives this pool first, and only then is currentProcess taken from it.
        binderProvider.attach(this)
        currentProcess = binderProvider.getProcess()
    }

    fun attachProcess(process: String) {
        this.currentProcess = process
    }

    /**
     * Never returns null, because the final step always builds a default-return proxy, but it
     * throws IllegalArgumentException for non-interface classes.
     */
    fun <T : IService> getService(serviceClass: Class<T>): T {
        return doGetService(serviceClass) ?: doGetTestService(serviceClass) ?: doGetDefaultProxy(
            serviceClass
        )
    }

    fun <T : IService> getServiceInfo(serviceClass: Class<T>): ServiceInfo<T>? {
        if (serviceMap.containsKey(serviceClass.name) && serviceMap[serviceClass.name] != null) {
            return serviceMap[serviceClass.name] as ServiceInfo<T>
        }
        if (openLog) Logger.d.a(TAG, "Service[${serviceClass.name}] must register first!")
        return null
    }

    /**
     * Unknown names, local-only services and services of another process all yield null, and
     * serving a binder may create and pool the instance.
     */
    override fun onBind(serviceClassName: String): IBinder? {
        if (openLog) Logger.d.a(
            TAG,
            "[${Thread.currentThread()}]onBind:$serviceClassName ${serviceMap[serviceClassName]}"
        )
        serviceMap[serviceClassName]?.let {
            if (it.isSupportMultiProcess && it.process == currentProcess) {
                return getServiceInstance(it).asBinder()
            }
        }
        return null
    }

    fun <T : IService, R : T> register(
        serviceClass: Class<T>,
        implementClass: Class<R>,
        mode: Service.Mode
    ) {
        if (openLog) Logger.d.a(
            TAG,
            "Register[${Thread.currentThread()}]:$serviceClass -> $implementClass"
        )
        // Holding the map lock makes the first registration win, and later ones for the same
        // interface return silently.
        synchronized(serviceMap) {
            if (serviceMap.containsKey(serviceClass.name)) {
                return
            }
            val serviceInfo = makeServiceModel(serviceClass, implementClass, mode)
            // The eager creation happens before the info is visible, so an exception from the
            // constructor or onCreate leaves the service unregistered.
            if (serviceInfo.mode === Service.Mode.SINGLETON) {
                getServiceInstance(serviceInfo)
            }
            serviceMap[serviceClass.name] = serviceInfo
        }
    }

    @Deprecated("测试Service不推荐使用，他会明文指定实现，应le走V1Service的路")
    fun <T : IService> registerForTest(clazz: Class<T>, serviceImplement: T) {
        // The first registration wins, and the instance is stored as given with no onCreate call.
        if (serviceMapForTest.containsKey(clazz.name)) {
            return
        }
        if (openLog) Logger.d.a(TAG, "Deprecated:Register:$clazz $serviceImplement")
        serviceMapForTest[clazz.name] = serviceImplement
    }

    fun unregister(serviceClass: Class<out IService>) {
        // Both maps are cleared for this interface, and the test instance and any pooled instance
        // each get onDestroy.
        serviceMapForTest.remove(serviceClass.name)?.onDestroy()
        serviceMap.remove(serviceClass.name)?.let {
            destroyInstance(it)
        }
    }

    fun unregisterAll() {
        // Test instances are destroyed first, then every pooled instance of a registered service,
        // and each map is cleared after its pass.
        serviceMapForTest.values.forEach {
            it.onDestroy()
        }
        serviceMapForTest.clear()
        serviceMap.values.forEach {
            destroyInstance(it)
        }
        serviceMap.clear()
    }
}
