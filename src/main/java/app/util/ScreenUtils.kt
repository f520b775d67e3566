package app.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Screen size and status bar helpers. Sizes come from the display metrics of the given context, or
 * of the system resources when none is given.
 */
object ScreenUtils {

    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun screenWidth(): Int = getScreenWidth()

    fun screenWidth(context: Context): Int = getScreenWidth(context)

    fun width(): Int = getScreenWidth()

    fun getWidth(context: Context): Int = getScreenWidth(context)

    fun getStatusBarHeight(): Int = StatusBarUtil.getStatusBarHeight()

    fun dp2px(dp: Float): Int = DensityUtils.dp2px(dp)

    /** Lets the content draw behind a transparent status bar. */
    fun setTranslucentStatusBar(activity: Activity) {
        setStatusBar(activity, Color.TRANSPARENT)
    }

    /** Draws the content behind the status bar and paints the bar with [color]. */
    fun setStatusBar(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = color
    }

    /**
     * [fullScreen] lays the content out behind the status bar; [darkText] asks for dark status bar
     * icons (for a light background).
     */
    fun setStatusBarStyle(window: Window, fullScreen: Boolean, darkText: Boolean) {
        var flags = window.decorView.systemUiVisibility
        flags = if (fullScreen) {
            flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else {
            flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
        }
        flags = if (darkText) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        window.decorView.systemUiVisibility = flags
    }
}
