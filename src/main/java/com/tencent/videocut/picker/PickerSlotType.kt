/*
 * Picker slot media kinds with integer values; forNumber maps 3 to AUDIIO and any unknown value,
 * such as 7, to DEFAULT.
 */
package com.tencent.videocut.picker

enum class PickerSlotType(val value: Int) {
    DEFAULT(0),
    VIDEO(1),
    IMAGE(2),
    AUDIIO(3);

    fun forNumber(value: Int): PickerSlotType = when (value) {
        VIDEO.value -> VIDEO
        IMAGE.value -> IMAGE
        AUDIIO.value -> AUDIIO
        DEFAULT.value -> DEFAULT
        else -> DEFAULT
    }
}
