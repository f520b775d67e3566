/*
 * Two helpers for guide overlays. One inflates a step's content view and gives it MaskView layout
 * params built from the GuideContent's target id, gravity, anchor position and fit mode. The other
 * returns a view's bounds in window coordinates, shifted back by an offset.
 */
package app.guide.api

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.guide.MaskView

fun inflateContent(inflater: LayoutInflater, guideContentComponent: GuideContent): View {
    val view = guideContentComponent.inflateContent(inflater)
    val stepLayoutParams = MaskView.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    stepLayoutParams.setTargetId(guideContentComponent.getTargetId())
    stepLayoutParams.setGravity(guideContentComponent.getGravity())
    stepLayoutParams.setAnchorPosition(guideContentComponent.getAnchorPosition())
    stepLayoutParams.setFitMode(guideContentComponent.getFitMode())
    view.layoutParams = stepLayoutParams
    return view
}

/**
 * The width and height come from the measured size, so the view must already be measured. Example:
 * a view at (100, 200) measuring 50x40, with offset (0, 24), gives (100, 200, 150, 240) shifted to
 * (100, 176, 150, 216).
 */
fun getViewRect(view: View, offsetX: Int, offsetY: Int): Rect {
    val position = IntArray(2)
    view.getLocationInWindow(position)
    val rect = Rect().apply {
        set(
            position[0], position[1],
            position[0] + view.measuredWidth,
            position[1] + view.measuredHeight
        )
    }
    rect.offset(-offsetX, -offsetY)
    return rect
}
