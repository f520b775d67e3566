/*
 * A lazily created singleton service that turns profile edits into requests on the transfer API.
 * registerListener sends an empty unregister request, and the reply goes to the caller's callback.
 * observeState sends a nickname update and reduces the reply to a success flag.
 */
package com.tencent.videocut.module.personal.setting.network

import androidx.lifecycle.LiveData
import app.net.callback.CmdResponseListener
import app.device.service.TransferApiProvider
import app.service.api.StateService
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.tvc.userBase.userBase.UnregisterUserReq
import com.tencent.trpcprotocol.tvc.userBase.userBase.UpdateUserFieldReq
import com.tencent.trpcprotocol.jalvofenUser.common.personBase.CutBusiness
import com.tencent.trpcprotocol.jalvofenUser.common.personBase.CutField
import com.tencent.videocut.utils.corMap

@Service(mode = Service.Mode.LAZY_SINGLETON)
class UserEditProfileServiceImpl : StateService {
    /**
     * Resolved through the router on first use, so the API is not looked up until a request is
     * made.
     */
    private val editProfileApi: UserEditProfileNetworkApi by lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(UserEditProfileNetworkApi::class.java)
    }

    override fun onCreate() {
    }

    override fun registerListener(callback: CmdResponseListener) {
        val req = UnregisterUserReq.newBuilder().build()
        editProfileApi.unregisterUser(req, callback)
    }

    override fun observeState(nickName: String): LiveData<Boolean> {
        //修改用户信息
        val req = UpdateUserFieldReq.newBuilder().addFields(CutField.Nick)
            .setTarget(CutBusiness.newBuilder().setNick(nickName))
            .build()

        // The reply is mapped with corMap to its isSuccess flag, so observers get true only when
        // the response reports success.
        return editProfileApi.updateUserField(req).corMap {
            it.isSuccess
        }
    }
}
