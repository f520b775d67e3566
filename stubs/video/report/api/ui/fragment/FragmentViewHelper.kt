// Stand-in for the analytics SDK's fragment view hook: takes a fragment's root view and reports nothing.
package video.report.api.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The SDK would mark the view as the root of the fragment's page; with no SDK there is nothing to
 * mark. Its callers use several names for the one call.
 */
object FragmentViewHelper {
    fun attach(fragment: Any, view: View?) {}

    fun bindView(fragment: Any, view: View?) {}

    fun bindRootView(fragment: Any, view: View?) {}

    fun bind(fragment: Any, view: View?) {}

    fun attachView(fragment: Any, view: View?) {}

    fun attachRootView(fragment: Any, view: View?) {}

    fun setupRootView(fragment: Any, view: View?) {}

    fun trackFragmentView(fragment: Any, view: View?) {}

    fun setup(fragment: Any, view: View?) {}

    fun bindFragmentView(fragment: Any, view: View?) {}

    fun attachTo(fragment: Any, view: View?) {}

    fun attachReport(fragment: Any, view: View?) {}

    fun attachDialogFragment(fragment: Any, view: View?) {}

    fun addContentViewWithClip(fragment: Any, view: View?) {}
}

/** The same hook called from inside a fragment. */
fun Fragment.attach(view: View?) = FragmentViewHelper.attach(this, view)
