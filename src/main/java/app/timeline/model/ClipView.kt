/*
 * Contract for a clip view that attaches to a parent, toggles selection and takes a listener.
 */
package app.timeline.model

import android.view.ViewGroup

interface ClipView {
    fun attachTo(parent: ViewGroup)
    fun setSelected(isSelected: Boolean)
    fun setListener(listener: ClipListener)
}
