/*
 * Hosts PersonalCenterFragment as the router page "personal_home" and passes every touch and
 * configuration change to ClickTracker.
 */
package com.tencent.videocut.module.personal

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import video.report.api.ClickTracker
import com.tencent.tav.router.annotation.Page
import app.personal.binding.PersonalTestBinding as ActivityPersonalTestBinding

@Page(hostAndPath = "personal_home")
class PersonalTestActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPersonalTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showPersonalFragment()
    }

    /**
     * Reuses a fragment already found under the tag, for example after the activity is recreated,
     * instead of creating a second one.
     */
    private fun showPersonalFragment() {
        val fragment =
            supportFragmentManager.findFragmentByTag("PersonalCenterFragment") as PersonalCenterFragment?
                ?: PersonalCenterFragment()
        supportFragmentManager.beginTransaction().replace(
            R.id.fl_personal_container,
            fragment,
            "PersonalCenterFragment"
        ).commit()
    }

    /**
     * The tracker is called before dispatch and again after it, and the second call gets whether
     * the event was consumed.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, false, true)
        val rst = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onDispatchTouchEvent(this, ev, rst, false)
        return rst
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onConfigurationChanged(this, newConfig)
    }
}
