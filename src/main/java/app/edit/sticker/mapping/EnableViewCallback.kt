/*
 * Animation listener that re-enables the view when its animation ends.
 */
package app.edit.sticker.mapping

import android.view.View

class EnableViewCallback :
    TrackAnimationListener {
    override fun onAnimationEnd(view: View) {
        view.isEnabled = true
    }
}
