/*
 * Each call looks up the transfer API provider through the router and returns a MusicNetWorkApi
 * from it, acting as a factory function.
 */
package com.tencent.videocut.resource

import app.device.service.TransferApiProvider
import com.tencent.tav.router.core.Router
import com.tencent.videocut.network.MusicNetWorkApi

internal object MusicApiInitializer : () -> MusicNetWorkApi {
    override fun invoke(): MusicNetWorkApi {
        return Router.getService(TransferApiProvider::class.java)
            .getTransferApi(MusicNetWorkApi::class.java)
    }
}
