/*
 * Hooks activity creation to tag page-providing activities and to watch their fragments; every
 * other lifecycle callback does nothing.
 */
package app.report7

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.page.PageSource
import com.tencent.logger.Logger

/**
 * 处理页面创建流程
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        Logger.i(
            TAG,
            "[onActivityCreated] activity=$activity"
        )

        if (activity is PageSource) {
            // The page id and params are read once, at creation, so later changes to them are not
            // picked up here.
            ElementReporter.reportPage(activity, activity.getPageId(), activity.getPageParams())
        }

        if (activity is FragmentActivity) {
            // Each FragmentActivity gets its own FragmentLifecycleReporter, and passing true makes
            // it also receive events from nested child fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                FragmentLifecycleReporter(),
                true
            )
        }
    }

    override fun onActivityDestroyed(activity: Activity?) {}
    override fun onActivityPaused(activity: Activity?) {}
    override fun onActivityResumed(activity: Activity?) {}
    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {}
    override fun onActivityStarted(activity: Activity?) {}
    override fun onActivityStopped(activity: Activity?) {}

    companion object {
        private const val TAG = "DTReportActivityLifecycleCallbacks"
    }
}
