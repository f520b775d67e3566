/*
 * Controls the status bar: its cached height, a transparent background and dark icons.
 * setDarkStatusBar makes the bar transparent and, when asked, switches the icons to dark through
 * the standard flag and the MIUI and Meizu hidden hooks. It then makes the content's direct view
 * groups fit system windows, since the layout now draws under the bar. The vendor hooks use
 * reflection and swallow every failure, so where a field or method is absent they change nothing.
 */
package app.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object StatusBarUtil {
    private var statusBarHeight = -1

    fun getStatusBarHeight(): Int {
        // -1 marks a value not yet read; a failed lookup leaves it in place, so this call returns
        // -1 and the next call retries.
        if (statusBarHeight == -1) {
            try {
                val id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(id)
            } catch (e: NullPointerException) {
                Log.e("StatusBarUtil", "NullPointerException:" + e.message)
            } catch (e: Resources.NotFoundException) {
                Log.e("StatusBarUtil", "NotFoundException:" + e.message)
            }
        }
        return statusBarHeight
    }



    // Meizu exposes its dark status bar icon flag only through hidden LayoutParams fields.
    fun setMeizuDarkMode(activity: Activity, isDarkFont: Boolean) {
        try {
            val lp = activity.window.attributes
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            val value = darkFlag.getInt(null)
            var flag = meizuFlags.getInt(lp)
            flag = if (isDarkFont) {
                flag or value
            } else {
                // Example: with the flag bit 0b0001, 0b0100 becomes 0b0101 for dark, and clearing
                // turns 0b0101 back into 0b0100.
                value.inv() and flag
            }
            meizuFlags.setInt(lp, flag)
            // Reassigning attributes is what makes the window apply the edited params.
            activity.window.attributes = lp
        } catch (e: Exception) {
        }
    }

    fun setDarkStatusBar(activity: Activity, dark: Boolean) {
        setTransparentStatusBar(activity, dark)
        adjustContentPadding(activity)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private fun setTransparentStatusBar(activity: Activity, statusBarFontDark: Boolean) {
        activity.window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        )
        // Drawing system bar backgrounds, with translucency off, lets the statusBarColor set below
        // take effect.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // A false value leaves any earlier dark-icon setting in place.
        if (statusBarFontDark) {
            setLightStatusBarMode(activity)
        }
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    @TargetApi(Build.VERSION_CODES.M)
    fun setLightStatusBarMode(activity: Activity) {
        setMiuiDarkMode(activity, true)
        setMeizuDarkMode(activity, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            // This assignment replaces all earlier visibility flags; LAYOUT_FULLSCREEN lets
            // content draw under the bar.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    // MIUI sets the dark status bar mode through the hidden Window.setExtraFlags method.
    @SuppressLint("PrivateApi")
    private fun setMiuiDarkMode(activity: Activity, darkMode: Boolean) {
        val window = activity.window
        val cls: Class<*> = window.javaClass
        try {
            val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams)
            val extraFlagField = cls.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            // setExtraFlags takes a value and a mask, so passing the flag as the mask sets it, or
            // clears it when the value is 0.
            extraFlagField.invoke(window, if (darkMode) darkModeFlag else 0, darkModeFlag)
        } catch (e: Exception) {
        }
    }

    private fun adjustContentPadding(activity: Activity) {
        val rootView = activity.findViewById<ViewGroup>(android.R.id.content)
        val childCount = rootView.childCount
        for (i in 0 until childCount) {
            val view = rootView.getChildAt(i)
            if (view is ViewGroup) {
                // Only direct ViewGroup children get the inset padding, and clipToPadding keeps
                // their children out of it.
                view.fitsSystemWindows = true
                view.clipToPadding = true
            }
        }
    }
}
