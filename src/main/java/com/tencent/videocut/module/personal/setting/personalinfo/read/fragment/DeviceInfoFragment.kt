/*
 * Shows a read-only list of device details: OS name, OS version, real screen size in pixels,
 * language, network operator, MAC address and IPv4 address. onViewCreated binds the view and calls
 * bindDeviceInfo, which fills each row from its own getter. The operator, MAC and IP rows are
 * hidden when their getter returns an empty string. initListeners then wires the back button and
 * makes all seven values selectable. No row here is clickable, so arrows are always hidden.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.View
import video.report.api.ui.base.BaseFragment
import com.tencent.tav.router.core.Router
import app.device.service.DeviceInfoService
import com.tencent.videocut.module.personal.R
import app.personal.binding.DeviceInfoBinding as FragmentDeviceInfoBinding
import app.personal.binding.InfoItemBinding
import com.tencent.videocut.module.personal.setting.personalinfo.readinfo.util.enableTextSelection
import app.util.ClickThrottleListener
import java.net.Inet4Address
import java.net.NetworkInterface

class DeviceInfoFragment : BaseFragment(R.layout.fragment_device_info) {
    lateinit var viewBinding: FragmentDeviceInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentDeviceInfoBinding.bind(view)
        bindDeviceInfo()
        initListeners()
    }

    internal fun initListeners() {
        viewBinding.run {
            // Pops the hosting activity's fragment back stack; a detached fragment has no
            // activity, so nothing happens.
            titleBar.leftBtn.setOnClickListener(ClickThrottleListener {
                activity?.supportFragmentManager?.popBackStack()
            })

            deviceInfoOs.tvInfoItemContent.enableTextSelection()
            deviceInfoOsVersion.tvInfoItemContent.enableTextSelection()
            deviceInfoScreen.tvInfoItemContent.enableTextSelection()
            deviceInfoLanguage.tvInfoItemContent.enableTextSelection()
            deviceInfoNetworkProvider.tvInfoItemContent.enableTextSelection()
            deviceInfoMac.tvInfoItemContent.enableTextSelection()
            deviceInfoIp.tvInfoItemContent.enableTextSelection()
        }
    }

    internal fun bindDeviceInfo() {
        viewBinding.run {
            bindInfoItem(deviceInfoOs, R.string.tavcut_device_info_os, getOsName())
            bindInfoItem(deviceInfoOsVersion, R.string.tavcut_device_info_os_version, getOsVersion())
            bindInfoItem(deviceInfoScreen, R.string.tavcut_device_info_screen, getScreenSize())
            bindInfoItem(deviceInfoLanguage, R.string.tavcut_device_info_language, getLanguage())

            val networkProviderText = getNetworkProvider()
            // An empty operator name, as when there is no SIM, hides the whole row rather than
            // showing an empty value.
            if (networkProviderText.isNotEmpty()) {
                bindInfoItem(deviceInfoNetworkProvider, R.string.tavcut_device_info_network_provider, networkProviderText)
            } else {
                deviceInfoNetworkProvider.root.visibility = View.GONE
            }

            val macText = getMac()
            // The row is hidden only when the returned text is empty.
            if (macText.isNotEmpty()) {
                bindInfoItem(deviceInfoMac, R.string.tavcut_device_info_mac, macText)
            } else {
                deviceInfoMac.root.visibility = View.GONE
            }

            val ipText = getIp()
            // `getIp` returns an empty string both when no address is found and when the lookup
            // throws, so either case hides this row.
            if (ipText.isNotEmpty()) {
                bindInfoItem(deviceInfoIp, R.string.tavcut_device_info_ip, ipText)
            } else {
                deviceInfoIp.root.visibility = View.GONE
            }
        }
    }

    internal fun bindInfoItem(
        item: InfoItemBinding,
        textRes: Int,
        content: String?
    ) {
        item.title.setText(textRes)
        content?.let {
            item.tvInfoItemContent.text = it
        }
        // The arrow is always GONE here, unlike the account variant, which has an `arrowVisible`
        // parameter.
        item.ivInfoItemArrow.visibility = View.GONE
    }

    internal fun getOsName(): String {
        return getString(R.string.tavcut_device_info_os_android)
    }

    internal fun getOsVersion(): String {
        return Build.VERSION.RELEASE
    }

    internal fun getScreenSize(): String {
        val metrics = DisplayMetrics()
        // getRealMetrics includes system bars, giving the full panel size. If the activity is
        // detached, the metrics stay at zero and the result is `0*0`; a typical phone gives, for
        // example, `1080*2340`.
        activity?.windowManager?.defaultDisplay?.getRealMetrics(metrics)
        return "${metrics.widthPixels}*${metrics.heightPixels}"
    }

    internal fun getLanguage(): String {
        // Returns the language code only, such as `en`, with no country part.
        return resources.configuration.locale.language
    }

    internal fun getNetworkProvider(): String {
        val telephonyManager = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The operator name can be an empty string, which bindDeviceInfo treats as absent.
        return telephonyManager.networkOperatorName
    }

    internal fun getMac(): String {
        return Router.getService(DeviceInfoService::class.java).getMac().toString()
    }

    internal fun getIp(): String {
        // Walks interfaces that are up and not loopback, in enumeration order, and takes the first
        // IPv4 address that is not a loopback address. A null enumeration becomes an empty list.
        // Any exception, such as a SocketException, is caught by runCatching and turned into an
        // empty string.
        return runCatching {
            NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                ?.hostAddress
        }.getOrNull().orEmpty()
    }
}
