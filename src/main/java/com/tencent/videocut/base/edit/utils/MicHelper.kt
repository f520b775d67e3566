package com.tencent.videocut.base.edit.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Tells a page that records from the microphone whether the device has one.
 */
class MicHelper(val context: Context) {
    val isAvailable: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
}
