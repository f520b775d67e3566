/*
 * Reports whether an Activity shows a navigation bar, using a different test for each API level
 * range. It also reads the system's navigation bar height in pixels.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.ViewGroup

object NavBarUtils {

    /**
     * check current Activity has navigation bar.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun hasNavigationBar(context: Context): Boolean {
        if (context !is Activity) {
            return false
        }
        val activity: Activity = context as Activity
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21+, a bar is present when a decor view child that has an id (not -1) has the
            // resource entry name navigationBarBackground.
            val content = activity.window.decorView as ViewGroup
            var resName: String?
            for (i in 0 until content.childCount) {
                val id = content.getChildAt(i).context.packageName
                if (content.getChildAt(i).id != -1) {
                    resName = activity.resources.getResourceEntryName(content.getChildAt(i).id)
                    if ("navigationBarBackground" == resName) {
                        return true
                    }
                }
            }
            return false
        } else if (Build.VERSION.SDK_INT >= 17) {
            val display = activity.windowManager.defaultDisplay
            val size = Point()
            val realSize = Point()
            display.getSize(size)
            display.getRealSize(realSize)
            // On API 17–20, a bar is inferred when the full display height differs from the usable
            // height.
            return realSize.y != size.y
        } else {
            val hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey()
            val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
            // Below API 17, a hardware menu or back key means there is no bar; otherwise control
            // falls through to true.
            if (hasMenuKey || hasBackKey) {
                return false
            }
        }
        return true
    }

    /**
     * get NavigationBar height(backButton,recentButton height)
     */
    fun getNavigationBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        // Looks up the framework dimen by name. The height is returned whether or not a bar is
        // shown, so pair it with hasNavigationBar.
        val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

}
