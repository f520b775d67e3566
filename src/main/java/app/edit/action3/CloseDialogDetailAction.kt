/*
 * Carries a required Fragment class as its only FragmentAction payload.
 */
package app.edit.action3

import androidx.fragment.app.Fragment

data class CloseDialogDetailAction(val fragmentClass: Class<out Fragment>) : FragmentAction
