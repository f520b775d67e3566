package app.util

import android.content.Context
import android.os.Build

/**
 * Checks of the device that the app runs on: whether it offers a 64-bit ABI, and its brand.
 */
object RuntimeChecks {

    /** True when the device lists at least one 64-bit ABI. */
    fun isSupported(): Boolean = Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()

    val brandInfo = BrandInfo()

    class BrandInfo {
        /** The consumer brand of the device, or its manufacturer when the brand is blank. */
        fun getBrandName(context: Context): String = Build.BRAND?.takeIf { it.isNotBlank() } ?: Build.MANUFACTURER.orEmpty()
    }
}
