/*
 * Carries a non-null Fragment class as its sole FragmentAction payload.
 */
package app.edit.action3

import androidx.fragment.app.Fragment

data class CloseTopDetailAction(val fragmentClass: Class<out Fragment>) : FragmentAction
