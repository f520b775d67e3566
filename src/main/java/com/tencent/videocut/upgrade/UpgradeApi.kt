/*
 * Declares the call for requesting the latest version: a GetLatestVersionReq goes out through the
 * TransferApi layer, and the server response arrives at the ResponseCallback.
 */
package com.tencent.videocut.upgrade

import com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig.GetLatestVersionReq
import com.tencent.videocut.base.network.interfaces.TransferApi
import app.net.callback.CmdResponseListener as ResponseCallback
import app.network.callback.param.CallbackParam as Callback
import app.network.callback.param.RequestParam as Request

/**
 * title: UpgradeApi
 * description: 获取最新版本
 *
 */
interface UpgradeApi : TransferApi {
    fun getLatestVersion(@Request req: GetLatestVersionReq, @Callback callback: ResponseCallback)
}
