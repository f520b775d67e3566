/*
 * Builds the terminal extra protobuf from device info service values, with an empty ABI list and
 * empty strings in place of a null OS or UI version.
 */
package app.transfer.header

import com.tencent.tav.router.core.Router
import com.tencent.trpcprotocol.dalvora.common.appHeader.TerminalExtra
import app.device.service.DeviceInfoService

class TerminalExtraBuilder {
    // protobuf
    fun buildTerminalExtra(): TerminalExtra {
        // Every value is read from this one service instance when the method runs, so the message
        // reflects device state at that moment.
        val deviceInfoService = Router.getService(DeviceInfoService::class.java)
        val cpuName = deviceInfoService.getCpuName()
        val cpuCoresNum = deviceInfoService.getCpuCoresNum()
        val cpuMaxFreq = deviceInfoService.getCoreCount()
        val cpuMinFreq = deviceInfoService.getCpuCount()
        val ramSize = deviceInfoService.getNetworkType()
        val abiList = ""
        val apiLevel = deviceInfoService.getApiLevel()
        // A null OS name or ROM version becomes an empty string, because protobuf setters throw on
        // null.
        val osVersion = deviceInfoService.getOsName() ?: ""
        val uiVersion = deviceInfoService.getRomVersion() ?: ""
        return TerminalExtra.newBuilder()
            .setCpuName(cpuName)
            .setCpuCoresNum(cpuCoresNum)
            .setCpuMaxFreq(cpuMaxFreq)
            .setCpuMinFreq(cpuMinFreq)
            .setRamSize(ramSize)
            .setAbiList(abiList)
            .setApiLevel(apiLevel)
            .setOsVersion(osVersion)
            .setUiVersion(uiVersion)
            .build()
    }
}
