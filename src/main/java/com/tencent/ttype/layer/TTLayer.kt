/*
 * Kotlin face of a native layer: each property is read and written through a pair of external
 * getter and setter methods, and subLayers returns the child layers as an array, forming a tree.
 * The class is open, and TTTextLayer and TTImageLayer extend it.
 */
package com.tencent.ttype.layer

import android.graphics.RectF
import android.util.SizeF
import com.tencent.ttype.foundation.TTColor
import com.tencent.ttype.foundation.TTTransform

open class TTLayer {
    companion object {
        /**
         * Runs once, when the class is first initialised, so the library is loaded and nativeInit
         * has run before any external method can be reached.
         */
        init {
            System.loadLibrary("ttype")
            nativeInit()
        }

        @JvmStatic
        private external fun nativeInit()

        const val kLayerTypeComp = 0
        const val kLayerTypeText = 1
        const val kLayerTypeImage = 2
        const val kLayerTypeVideo = 3
        const val kLayerTypeShap = 4
        const val kLayerTypeSolid  = 5
        const val kLayerTypeGradient = 6
    }

    var nativeContext: Long = 0

    external fun layerID(): Int
    external fun setLayerID(layerID: Int)
    external fun type(): Int
    external fun name(): String
    external fun setName(name: String)
    external fun hidden(): Boolean
    external fun setHidden(hidden: Boolean)
    external fun renderSize(): SizeF
    external fun basicTransform(): TTTransform
    external fun transform(): TTTransform
    external fun setTransform(transform: TTTransform)
    external fun frame(): RectF
    external fun setFrame(rect: RectF)
    external fun blendMode(): Int
    external fun setBlendMode(blendMode: Int)
    external fun backgroundColor(): TTColor
    external fun setBackgroundColor(color: TTColor)
    external fun subLayers(): Array<TTLayer>
}
