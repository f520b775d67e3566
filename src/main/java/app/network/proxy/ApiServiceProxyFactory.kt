/*
 * Builds a JDK dynamic proxy implementing a given API interface, sending every call to a new
 * ApiProxyHandler, so each proxy keeps its own handler cache.
 */
package app.network.proxy

import com.tencent.logger.Logger
import com.tencent.videocut.base.network.interfaces.TransferApi
import java.lang.reflect.Proxy

/**
 * API服务代理生成器，根据接口类型生成对应的实例对象。
 */
class ApiServiceProxyFactory {

    private val tag = "ApiServiceProxy"

    /**
     * 返回API接口的代理实例
     * @param service API接口类对象
     * @return 对应的实例对象
     */
    fun <T : TransferApi> createProxy(service: Class<T>): T {
        // Dynamic proxies can implement only interfaces, so a class is rejected with
        // IllegalArgumentException before any proxy is made.
        if (!service.isInterface) {
            val errorMsg = StringBuilder("API Service:[${service.simpleName}] must be interfaces!")
            throw IllegalArgumentException(errorMsg.toString())
        }

        Logger.instance.log(tag, "Get proxy of [${service.simpleName}]!")

        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            ApiProxyHandler()
        ) as T
    }
}
