/*
 * Carries an optional Fragment class, null unless the caller passes one.
 */
package app.edit.action3

import androidx.fragment.app.Fragment

data class AnimClosePanelAction(
    val fragmentClass: Class<out Fragment>? = null
) : EditAction2
