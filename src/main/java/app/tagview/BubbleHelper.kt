/*
 * Places bubble views and popups against a SeekBar thumb or an anchor view. showBubble shows a
 * PopupWindow centered over the anchor and registers a pre-draw listener that reapplies the same
 * offsets every frame. hideBubble removes the listener, and it removes only the most recently
 * stored one. layoutBubbles moves views in the same layout so each one is centered on the thumb.
 */
package app.tagview

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.SeekBar

internal object BubbleHelper {
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    private fun computeThumbX(seekbar: SeekBar, bubbleWidth: Int): Int {
        val bounds: Rect = seekbar.thumb.bounds

        // Example: seekbar left 10, paddingStart 16, thumb bounds.left 100, bubble width 40 gives
        // 10 + 16 + 100 - 20 = 106.
        return seekbar.left + seekbar.paddingStart + bounds.left - (bubbleWidth / 2)
    }

    private fun getBubbleX(seekbar: SeekBar, bubble: View): Int {
        val bubbleWidth: Int = bubble.measuredWidth
        return computeThumbX(seekbar, bubbleWidth)
    }

    fun showBubble(popupWindow: PopupWindow, anchor: View) {
        // Measures only when no height is known yet, so the offsets below use real sizes.
        if (popupWindow.contentView.measuredHeight == 0) {
            popupWindow.contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
        }

        // x centers the popup on the anchor, e.g. anchor 200 and content 80 give 60. The negative
        // y shifts it up by its own height from the anchor's bottom edge.
        val x: Int = (anchor.width - popupWindow.contentView.measuredWidth) / 2
        val y: Int = -1 * popupWindow.contentView.measuredHeight
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(anchor, x, y, Gravity.NO_GRAVITY)
            popupWindow.contentView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED,
            )

            preDrawListener = PreDrawListener(popupWindow, anchor, x, y).also {
                anchor.viewTreeObserver.addOnPreDrawListener(it)
            }
        }
    }

    fun hideBubble(anchor: View) {
        anchor.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        preDrawListener = null
    }

    /**
     * Only bubbles with MarginLayoutParams are moved. A bubble that is not yet measured has width
     * 0, so its start edge lands on the thumb position.
     */
    fun layoutBubbles(seekbar: SeekBar, vararg bubbles: View) {
        bubbles.forEach { bubble ->
            getBubbleX(seekbar, bubble).let { x ->
                bubble.layoutParams?.let { lp ->
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.marginStart = x
                        bubble.layoutParams = lp
                    }
                }
            }
        }
    }
}
