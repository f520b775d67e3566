/*
 * Registers font files with the native ttype library, which is loaded and initialised the first
 * time the object is touched; registerFallbackAsset adds the system CJK font at most once.
 */
package com.tencent.ttype.text

import java.io.File

object TTFontAssetManager {
    const val DEFAULT_SYSTEM_FONT = "/system/fonts/NotoSansCJK-Regular.ttc"

    @JvmField
    var systemFallbackFont = false

    init {
        System.loadLibrary("ttype")
        nativeInit();
    }

    @JvmStatic
    external fun nativeInit()

    @JvmStatic
    external fun registerFontAsset(name: String, alias: String, path: String)

    /**
     * 注册系统CJK字体作为回退字体，仅首次调用生效
     */
    @JvmStatic
    fun registerFallbackAsset(name: String, alias: String) {
        if (systemFallbackFont) {
            return
        }
        // The flag is set before the file check, so a missing font file is not retried on later
        // calls.
        systemFallbackFont = true
        if (File(DEFAULT_SYSTEM_FONT).exists()) {
            registerFontAsset(name, alias, DEFAULT_SYSTEM_FONT)
        }
    }
}
