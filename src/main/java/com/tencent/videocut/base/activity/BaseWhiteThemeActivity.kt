/*
 * Same as the black base activity, except that the fallback theme attribute is the white default.
 * It applies the theme before creation and reports touches and configuration changes to
 * ClickTracker.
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

open class BaseWhiteThemeActivity @JvmOverloads constructor(
    @LayoutRes contentLayoutId: Int = 0
): AppCompatActivity(contentLayoutId){

    /**
     * The theme must be set before super.onCreate inflates the layout; an id of -1 from
     * AppConfigStore selects the white default attribute.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if(AppConfigStore.getThemeResId() != -1) {
            setTheme(AppConfigStore.getThemeResId())
        }else {
            setTheme(ThemeUtil.getThemeAttrResourceId(R.attr.tavcut_TavCutDefaultWhiteTheme, this))
        }
        super.onCreate(savedInstanceState)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The first call passes false as the result because dispatch has not happened yet; the
        // second passes the real result.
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
