/*
 * Callback for a background icon click, where the item may be null.
 */
package app.background.adapter

import app.background.model.BackgroundIconItem

interface OnIconClickListener {
    fun onIconClick(item: BackgroundIconItem?)
}
