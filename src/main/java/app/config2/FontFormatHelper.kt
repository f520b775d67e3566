/*
 * Chooses one of two font format names, based on PlatformUtil.isArt64Supported for the application
 * context.
 */
package app.config2

import app.util.PlatformUtil

object FontFormatHelper {
    fun isBase64Supported(): Boolean {
        return PlatformUtil.isArt64Supported(AppContextHolder.app)
    }

    /**
     * Repeats the platform check on every call, since the result is not cached.
     */
    fun getFontFormatName(): String {
        return if (isBase64Supported()) {
            "light.base64"
        } else {
            "light.base32"
        }
    }
}
