/*
 * Describes a bottom fragment by its class, which may be null, a show flag and an argument Bundle.
 */
package app.edit.state

import android.os.Bundle
import androidx.fragment.app.Fragment

data class BottomFragmentState(
    val fragmentClass: Class<out Fragment>? = null,
    val isShow: Boolean = false,
    val arguments: Bundle = Bundle()
)
