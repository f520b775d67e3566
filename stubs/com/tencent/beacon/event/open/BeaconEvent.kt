// Stand-in for the beacon analytics SDK: one analytics event (app key, code, parameters).
package com.tencent.beacon.event.open

class BeaconEvent private constructor(val appKey: String?, val code: String, val params: Map<String, String>) {

    class Builder {
        private var appKey: String? = null
        private var code = ""
        private var params: Map<String, String> = emptyMap()

        fun withAppKey(appKey: String) = apply { this.appKey = appKey }
        fun withCode(code: String) = apply { this.code = code }
        fun withParams(params: Map<String, String>) = apply { this.params = HashMap(params) }
        fun build() = BeaconEvent(appKey, code, params)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
