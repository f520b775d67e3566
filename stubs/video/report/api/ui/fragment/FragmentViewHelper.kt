// Stand-in for the analytics SDK's fragment view hook: takes a fragment's root view and reports nothing.
package video.report.api.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The SDK would mark the view as the root of the fragment's page; with no SDK there is nothing to
 * mark.
 */
object FragmentViewHelper {
    fun attach(fragment: Any, view: View?) {}
}

/** The same hook called from inside a fragment. */
fun Fragment.attach(view: View?) = FragmentViewHelper.attach(this, view)
