/*
 * Shows a read-only list of identifiers and app details. onViewCreated binds the layout, then
 * populateInfo fills each row through bindInfoItem from one getter per value, and initListeners
 * wires the back button and text selection. The device id and Android id rows are hidden when
 * their getter returns an empty string, while the other four rows are always shown. Every row uses
 * the InfoItemBinding layout, so one helper sets its title and value and hides its arrow.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.View
import video.report.api.ui.base.BaseFragment
import app.resources.LayoutIds
import app.resources.drawable.StringResources
import app.resources.drawable.UserInfoHelper
import app.personal.binding.AppInfoBinding as FragmentOtherInfoBinding
import app.personal.binding.InfoItemBinding
import com.tencent.videocut.module.personal.setting.personalinfo.readinfo.util.enableTextSelection
import app.device.service.AppVersionInfo
import app.device.service.DeviceInfoService
import app.util.ClickThrottleListener
import com.tencent.tav.router.core.Router

class OtherInfoFragment : BaseFragment(LayoutIds.fragment_other_info) {

    private lateinit var viewBinding: FragmentOtherInfoBinding

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must happen first because populateInfo and initListeners both read the lateinit
        // viewBinding, and reading it before assignment would throw.
        viewBinding = FragmentOtherInfoBinding.bind(view)
        populateInfo()
        initListeners()
    }

    private fun populateInfo() {
        bindInfoItem(viewBinding.userId, StringResources.tavcut_other_info_user_id, getUserId())

        val deviceId = getDeviceId()
        if (deviceId.isEmpty()) {
            viewBinding.deviceId.root.visibility = View.GONE
        } else {
            bindInfoItem(viewBinding.deviceId, StringResources.tavcut_other_info_device_id, deviceId)
        }

        val androidId = getAndroidId()
        if (androidId.isEmpty()) {
            viewBinding.androidId.root.visibility = View.GONE
        } else {
            bindInfoItem(viewBinding.androidId, StringResources.tavcut_other_info_android_id, androidId)
        }

        bindInfoItem(viewBinding.appName, StringResources.tavcut_other_info_app_name, getAppName())
        bindInfoItem(viewBinding.appVersion, StringResources.tavcut_other_info_app_version, getAppVersion())
        bindInfoItem(viewBinding.appLanguage, StringResources.tavcut_other_info_app_language, getAppLanguage())
    }

    /**
     * A null value leaves the text the layout already holds. The arrow is hidden because these
     * rows get no click listener.
     */
    private fun bindInfoItem(item: InfoItemBinding, titleRes: Int, value: String?) {
        item.title.setText(titleRes)
        value?.let { item.tvInfoItemContent.text = it }
        item.ivInfoItemArrow.visibility = View.GONE
    }

    private fun getUserId(): String {
        // The user id row shows the value returned by getAccessToken unchanged.
        return UserInfoHelper.getAccessToken()
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun getDeviceId(): String {
        val deviceInfoService = Router.getService(DeviceInfoService::class.java)
        val deviceId = deviceInfoService.getQimei()
        // An empty id from the service is shown as "-".
        return if (deviceId.isNotEmpty()) {
            deviceId
        } else {
            "-"
        }
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(): String {
        // A null result from Settings.Secure becomes "", which makes populateInfo hide the Android
        // id row.
        return Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    private fun getAppName(): String {
        return getString(StringResources.app_name)
    }

    private fun getAppVersion(): String {
        // The version text is the toString of the service's signature property.
        return Router.getService(AppVersionInfo::class.java).signature.toString()
    }

    private fun getAppLanguage(): String {
        // This always returns the same string resource, whatever the device locale.
        return getString(StringResources.tavcut_personal_info_app_language_zh)
    }

    private fun initListeners() {
        // Back pops the host activity's fragment back stack instead of closing the activity.
        viewBinding.titleBar.leftBtn.setOnClickListener(ClickThrottleListener {
            activity?.supportFragmentManager?.popBackStack()
        })
        // Selection is enabled on all six content views, including rows that populateInfo hid.
        viewBinding.userId.tvInfoItemContent.enableTextSelection()
        viewBinding.deviceId.tvInfoItemContent.enableTextSelection()
        viewBinding.androidId.tvInfoItemContent.enableTextSelection()
        viewBinding.appName.tvInfoItemContent.enableTextSelection()
        viewBinding.appVersion.tvInfoItemContent.enableTextSelection()
        viewBinding.appLanguage.tvInfoItemContent.enableTextSelection()
    }
}
