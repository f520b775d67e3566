/*
 * Callback for a tapped transition icon, with its view, position and data.
 */
package app.edit.player.mapping

import android.view.View

interface TransitionItemListener {
    fun onItemClick(view: View, position: Int, data: TransitionIconData)
}
