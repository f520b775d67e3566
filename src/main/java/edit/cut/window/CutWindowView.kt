/*
 * Sets out what a cut window view must support: touch and animation state, rect and size updates,
 * aspect-ratio moving and visibility. Only setGridType has a default body.
 */
package edit.cut.window

import android.graphics.RectF
import com.tencent.videocut.base.edit.cut.view.util.Rectangle
import com.tencent.videocut.base.edit.cut.view.window.GridType

interface CutWindowView {
    fun isAnimating(): Boolean

    fun getIsTouching(): Boolean

    fun updateRect(rectF: RectF, rectangle: Rectangle, rectF2: RectF)

    fun setSize(windowWidth: Int, windowHeight: Int, ratioTranslate: Float)

    //设置网格样式，默认不处理
    fun setGridType(type: GridType) {}

    fun setAspectRatioMoving(isAspectRatioMoving: Boolean)

    fun setVisibility(visible: Boolean)
}
