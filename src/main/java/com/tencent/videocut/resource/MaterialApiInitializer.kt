/*
 * Each call looks up the transfer API provider through the router and asks it for a
 * MaterialNetworkApi, so this object works as a factory function.
 */
package com.tencent.videocut.resource

import app.device.service.TransferApiProvider
import com.tencent.tav.router.core.Router
import com.tencent.videocut.network.MaterialNetworkApi

internal object MaterialApiInitializer : () -> MaterialNetworkApi {
    override fun invoke(): MaterialNetworkApi {
        return Router.getService(TransferApiProvider::class.java)
            .getTransferApi(MaterialNetworkApi::class.java)
    }
}
