/*
 * Declares the network calls for editing a user's account. One sends an unregister request and
 * reports the reply through a callback listener. The other sends a field update and exposes the
 * reply as LiveData.
 */
package com.tencent.videocut.module.personal.setting.network

import androidx.lifecycle.LiveData
import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.network.callback.param.CallbackParam
import app.network.callback.param.RequestParam
import com.tencent.trpcprotocol.tvc.userBase.userBase.UnregisterUserReq
import com.tencent.trpcprotocol.tvc.userBase.userBase.UpdateUserFieldReq
import com.tencent.videocut.base.network.interfaces.TransferApi

/**
 * 用户编辑信息相关接口
 */
interface UserEditProfileNetworkApi : TransferApi {
    fun unregisterUser(@RequestParam req: UnregisterUserReq, @CallbackParam callback: CmdResponseListener)
    fun updateUserField(@RequestParam req: UpdateUserFieldReq): LiveData<CmdResponse>
}
