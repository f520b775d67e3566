/*
 * An activity reached through the router at shareResult that shows a share success toast and
 * closes itself at once. onCreate injects the two extras and shows the toast only when
 * share_come_back_from is present. It calls finish in the same pass, so no content view is ever
 * set. Touch events and configuration changes are forwarded to ClickTracker.
 */
package com.tencent.videocut.module.edit.main

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import video.report.api.ClickTracker
import app.ui.ToastUtils
import app.common.video.module.edit.R
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.annotation.RouterParam
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.share.model.ShareType

@Page(hostAndPath = "shareResult")
class HandleShareResultActivity : AppCompatActivity() {

    @RouterParam(key = "share_come_back_from")
    @JvmField
    var shareComeBackFrom: String? = null

    @RouterParam(key = "share_tyoe_key")
    @JvmField
    var shareType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)

        // valueOf throws IllegalArgumentException for a name that matches no ShareType constant,
        // which would stop onCreate before finish runs.
        shareType?.let {
            ShareType.valueOf(it)
        }

        shareComeBackFrom?.let { fromAppName ->
            Router.getAppContext()?.let {
                ToastUtils.showToast(
                    it,
                    it.getString(R.string.video_share_success, fromAppName)
                )
            }
        }

        finish()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Tracked both before and after dispatch; the second call carries the handled result.
        ClickTracker.getInstance().trackTouchEvent(this, ev, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackTouchEvent(this, ev, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackConfigurationChanged(this, newConfig)
    }
}
