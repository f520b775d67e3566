/*
 * Wraps a natively loaded asset: makeFromFile passes a path to the native factory, which may
 * return null, and each instance exposes its root layer and font list.
 */
package com.tencent.ttype.foundation

import com.tencent.ttype.layer.TTLayer

class TTTypeAsset {
    companion object {

        init {
            System.loadLibrary("ttype")
            nativeInit()
        }

        @JvmStatic
        private external fun nativeInit()

        @JvmStatic
        private external fun nMakeFromFile(path: String): TTTypeAsset?

        @JvmName("makeFromFile")
        fun makeFromFile(filePath: String): TTTypeAsset? {
            return nMakeFromFile(filePath)
        }
    }

    private var nativeContext: Long = 0

    external fun rootLayer(): TTLayer
    external fun fontInfos(): Array<TTFontInfo>
}
