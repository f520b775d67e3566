/*
 * View action naming a fragment class; each instance gets a new empty bundle by default.
 */
package app.edit.action3

import android.os.Bundle
import androidx.fragment.app.Fragment

data class OpenTopDetailAction(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle = Bundle()
) : ViewActionMarker
