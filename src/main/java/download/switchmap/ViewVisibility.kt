/*
 * Turns a Boolean into a View visibility constant for layouts.
 */
package download.switchmap

import android.view.View

fun Boolean.toVisibility(): Int {
    return if (this) {
        View.VISIBLE
    } else {
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        View.GONE
    }
}
