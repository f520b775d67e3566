/*
 * Holds the fragment class to show on top, its show and animated-close flags, and its arguments
 * Bundle.
 */
package app.edit.state

import android.os.Bundle
import androidx.fragment.app.Fragment

data class TopFragmentState(
    val fragmentClass: Class<out Fragment>? = null,
    val isShow: Boolean = false,
    val animClose: Boolean = false,
    val arguments: Bundle = Bundle()
)
