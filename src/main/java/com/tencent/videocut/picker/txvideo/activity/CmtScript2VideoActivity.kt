/*
 * Hosts CmtScript2VideoFragment as the routed page cmt_script_2_video on a black-themed activity.
 * onCreate inflates the view binding, sets it as content and then places the fragment into
 * fragment_container. Finishing plays the right_out exit animation, and touch and configuration
 * events are also passed to ClickReporter.
 */
package com.tencent.videocut.picker.txvideo.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import com.tencent.tav.router.annotation.Page
import com.tencent.videocut.base.activity.BaseBlackThemeActivity
import com.tencent.videocut.picker.txvideo.fragment.CmtScript2VideoFragment
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.databinding.ActivityCmtScript2VideoBinding
import com.tencent.report.sdk.event.collect.ClickReporter

@Page(hostAndPath = "cmt_script_2_video")
class CmtScript2VideoActivity : BaseBlackThemeActivity() {

    /**
     * Built once on first use, without arguments, and reused by showFragment.
     */
    private val fragment by lazy {
        CmtScript2VideoFragment()
    }

    private fun showFragment() {
        supportFragmentManager.beginTransaction().run {
            replace(R.id.fragment_container, fragment)
            commit()
        }
    }


    override fun finish() {
        super.finish()
        // Runs after super.finish, giving no enter animation and R.anim.right_out for the page
        // that leaves.
        overridePendingTransition(0, R.anim.right_out)
    }

    override fun onBackPressed() {
        // finish runs first so the custom exit transition is set before the default back handling.
        finish()
        super.onBackPressed()
    }


    private lateinit var binding: ActivityCmtScript2VideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set as content before showFragment, because fragment_container is
        // part of this layout.
        binding = ActivityCmtScript2VideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showFragment()
    }

    /**
     * 触摸事件分发前后各通知一次上报模块
     */
    override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
        ClickReporter.getInstance().onActivityDispatchTouchEvent(this, motionEvent, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(motionEvent)
        // The second report carries whether the view hierarchy consumed the event.
        ClickReporter.getInstance().onActivityDispatchTouchEvent(this, motionEvent, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickReporter.getInstance().onActivityConfigurationChanged(this, newConfig)
    }
}
