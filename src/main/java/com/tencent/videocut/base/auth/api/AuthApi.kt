/*
 * Declares the call that sends a GetWXAccessTokenReq through the transfer layer and hands the
 * reply to the given CmdResponseListener.
 */
package com.tencent.videocut.base.auth.api

import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetWXAccessTokenReq
import com.tencent.videocut.base.network.interfaces.TransferApi

//  账号 相关接口
interface AuthApi : TransferApi {
    fun getWXAccessToken(
        @RequestParam req: GetWXAccessTokenReq,
        @CallbackParam callback: CmdResponseListener
    )
}
