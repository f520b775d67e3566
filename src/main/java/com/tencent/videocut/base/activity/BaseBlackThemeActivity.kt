/*
 * Base activity that applies a theme before creation and reports touches and configuration changes
 * to ClickTracker. It uses the theme id from AppConfigStore, or the black default theme attribute
 * when that id is -1.
 */
package com.tencent.videocut.base.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppConfigStore
import lib.core.app.base.theme.R
import app.util.ThemeUtil
import video.report.api.ClickTracker

open class BaseBlackThemeActivity @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
) : AppCompatActivity(contentLayoutId) {

    /**
     * setTheme must come before super.onCreate, which inflates contentLayoutId when it is
     * non-zero; setting it later would leave those views on the previous theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (AppConfigStore.getThemeResId() != -1) {
            setTheme(
                AppConfigStore.getThemeResId()
            )
        } else {
            val themeResId: Int = ThemeUtil.getThemeAttrResourceId(R.attr.tavcut_TavCutDefaultBlackTheme, this)
            setTheme(themeResId)
        }
        super.onCreate(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Tracked both before and after dispatch, so ClickTracker sees the event and then whether
        // the hierarchy consumed it.
        ClickTracker.get().trackTouch(this, ev, false, true)
        val result = super.dispatchTouchEvent(ev)
        ClickTracker.get().trackTouch(this, ev, result, false)
        return result
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.get().trackConfigurationChanged(this, newConfig)
    }
}
