// Stand-in for the beacon analytics SDK: its start configuration (no options are used).
package com.tencent.beacon.event.open

class BeaconConfig private constructor() {
    class Builder {
        fun build() = BeaconConfig()
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
