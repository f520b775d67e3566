package com.tencent.videocut.upgrade

import com.tencent.trpcprotocol.tvc.tvcConfig.tvcConfig.GetLatestVersionReq
import com.tencent.videocut.base.network.interfaces.TransferApi
import lib.core.app.framework.network.transfer.ResponseCallback
import lib.core.app.framework.network.transfer.annotation.Callback
import lib.core.app.framework.network.transfer.annotation.Request

/**
 * title: UpgradeApi
 * description: 获取最新版本
 *
 */
interface UpgradeApi : TransferApi {
    fun getLatestVersion(@Request req: GetLatestVersionReq, @Callback callback: ResponseCallback)
}
