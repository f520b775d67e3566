/*
 * Serves as the menu of the personal info section. Four rows get their titles, and tapping one
 * writes the class of the matching detail fragment into the activity-scoped
 * FragmentRouteViewModel. The fragment switch itself is left to whatever observes fragments. The
 * back button finishes the whole activity, whereas the detail screens only pop the back stack.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import video.report.api.ui.base.BaseFragment
import app.resources.LayoutIds
import app.resources.drawable.StringResources
import app.personal.binding.PersonalInfoBinding as FragmentPersonalInfoManagerBinding
import app.personal.binding.InfoItemBinding
import app.fragment.FragmentRouteViewModel
import app.util.ClickThrottleListener

class PersonalInfoManagerFragment : BaseFragment(LayoutIds.fragment_personal_info_manager) {

    /**
     * activityViewModels scopes this to the host activity, so every fragment using it in that
     * activity sees the same fragments value.
     */
    private val viewModel: FragmentRouteViewModel by activityViewModels()
    private lateinit var viewBinding: FragmentPersonalInfoManagerBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentPersonalInfoManagerBinding.bind(view)
        setItemTitles()
        initListeners()
    }

    private fun setItemTitles() {
        setItemTitle(viewBinding.personalInfoAccount, StringResources.tavcut_personal_info_account)
        setItemTitle(viewBinding.personalInfoDevice, StringResources.tavcut_personal_info_device)
        setItemTitle(viewBinding.personalInfoOther, StringResources.tavcut_personal_info_other)
        setItemTitle(viewBinding.personalInfoMore, StringResources.tavcut_personal_info_more)
    }

    /**
     * Only the title is set; the value text and arrow stay as the layout defines them.
     */
    private fun setItemTitle(item: InfoItemBinding, titleRes: Int) {
        item.title.setText(titleRes)
    }

    private fun initListeners() {
        viewBinding.titleBar.leftBtn.setOnClickListener(ClickThrottleListener {
            // Finishing the activity leaves the whole section, not just this screen.
            activity?.finish()
        })
        viewBinding.personalInfoAccount.root.setOnClickListener(ClickThrottleListener {
            // The posted value is a Class object, not an instance, so each tap names the type of
            // screen to open.
            viewModel.fragments.value = AccountInfoFragment::class.java
        })
        viewBinding.personalInfoDevice.root.setOnClickListener(ClickThrottleListener {
            viewModel.fragments.value = DeviceInfoFragment::class.java
        })
        viewBinding.personalInfoOther.root.setOnClickListener(ClickThrottleListener {
            viewModel.fragments.value = OtherInfoFragment::class.java
        })
        viewBinding.personalInfoMore.root.setOnClickListener(ClickThrottleListener {
            viewModel.fragments.value = PersonalInfoMoreFragment::class.java
        })
    }
}
