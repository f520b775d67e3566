/*
 * Tags each resumed fragment that provides a page, has a view and has a non-empty page id as a
 * page view through ElementReporter.
 */
package app.report7

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.page.PageSource
import com.tencent.logger.Logger

/**
 * 处理页面创建流程
 */
class FragmentLifecycleReporter : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        Logger.i(
            TAG,
            "[onFragmentResumed] ${f.let { "Fragment=$it" }}"
        )

        val view: View? = f.view
        // This runs on every resume, so a fragment returning to the foreground is tagged again
        // with its current page id and params.
        if (view != null && f is PageSource) {
            if (f.getPageId().isNotEmpty()) {
                ElementReporter.reportPageView(view, f.getPageId(), f.getPageParams())
            }
        }
    }

    companion object {
        private const val TAG = "DTReportFragmentLifecycleCallbacks"
    }
}
