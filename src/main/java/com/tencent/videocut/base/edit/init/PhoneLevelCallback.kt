/*
 * Handles the phone-level reply by parsing the response body as GetMarkLevelRsp. When the reply
 * succeeds with code 0, it stores markLevel in ConfigService under "key_device"/"key_phone_level".
 * A failed or null response, or any nonzero code, is dropped without a log entry.
 */
package com.tencent.videocut.base.edit.init

import app.network.ipc.CmdResponse
import app.net.callback.CmdResponseListener
import app.device.service.ConfigService
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.shoot.materialBenckmark.materialBenckmark.GetMarkLevelRsp

object PhoneLevelCallback : CmdResponseListener {
    override fun onResponse(seqId: Long, response: CmdResponse?) {
        if (response?.isSuccess == true) {
            val rsp = GetMarkLevelRsp.newBuilder().mergeFrom(response.body).build()
            // Only code 0 updates the stored level; any other code keeps the previous stored
            // value.
            if (rsp.code == 0) {
                Logger.i("DeviceInfoInitTask", "当前机型档位 : ${rsp.markLevel}")
                Router
                    .getService(ConfigService::class.java)
                    .setInt("key_device", "key_phone_level", rsp.markLevel)
            }
        }
    }

}
