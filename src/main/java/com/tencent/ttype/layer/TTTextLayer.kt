/*
 * Adds text-specific native accessors to TTLayer: content, alignment, per-block styles, direction,
 * line spacing and text background, each read by a plain getter and changed through an update
 * method.
 */
package com.tencent.ttype.layer

import com.tencent.ttype.foundation.TTColor
import com.tencent.ttype.foundation.TTTextBlockStyle

class TTTextLayer : TTLayer() {

    companion object {
        /**
         * TTLayer's static initializer runs first, so the library is already loaded here, and a
         * repeated System.loadLibrary call with the same name is ignored. This nativeInit is a
         * separate function from TTLayer's.
         */
        init {
            System.loadLibrary("ttype")
            nativeInit()
        }

        @JvmStatic
        private external fun nativeInit()

        object TextAlignment {
            const val Left = 0          //左对齐
            const val Center = 1        //居中对齐
            const val Right = 2         //右对齐
            const val Adjustment = 3    //两端对齐
        }
    }

    external fun textAlignment(): Int
    external fun updateTextAlignment(alignment: Int)
    external fun text(): String
    external fun updateText(text: String)
    external fun textStyleBlocks(): Array<TTTextBlockStyle>
    external fun updateBlockStyle(index: Int, style: TTTextBlockStyle)
    external fun layoutDirection(): Int
    external fun updateLayoutDirection(direction: Int)
    external fun lineSpace(): Float
    external fun updateLineSpace(space: Float)
    external fun textBackgroundRadius(): Float
    external fun updateBackgroundRadius(Radius: Float)
    external fun textBackgroundColor(): TTColor
    external fun updateTextBackgroundColor(color: TTColor)

}
