/*
 * Declares a TransferApi call that sends a GetMarkLevelReq; RequestParam marks the request and
 * CallbackParam marks the listener that gets the response.
 */
package com.tencent.videocut.base.edit.init

import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.shoot.materialBenckmark.materialBenckmark.GetMarkLevelReq
import com.tencent.videocut.base.network.interfaces.TransferApi

interface DeviceInfoApi : TransferApi {
    fun getPhoneLevel(
        @RequestParam req: GetMarkLevelReq,
        @CallbackParam listener: CmdResponseListener
    )
}
