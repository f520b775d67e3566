/*
 * Same shape as BottomFragmentState; each instance built without arguments gets its own fresh
 * Bundle.
 */
package app.edit.state

import android.os.Bundle
import androidx.fragment.app.Fragment

data class DialogFragmentState(
    val fragmentClass: Class<out Fragment>? = null,
    val isShow: Boolean = false,
    val arguments: Bundle = Bundle()
)
