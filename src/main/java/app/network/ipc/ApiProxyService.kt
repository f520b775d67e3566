/*
 * Lazy singleton registered with the router that hands out TransferApi proxies built by a factory
 * created in onCreate. Calling getTransferApi before onCreate throws, because the lateinit factory
 * is still unset.
 */
package app.network.ipc

import app.device.service.TransferApiProvider
import app.network.proxy.ApiServiceProxyFactory
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.base.network.interfaces.TransferApi

@Service(mode = Service.Mode.LAZY_SINGLETON)
class ApiProxyService : TransferApiProvider {

    private lateinit var apiProxy: ApiServiceProxyFactory

    override fun <T : TransferApi> getTransferApi(api: Class<T>): T = apiProxy.createProxy(api)

    override fun onCreate() {
        apiProxy = ApiServiceProxyFactory()
    }

}
