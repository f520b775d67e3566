/*
 * OpenDetailAction naming a Fragment class and its arguments; each instance gets a fresh empty
 * Bundle by default.
 */
package app.edit.action3

import android.os.Bundle
import androidx.fragment.app.Fragment

data class OpenBottomDetailAction(
    val fragmentClass: Class<out Fragment>,
    val arguments: Bundle = Bundle(),
) : OpenDetailAction
