/*
 * Declares the banner request interface that BannerRepository obtains from TransferApiProvider; a
 * GetBannerReq goes in and its response comes back as LiveData.
 */
package com.tencent.videocut.banner

import androidx.lifecycle.LiveData
import app.network.callback.param.RequestParam
import app.network.ipc.CmdResponse
import com.tencent.trpcprotocol.shoot.publisherHomePage.publisherHomePage.GetBannerReq
import com.tencent.videocut.base.network.interfaces.TransferApi

interface BannerNetworkApi : TransferApi {

    fun getBannerData(@RequestParam req: GetBannerReq): LiveData<CmdResponse>
}
