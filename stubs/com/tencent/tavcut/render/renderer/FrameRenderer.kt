// Stand-in for the render SDK's off-screen frame renderer: draws nothing; every frame is a black bitmap of the asked size.
package com.tencent.tavcut.render.renderer

import android.graphics.Bitmap
import android.graphics.Color
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.rendermodel.RenderModel

class FrameRenderer(private val renderModel: RenderModel, private val size: Size) {
    private var released = false

    /** The frame at [frameTime] (microseconds); null once released or for an empty size. */
    fun getBitmap(frameTime: Long): Bitmap? {
        if (released || size.width <= 0 || size.height <= 0) return null
        return Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
    }

    fun release() {
        released = true
    }
}
