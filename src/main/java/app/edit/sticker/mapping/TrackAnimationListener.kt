package app.edit.sticker.mapping

import android.view.View

/**
 * Told when a track view's animation (adding, removing, switching or scrolling a track) has
 * ended, so the view can be enabled or removed.
 */
interface TrackAnimationListener {
    fun onAnimationEnd(view: View)
}
