/*
 * No-op listener that TrackDropHelper passes to the horizontal scroll-to-start animation.
 */
package app.edit.sticker.mapping

import android.view.View

class ScrollStartCallback :
    TrackAnimationListener {
    override fun onAnimationEnd(view: View) {
    }
}
