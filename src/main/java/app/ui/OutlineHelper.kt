/*
 * Clips a view to a rounded rectangle. The provider reads the view's width and height each time
 * the outline is requested, so the corners follow later size changes.
 */
package app.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object OutlineHelper {
    fun setRoundedOutline(view: View, radius: Float) {
        view.setClipToOutline(true)
        view.outlineProvider = RoundRectOutlineProvider(radius)
    }

    private class RoundRectOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
