// Stand-in for the beacon analytics SDK: records events and identifiers in memory and sends nothing.
package com.tencent.beacon.event.open

import android.content.Context

class BeaconReport private constructor() {

    /** Result of [report]: errorCode 0 once the SDK was started, else 1 ("not started"). */
    class EventResult(val eventID: Long, val errorCode: Int, val errMsg: String)

    class Qimei(val qimeiOld: String?)

    /** Events reported since start, oldest first. */
    val events: MutableList<BeaconEvent> = java.util.Collections.synchronizedList(mutableListOf())

    /** The identifiers handed in by the app, by setter name. */
    val identifiers: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()

    var appKey: String? = null
        private set
    var channelId: String? = null
        private set
    var collectProcessInfo = true
        private set

    /** No id is ever issued: nothing is sent to a server. */
    val qimei: Qimei? = null

    fun start(context: Context, appKey: String, config: BeaconConfig) {
        this.appKey = appKey
    }

    fun report(event: BeaconEvent): EventResult {
        if (appKey == null) return EventResult(-1, 1, "not started")
        events.add(event)
        return EventResult(events.size.toLong(), 0, "")
    }

    fun setChannelID(channelId: String) { this.channelId = channelId }
    fun setCollectProcessInfo(collect: Boolean) { collectProcessInfo = collect }
    fun setAndroidID(value: String?) { identifiers["androidId"] = value }
    fun setImei(value: String?) { identifiers["imei"] = value }
    fun setImei2(value: String?) { identifiers["imei2"] = value }
    fun setImsi(value: String?) { identifiers["imsi"] = value }
    fun setMeid(value: String?) { identifiers["meid"] = value }
    fun setModel(value: String?) { identifiers["model"] = value }
    fun setMac(value: String?) { identifiers["mac"] = value }
    fun setWifiMacAddress(value: String?) { identifiers["wifiMac"] = value }
    fun setWifiSSID(value: String?) { identifiers["wifiSsid"] = value }
    fun setOAID(value: String?) { identifiers["oaid"] = value }

    companion object {
        private val instance = BeaconReport()

        @JvmStatic
        fun getInstance() = instance
    }
}
