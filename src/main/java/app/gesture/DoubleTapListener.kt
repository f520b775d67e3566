/*
 * Callback that receives the double-tapped view and returns whether it handled the tap.
 */
package app.gesture

import android.view.View

interface DoubleTapListener {
    fun onDoubleTap(view: View): Boolean
}
