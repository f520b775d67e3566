/*
 * Sends this device's CPU, total memory and model to a remote benchmark API and saves the phone
 * level that comes back. reportDeviceInfo reads the values from DeviceInfoService, builds a
 * GetMarkLevelReq and sends it with PhoneLevelCallback. That callback parses the reply and writes
 * markLevel to KeyValueService only when the response succeeded and its code is 0.
 */
package com.tencent.videocut.init

import com.tencent.common.core.network.Response
import com.tencent.common.core.network.callback.ResponseCallback
import com.tencent.common.core.service.DeviceInfoService
import com.tencent.common.core.service.KeyValueService
import com.tencent.common.core.service.ServiceProvider
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.shoot.materialBenckmark.materialBenckmark.GetMarkLevelReply
import com.tencent.trpcprotocol.shoot.materialBenckmark.materialBenckmark.GetMarkLevelReq
import com.tencent.videocut.phone.DeviceInfoApi

object DeviceInfoInitTask {
    /**
     * Created on the first reportDeviceInfo call through ServiceProvider, then reused on later
     * calls.
     */
    private val deviceInfoApi: DeviceInfoApi by lazy {
        Router.getService(ServiceProvider::class.java).create(DeviceInfoApi::class.java)
    }

    fun reportDeviceInfo() {
        val deviceInfoService = Router.getService(DeviceInfoService::class.java)

        deviceInfoApi.getPhoneLevel(GetMarkLevelReq.newBuilder().apply {
            cpu = deviceInfoService.getCpuInfo().toString()
            platform = "Android"
            memory = deviceInfoService.getTotalMemory().toString()
            // A null model is sent as "UNKNOWN", so the field is never empty because of a missing
            // value.
            model = deviceInfoService.getDeviceModel() ?: "UNKNOWN"
            // This runs inside apply, so it logs the values already set on the builder.
            Logger.d("DeviceInfoInitTask", "GetMarkLevelReq : $cpu , $platform, $memory , $model")
        }.build(), PhoneLevelCallback)
    }

    object PhoneLevelCallback : ResponseCallback {
        override fun onResponse(req: Long, rsq: Response) {
            if (rsq.isSuccess()) {
                val rsp = GetMarkLevelReply.newBuilder().mergeFrom(rsq.getData()).build()
                // A failed response or a nonzero code leaves any level saved earlier unchanged.
                if (rsp.code == 0) {
                    Logger.i("DeviceInfoInitTask", "当前机型档位 : " + rsp.markLevel)
                    // The level is stored in the "key_device" group under "key_phone_level".
                    Router.getService(KeyValueService::class.java).put("key_device", "key_phone_level", rsp.markLevel)
                }
            }
        }
    }
}
