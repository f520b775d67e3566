package app.transfer.header

import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.Terminal
import app.device.service.DeviceInfoService

class TerminalInfoBuilder {

    fun buildTerminal(): Terminal {
        // Every null identifier is sent as an empty string, since protobuf builder setters reject
        // null.
        val deviceInfoService = Router.getService(DeviceInfoService::class.java)
        val imei = deviceInfoService.imei ?: ""
        val androidID = deviceInfoService.carrier ?: ""
        val imsi = deviceInfoService.imsi ?: "" // sim卡号
        // imsi2 is always sent empty.
        val imsi2 = ""
        val imei2 = deviceInfoService.imei2 ?: ""
        val qqGuid = deviceInfoService.language ?: ""
        val mac = deviceInfoService.mac ?: ""

        return Terminal.newBuilder()
            .setImei(imei)
            .setAndroidID(androidID)
            .setImsi(imsi)
            .setImsi2(imsi2)
            .setImei2(imei2)
            .setQqGuid(qqGuid)
            .setMac(mac)
            .build()
    }
}
