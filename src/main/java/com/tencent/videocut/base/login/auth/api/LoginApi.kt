/*
 * Declares the login server calls as an interface that extends TransferApi. Each method takes a
 * protobuf request marked @RequestParam and a CmdResponseListener marked @CallbackParam, and
 * returns nothing. The reply arrives later through the listener's onResponse.
 */
package com.tencent.videocut.base.login.auth.api

import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetAnonymousUIDReq
import com.tencent.trpcprotocol.tvc.tvcLogin.tvcLogin.GetPersonIDReq
import com.tencent.trpcprotocol.tvc.userBase.userBase.CancelUserUnregisterReq
import com.tencent.trpcprotocol.tvc.userBase.userBase.GetUserReq
import com.tencent.videocut.base.network.interfaces.TransferApi
import app.net.callback.CmdResponseListener
import app.network.callback.param.RequestParam
import app.network.callback.param.CallbackParam

/**
 * An instance is obtained from TransferApiProvider.getTransferApi, as LoginHelper.loginApi does.
 */
interface LoginApi : TransferApi {

    /**
     * 获取用户信息
     */
    fun getUser(
        @RequestParam req: GetUserReq,
        @CallbackParam listener: CmdResponseListener,
    )

    /**
     * 获取AnonymousUID
     */
    fun getAnonymousUID(
        @RequestParam req: GetAnonymousUIDReq,
        @CallbackParam listener: CmdResponseListener,
    )

    /**
     * 获取PersonID
     */
    fun getPersonID(
        @RequestParam req: GetPersonIDReq,
        @CallbackParam listener: CmdResponseListener,
    )

    /**
     * 取消注销
     */
    fun cancelUserUnregister(
        @RequestParam req: CancelUserUnregisterReq,
        @CallbackParam listener: CmdResponseListener,
    )
}
