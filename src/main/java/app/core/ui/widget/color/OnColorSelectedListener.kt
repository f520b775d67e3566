package app.core.ui.widget.color

import android.view.View

/**
 * A colour of a colour group was tapped: the tapped view, its index in the group, the colour
 * string and the group's id.
 */
interface OnColorSelectedListener {
    fun onColorSelected(view: View, index: Int, color: String, groupId: String)
}
