/*
 * Turns feedback reporting off when the app has no resumed activity, and back on when an activity
 * resumes, but only if reporting was on when it was turned off. Resumed activities sit in a map
 * keyed by hashCode that holds weak references. The pause callback removes its entry before
 * checking whether the map is empty. The resume callback adds its entry before that check.
 */
package com.tencent.videocut.module.feedback.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tencent.videocut.module.feedback.FeedbackManager
import java.lang.ref.WeakReference

/**
 * 反馈Activity的生命周期回调
 */
class FeedbackActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    private val resumedActivities by lazy {
        mutableMapOf<Int, WeakReference<Activity>>()
    }

    private var savedFeedbackState: Boolean? = null

    override fun onActivityPaused(activity: Activity?) {
        activity?.let {
            resumedActivities.remove(activity.hashCode())
        }
        pauseFeedback()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity?) {
        activity?.let {
            resumedActivities[activity.hashCode()] = WeakReference(it)
        }
        resumeFeedback()
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
    }

    private fun resumeFeedback() {
        if (resumedActivities.isEmpty()) return
        if (savedFeedbackState == true) {
            FeedbackManager.instance.setReportEnabled(true)
        }
    }

    private fun pauseFeedback() {
        if (resumedActivities.isNotEmpty()) return
        // This state is captured before reporting is disabled so that resumeFeedback can restore
        // it. It stays null until every activity has paused once, so nothing is re-enabled before
        // that.
        savedFeedbackState = FeedbackManager.instance.isFeedbackEnabled()
        FeedbackManager.instance.setReportEnabled(false)
    }
}
