/*
 * Turns on left-edge swipe-back for every activity created after init, except the listed classes.
 * A lifecycle monitor sets up a swipe layout when each activity is created and drops its helper
 * when the activity is destroyed. Helpers are kept in a concurrent map keyed by class name and
 * hash code. getSwipeHelper reads that map, so it returns null for excluded activities, for
 * destroyed ones, and for any whose layout was missing after setup.
 */
package com.tencent.libui.swipeback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.swipeback.helper.SwipeBackHelper2
import java.util.concurrent.ConcurrentHashMap
import me.imid.swipebacklayout.lib.SwipeBackLayout

/**
 * 全局 滑动返回
 */
object GlobalSwipeBack {
    /**
     * Classes that get no swipe-back. A null list excludes none.
     */
    private var activityClasses: List<Class<out Activity>>? = null
    private val swipeMonitor by lazy {
        ActivityMonitor()
    }
    /**
     * An entry is added on creation and removed on destruction, so it lasts only as long as its
     * activity.
     */
    private val swipeHelpers by lazy {
        ConcurrentHashMap<String, SwipeBackHelper>()
    }

    /**
     * 初始化
     */
    fun init(app: Application, activitys: List<Class<out Activity>>?) {
        activityClasses = activitys
        // Activity 监听
        app.unregisterActivityLifecycleCallbacks(swipeMonitor)
        app.registerActivityLifecycleCallbacks(swipeMonitor)
    }

    class ActivityMonitor : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity?) {
        }

        override fun onActivityStarted(activity: Activity?) {
        }

        override fun onActivityDestroyed(activity: Activity?) {
            activity?.let {
                swipeHelpers.remove(activityKey(it))
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        }

        override fun onActivityStopped(activity: Activity?) {
        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
            activity?.let {
                if (isExcluded(it)) return
                enableSwipeBack(it)
            }
        }

        override fun onActivityResumed(activity: Activity?) {
        }
    }

    /**
     * 开启滑动返回
     */
    private fun enableSwipeBack(activity: Activity) {
        val swipeBackHelper2 = SwipeBackHelper2(activity)
        swipeBackHelper2.setupSwipeLayout()
        swipeBackHelper2.attachSwipeLayout()
        // The helper is stored only when a layout exists after setup and attach.
        swipeBackHelper2.getSwipeBackLayout()?.let {
            it.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT)
            swipeHelpers[activityKey(activity)] = SwipeBackHelper(it)
        }
    }

    // 判断类是否为数组中的类
    private fun isExcluded(activity: Activity): Boolean {
        // contains compares classes by equality, so a subclass of a listed class is not excluded.
        return activityClasses?.contains(activity.javaClass) ?: false
    }

    private fun activityKey(activity: Activity): String {
        // For example, a MainActivity with hash 1234 gives "…MainActivity_1234". This lets
        // instances of one class with different hash codes hold separate entries.
        return "${activity.javaClass.name}_${activity.hashCode()}"
    }

    fun getSwipeHelper(activity: Activity): SwipeBackHelper? {
        return swipeHelpers[activityKey(activity)]
    }
}
