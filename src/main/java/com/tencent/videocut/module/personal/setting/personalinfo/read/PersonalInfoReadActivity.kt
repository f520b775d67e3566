/*
 * Shows a personal-info screen whose pages are fragments swapped into one container. onCreate
 * inflates the binding, sets it as the content view and starts observing the `fragments` LiveData
 * of `FragmentRouteViewModel`. Each emitted Fragment class replaces the current page and is added
 * to the back stack. Every touch is reported to `ClickTracker` twice, before and after normal
 * dispatch, and configuration changes are forwarded to it as well.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import video.report.api.ClickTracker
import com.tencent.tav.router.annotation.Page
import com.tencent.videocut.module.personal.R
import app.personal.binding.PersonalInfoReadBinding as ActivityPersonalInfoReadBinding
import app.fragment.FragmentRouteViewModel

@Page(hostAndPath = "personal_info_read")
class PersonalInfoReadActivity : AppCompatActivity() {
    /**
     * Obtained with `viewModels()`, so it is scoped to this activity and survives configuration
     * changes.
     */
    internal val viewModel: FragmentRouteViewModel by viewModels()

    internal lateinit var viewBinding: ActivityPersonalInfoReadBinding

    // Each requested page slides in and is kept on the back stack.
    private fun observePage() {
        viewModel.fragments.observe(this, Observer<Class<out Fragment>> {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                R.anim.fragment_right_to_left_in,
                R.anim.fragment_right_to_left_out,
                R.anim.fragment_left_to_right_in,
                R.anim.fragment_left_to_right_out
            )
            // Passing the class with null arguments lets the FragmentManager create the fragment
            // instance itself.
            transaction.replace(R.id.content_container, it, null)
            // The last two animations passed above run when this entry is popped, sliding the
            // previous page back in.
            transaction.addToBackStack(null)
            transaction.commit()
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPersonalInfoReadBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Observation starts after setContentView, because the replace targets a container that
        // exists only once the layout is inflated.
        observePage()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The first call passes false as the handled flag and true to mark it as the pre-dispatch
        // report; the second call carries the real result.
        ClickTracker.getInstance().onActivityPointerInvoke(this, ev, false, true)
        val ret = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().onActivityPointerInvoke(this, ev, ret, false)
        return ret
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onActivityResume(this, newConfig)
    }
}
