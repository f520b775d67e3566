/*
 * Carries a Fragment class and arguments, a new empty Bundle by default.
 */
package app.edit.action3

import android.os.Bundle
import androidx.fragment.app.Fragment

data class OpenDialogDetailAction(val fragmentClass: Class<out Fragment>, val arguments: Bundle = Bundle()) : ViewActionMarker
