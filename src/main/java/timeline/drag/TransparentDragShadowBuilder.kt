/*
 * Drag shadow that shows nothing: the shadow is 1×1 px, its canvas is cleared to transparent, and
 * the touch point is at its top-left corner.
 */
package timeline.drag

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PorterDuff
import android.view.View

/**
 * 拖拽后看不到Shadow
 */
class TransparentDragShadowBuilder(view: View) : View.DragShadowBuilder(view) {
    override fun onDrawShadow(canvas: Canvas) {
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
    }

    override fun onProvideShadowMetrics(shadowSize: Point, shadowTouchPoint: Point) {
        shadowSize.set(1, 1)
        shadowTouchPoint.set(0, 0)
    }

    companion object
}
