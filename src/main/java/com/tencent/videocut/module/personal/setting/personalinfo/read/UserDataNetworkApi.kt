/*
 * Declares a network call for user data download: it takes a `GetUserDataReq`, marked as the
 * request parameter, and returns LiveData that delivers the `CmdResponse`.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read

import androidx.lifecycle.LiveData
import com.tencent.trpcprotocol.tvc.user_data_download.user_data_download.userDataDownload
import app.network.ipc.CmdResponse
import com.tencent.videocut.base.network.interfaces.TransferApi
import app.network.callback.param.RequestParam

interface UserDataNetworkApi : TransferApi {
    fun getUserDataReq(@RequestParam request: userDataDownload.GetUserDataReq?): LiveData<CmdResponse>
}
