/*
 * Reads MediaFormat values through safeInvoke, which returns the given default when the block
 * throws NullPointerException or ClassCastException.
 */
package com.tencent.videocut.base.edit.extension

import android.media.MediaFormat

fun <T> MediaFormat.safeInvoke(default: T, block: MediaFormat.() -> T): T {
    return try {
        this.block()
    } catch (npe: NullPointerException) {
        default
    } catch (cce: ClassCastException) {
        default
    }
}

fun MediaFormat.getIntegerOrDefault(name: String, default: Int): Int {
    return safeInvoke(default) {
        getInteger(name)
    }
}
