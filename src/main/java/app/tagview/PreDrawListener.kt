/*
 * Keeps a shown PopupWindow pinned to its anchor by calling update with fixed offsets before each
 * draw of the anchor's view tree. Returning true lets every draw proceed.
 */
package app.tagview

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow

internal class PreDrawListener(
    private val window: PopupWindow,
    private val anchor: View,
    private val x: Int,
    private val y: Int,
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (window.isShowing)
            // MATCH_PARENT is -1, which PopupWindow.update treats as keeping the current width and
            // height.
            window.update(anchor, x, y, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return true
    }
}
