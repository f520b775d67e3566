/*
 * Router service returning an instance of any requested interface that extends TransferApi, typed
 * by the given Class.
 */
package app.device.service

import com.tencent.tav.router.core.IService
import com.tencent.videocut.base.network.interfaces.TransferApi

interface TransferApiProvider: IService {
    /**
     * 获取转发请求所需实例
     * @param T 泛型，转发请求接口，必须继承 [TransferApi]
     */
    fun <T : TransferApi> getTransferApi(interfaceClass: Class<T>): T
}
