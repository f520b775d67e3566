/*
 * Builds the terminal identity header from the device info service, turning each null value into
 * an empty string and always leaving imsi2 empty.
 */
package app.transfer.header

import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.Terminal
import app.device.service.DeviceInfoService

class TerminalInfoBuilder {

    fun buildTerminal(): Terminal {
        val deviceInfoService = Router.getService(DeviceInfoService::class.java)
        // Protobuf setters throw on null, hence the empty-string fallbacks here and below.
        val imei = deviceInfoService.getImei() ?: ""
        val androidID = deviceInfoService.getCarrier() ?: ""
        val imsi = deviceInfoService.getImsi() ?: "" // sim卡号
        val imsi2 = ""
        val imei2 = deviceInfoService.getImei2() ?: ""
        val qqGuid = deviceInfoService.getLanguage() ?: ""
        val mac = deviceInfoService.getMac() ?: ""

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
