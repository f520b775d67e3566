/*
 * Each call looks up the transfer API provider through the router and returns a TemplateNetworkApi
 * from it, acting as a factory function.
 */
package com.tencent.videocut.resource

import app.device.service.TransferApiProvider
import com.tencent.tav.router.core.Router
import com.tencent.videocut.network.TemplateNetworkApi

internal object TemplateApiInitializer : () -> TemplateNetworkApi {
    override fun invoke(): TemplateNetworkApi {
        return Router.getService(TransferApiProvider::class.java)
            .getTransferApi(TemplateNetworkApi::class.java)
    }
}
