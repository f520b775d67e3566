/*
 * Gives StarMask a heart-shaped outline by returning a path parsed from SVG path data. The path is
 * parsed lazily, once per view.
 */
package com.tencent.videocut.base.edit.mask

import android.content.Context
import android.util.AttributeSet
import androidx.core.graphics.PathParser

/**
 * 跟随手势在任意方向上设置任意边界
 */
class HeartMask @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StarMask(context, attrs, defStyleAttr) {

    private val heartPath by lazy {
        PathParser.createPathFromPathData("M642.1,260.3c41.8,0 79.6,16.9 107,44.1c27.4,27.3 44.3,64.9 44.3,106.5c0,10.1 -1,20 -2.9,29.6c-10.6,55.5 -48.6,113.8 -93.4,165.3c-75.2,86.5 -169.5,154.2 -185.6,156.3c-15.9,2.1 -107.4,-64.8 -181.6,-150.4c-46.3,-53.4 -86.1,-114.5 -96.7,-171.9c-1.8,-9.4 -2.8,-19.1 -2.8,-28.9c0,-41.6 16.9,-79.3 44.3,-106.5c27.4,-27.3 65.2,-44.1 107,-44.1c53.7,0 100.9,27.9 127.8,69.9c0.8,1.3 1.6,2.6 2.4,3.9c0.8,-1.3 1.6,-2.6 2.4,-3.9C541.1,288.2 588.3,260.3 642.1,260.3z")
    }

    /**
     * Returns the same cached Path instance on every call, so anything that changes it changes it
     * for all later callers.
     */
    override fun getBorderPath() = heartPath
}
