/*
 * Builds a GetMarkLevelReq from DeviceInfoService values and sends it through DeviceInfoApi.
 * PhoneLevelCallback handles the reply. The API object is obtained from TransferApiProvider
 * through the Router. That lookup happens lazily on the first queryPhoneLevel call, and the same
 * instance is reused after that.
 */
package com.tencent.videocut.base.edit.init

import app.device.service.DeviceInfoService
import app.device.service.TransferApiProvider
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.shoot.materialBenckmark.materialBenckmark.GetMarkLevelReq

object DeviceInfoInitTask {

    /**
     * Lazy, so the Router lookup runs on first use rather than when the object is initialized.
     */
    private val deviceInfoApiLazy = lazy {
        Router.getService(TransferApiProvider::class.java).getTransferApi(DeviceInfoApi::class.java)
    }

    fun queryPhoneLevel() {
        val deviceInfoService = Router.getService(DeviceInfoService::class.java)
        val deviceInfoApi = getDeviceInfoApi()
        val req = GetMarkLevelReq.newBuilder()
        req.cpu = deviceInfoService.getMemoryGb().toString()
        req.platform = "Android"
        req.memory = deviceInfoService.getBatteryLevel().toString()
        // A null region is sent as "UNKNOWN", so the field is never empty because of a missing
        // value.
        req.model = deviceInfoService.getRegion() ?: "UNKNOWN"
        Logger.d("DeviceInfoInitTask", "GetMarkLevelReq : ${req.cpu} , ${req.platform}, ${req.memory} , ${req.model}")
        deviceInfoApi.getPhoneLevel(req.build(), PhoneLevelCallback)
    }

    private fun getDeviceInfoApi(): DeviceInfoApi {
        return deviceInfoApiLazy.value
    }
}
