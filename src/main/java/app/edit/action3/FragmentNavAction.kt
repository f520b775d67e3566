/*
 * Open FragmentAction holding a Fragment class; the shown subclasses pass their own class upward.
 */
package app.edit.action3

import androidx.fragment.app.Fragment

open class FragmentNavAction(
    val fragmentClass: Class<out Fragment>,
) : FragmentAction
