/*
 * Wraps a session of the native ttype renderer, and every instance method is a native call. The
 * companion's init loads the ttype library and runs nativeInit before make() or any other
 * companion member is used, so native setup always comes before the first session.
 */
package com.tencent.ttype.render.base

import android.util.Size

import com.tencent.ttype.foundation.TTTypeAsset

class TTRenderSession {
    companion object {
        init {
            System.loadLibrary("ttype")
            nativeInit();
        }

        @JvmStatic
        external fun nativeInit()

        fun make(): TTRenderSession {
            return nativeMake()
        }

        @JvmStatic
        external fun nativeMake(): TTRenderSession
    }

    /**
     * Public raw Long that native code can read and write; it starts at 0.
     */
    @JvmField
    var nativeContext: Long = 0

    external fun addTypeAsset(asset: TTTypeAsset)

    external fun removeAsset(asset: TTTypeAsset)

    external fun removeAllAsset()

    external fun release();

    external fun renderSize(): Size?;

    external fun updateRenderSize(width: Int, height: Int);

    external fun seekToTime(timeUs: Long)

    external fun render(): Int

    external fun getTouchedAssets(x: Float, y: Float): Array<TTTypeAsset?>?;
}
