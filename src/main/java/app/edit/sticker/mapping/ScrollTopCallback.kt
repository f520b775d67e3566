/*
 * No-op listener that TrackDropHelper passes to the vertical scroll-to-row animation.
 */
package app.edit.sticker.mapping

import android.view.View

class ScrollTopCallback :
    TrackAnimationListener {
    override fun onAnimationEnd(view: View) {
    }
}
