/*
 * Shows a static screen whose only behaviour is the back button. The layout supplies all the
 * content, so nothing is bound beyond the binding itself.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read.fragment

import android.os.Bundle
import android.view.View
import video.report.api.ui.base.BaseFragment
import app.resources.LayoutIds
import app.personal.binding.EmailBinding as FragmentPersonalInfoMoreBinding
import app.util.ClickThrottleListener

class PersonalInfoMoreFragment : BaseFragment(LayoutIds.fragment_personal_info_more) {

    private lateinit var viewBinding: FragmentPersonalInfoMoreBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentPersonalInfoMoreBinding.bind(view)
        initListeners()
    }

    private fun initListeners() {
        // Back pops the activity's fragment back stack, returning to the previous entry rather
        // than finishing the activity.
        viewBinding.titleBar.leftBtn.setOnClickListener(ClickThrottleListener {
            activity?.supportFragmentManager?.popBackStack()
        })
    }
}
