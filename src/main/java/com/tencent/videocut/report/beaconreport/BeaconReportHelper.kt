/*
 * Wraps the shared Beacon SDK instance for event reporting and device identifier setup. initialize
 * sets the channel and starts the SDK, then hands off to updateCollectProcessInfo. That method
 * builds one DeviceInfo lazily, the first time it runs with beaconEnable true and a context, and
 * passes its identifiers to the SDK from an IO coroutine. reportEvent builds one event, sends it
 * and logs the outcome.
 */
package com.tencent.videocut.report.beaconreport

import android.content.Context
import app.beacon.info.DeviceInfo
import com.tencent.beacon.event.open.BeaconConfig
import com.tencent.beacon.event.open.BeaconEvent
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
    功能：Beacon上报类
 */

object BeaconReportHelper {
    /**
     *   功能：Beacon SDK上报事件
     */

    fun reportEvent(eventKey: String, map: Map<String, String>?, appKey: String): Boolean {
        // A null map is sent as an empty parameter map.
        val beaconEvent: BeaconEvent = BeaconEvent.builder()
            .apply {
                // An empty appKey skips withAppKey, so no app key is set on this event.
                if (appKey.isNotEmpty()) {
                    withAppKey(appKey)
                }
            }
            .withCode(eventKey) // 上报事件名称
            .withParams(map?: hashMapOf()).build()
        val beaconReportResult = BeaconReport.getInstance().report(beaconEvent) // 直接上报事件
        val result = "[reportDat] eventID=" + beaconReportResult.eventID.toString()
        Logger.i("BeaconReportHelper", result + "  errorCode=" + beaconReportResult.errorCode + "  errorMsg=" + beaconReportResult.errMsg)
        // Only error code 0 counts as success; any other code returns false after being logged.
        return beaconReportResult.errorCode == 0
    }


    /**
     *   功能：Beacon SDK的初始化，设置渠道号+获取唯一标识符信息
     */
    fun initialize(context: Context, appKey:String, channelId: String, beaconEnable: Boolean) {
        val beaconConfig = BeaconConfig.builder()
            .build()
        BeaconReport.getInstance()
            .setChannelID(channelId)
        BeaconReport.getInstance().start(context,  appKey, beaconConfig)
        // Process info collection is switched off before the identifier setup, which returns early
        // when beaconEnable is false.
        BeaconReport.getInstance().setCollectProcessInfo(false)
        updateCollectProcessInfo(context, beaconEnable)
    }

    private var _deviceInfo : DeviceInfo? = null

    private val deviceInfo : DeviceInfo?
        get() = _deviceInfo
    /**
     *   功能：设置设备唯一标识符信息
     */
    fun updateCollectProcessInfo(context: Context?, beaconEnable: Boolean) {
        if (!beaconEnable || context == null) {
            return
        }
        // DeviceInfo is built and initialised once; later calls reuse it, even with another
        // context.
        if (_deviceInfo == null) {
            _deviceInfo = DeviceInfo()
            _deviceInfo?.initAll(context)
        }

        // Each call launches in a new scope and does not wait, so the setters run later on an IO
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            //获取设备唯一标识信息
            Logger.i("BeaconReportHelper", "beaconPrivateInfo=$deviceInfo")
            BeaconReport.getInstance()
                .setAndroidID(deviceInfo?.androidId) // 设置AndroidID
            BeaconReport.getInstance()
                .setImei(deviceInfo?.imei) // 设置imei
            BeaconReport.getInstance()
                .setImei2(deviceInfo?.imei2) // 设置imei2
            BeaconReport.getInstance()
                .setImsi(deviceInfo?.imsi) // 设置imsi
            BeaconReport.getInstance()
                .setMeid(deviceInfo?.meid) // 设置meid
            BeaconReport.getInstance()
                .setModel(deviceInfo?.model) // 设置model
            BeaconReport.getInstance()
                .setMac(deviceInfo?.mac) // 设置mac地址
            BeaconReport.getInstance()
                .setWifiMacAddress(deviceInfo?.wifiMacAddress) // 设置wifiMac
            BeaconReport.getInstance()
                .setWifiSSID(deviceInfo?.wifiSsid) // 设置wifiSsid
            BeaconReport.getInstance()
                .setOAID(deviceInfo?.oaid) // 设置oaid

        }
    }

    fun getQimeiOld() : String?{
        // Null when the SDK has no qimei yet.
        return BeaconReport.getInstance().qimei?.qimeiOld
    }
}
