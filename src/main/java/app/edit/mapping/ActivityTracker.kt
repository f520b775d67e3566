/*
 * Keeps a process-wide list of weak references to activities that implement TrackedActivity,
 * filled from the lifecycle callbacks' onActivityCreated. The other lifecycle hooks and
 * bindExportManager have empty bodies. The editor and exitCallback fields each hold at most one
 * listener.
 */
package app.edit.mapping

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.videocut.base.edit.export.ExportManager
import java.lang.ref.WeakReference

object ActivityTracker {
    /**
     * Weak references let tracked activities be garbage collected. This object never removes
     * entries, so cleared references stay in the list and readers must null-check get().
     */
    val activities = mutableListOf<WeakReference<Activity>>()
    var editor: EditorCallback? = null
    var exitCallback: DismissCallback? = null

    /**
     * Registered by VideoCutApplication.onCreate, so every tracked activity is recorded as it is
     * created.
     */
    val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
                // Activities without the TrackedActivity marker are skipped, and a null activity
                // also fails this check.
                if (activity is TrackedActivity) {
                    activity.let { trackActivity(it) }
                }
            }

            override fun onActivityStarted(activity: Activity?) {
            }

            override fun onActivityResumed(activity: Activity?) {
            }

            override fun onActivityPaused(activity: Activity?) {
            }

            override fun onActivityStopped(activity: Activity?) {
            }

            override fun onActivityDestroyed(activity: Activity?) {
            }

            override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
            }
        }

    fun bindExportManager(exportManager: ExportManager) {
    }

    /**
     * Nothing here checks for duplicates, so tracking the same activity twice adds two entries.
     */
    fun trackActivity(activity: Activity) {
        activities.add(WeakReference(activity))
    }


    /**
     * Marker interface with no members; implementing it opts an activity into tracking when it is
     * created.
     */
    interface TrackedActivity
}
