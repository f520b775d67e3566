/*
 * Empty router page for scheme_back that finishes itself in onCreate, so it never stays on screen;
 * while it exists it still forwards touch events and configuration changes to ClickReporter.
 */
package com.tencent.videocut.scheme

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.tencent.tav.router.annotation.Page

import com.tencent.report.sdk.event.collect.ClickReporter

/**
 * scheme返回跳转的空页面
 *
 */
@Page(hostAndPath = "scheme_back")
class SchemeBackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is reported twice, before dispatch with a false result and after dispatch
        // with the real result, so the reporter sees the event on both sides of the view
        // hierarchy's handling.
        ClickReporter.getInstance().onActivityDispatchTouchEvent(this, ev, false, true)
        val ret = super.dispatchTouchEvent(ev)
        ClickReporter.getInstance().onActivityDispatchTouchEvent(this, ev, ret, false)
        return ret
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickReporter.getInstance().onActivityConfigurationChanged(this, newConfig)
    }
}
