/*
 * Builds the About screen. It shows the app version and three rows that each open the tvc webview
 * route with a page address and a title. The privacy row carries a red dot driven by PolicyManager
 * and cleared when the row is tapped. Tapping the logo reveals a pushToken line. Every touch is
 * passed to ClickTracker before and after normal dispatch, and configuration changes are forwarded
 * to it as well.
 */
package com.tencent.videocut.module.personal.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.policy.PolicyManager
import app.device.service.AppVersionInfo
import app.login.account.AccountService
import app.resources.drawable.StringResources
import app.personal.binding.AboutInfoBinding as ActivityAboutInfoBinding
import app.util.ClickThrottleListener
import app.ui.ThrottledClickListener
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import video.report.api.ClickTracker

/**
 * Declares this screen to the router under the page path about_info.
 */
@Page(hostAndPath = "about_info")
class AboutActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAboutInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutInfoBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        initView()
    }

    private fun initView() {
        binding.titleBar.setLeftBtnClickListener { view ->
            finish()
            ClickTracker.getInstance().onViewClicked(view)
        }
        binding.titleBar.setTitleText(getString(StringResources.tavcut_about))
        // The version text comes from the AppVersionInfo service's signature, fetched through the
        // router.
        binding.appVersion.text = getString(StringResources.tavcut_tmp_version, Router.getService(AppVersionInfo::class.java).signature)
        binding.userProtocol.rootView.setOnClickListener(ClickThrottleListener {
            // All three rows build the same webview route and differ only in the jump_url and
            // web_page_title extras.
            val uri = UriBuilder.scheme("tvc").host("webview").build()
            val request = Router.build(uri)
                .withString("jump_url", "https://docs.example/user-protocol/index.html?_wwv=4096")
                .withString("web_page_title", getString(StringResources.tavcut_personal_user_protocol))
            request.navigate(this)
        })
        binding.userProtocol.title.text = getString(StringResources.tavcut_personal_user_protocol)
        binding.privacyStrategy.rootView.setOnClickListener(ClickThrottleListener {
            val uri = UriBuilder.scheme("tvc").host("webview").build()
            val request = Router.build(uri)
                .withString("jump_url", "https://docs.example/privacy-policy")
                .withString("web_page_title", getString(StringResources.tavcut_personal_privacy_strategy))
            request.navigate(this)
            // The dot is hidden on this screen right away, and PolicyManager is marked so the
            // state it reports afterwards reflects the tap.
            updatePrivacyRedDot(false)
            PolicyManager.markSettingRedShown()
        })
        binding.privacyStrategy.title.text = getString(StringResources.tavcut_personal_privacy_strategy)
        // The dot is visible exactly when isSettingRedShown returns true.
        updatePrivacyRedDot(PolicyManager.isSettingRedShown())
        binding.contactAuthority.rootView.setOnClickListener(ClickThrottleListener {
            val uri = UriBuilder.scheme("tvc").host("webview").build()
            val request = Router.build(uri)
                .withString("jump_url", "https://docs.example/contact-us/index.html?_wwv=4096")
                .withString("web_page_title", getString(StringResources.tavcut_personal_contact_us))
            request.navigate(this)
        })
        binding.contactAuthority.title.text = getString(StringResources.tavcut_personal_contact_us)
        // The logo uses a different throttled listener type from the rows.
        binding.applicationLogo.setOnClickListener(ThrottledClickListener {
            binding.pushToken.visibility = View.VISIBLE
            val pushToken = Router.getService(AccountService::class.java).getStatusLiveData().value
            // A null LiveData value shows just the "pushToken: " prefix.
            binding.pushToken.text = "pushToken: " + (pushToken ?: "")
        })
    }

    private fun updatePrivacyRedDot(show: Boolean) {
        if (show) {
            binding.privacyStrategy.redIcon.visibility = View.VISIBLE
        } else {
            binding.privacyStrategy.redIcon.visibility = View.GONE
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Called with false and true before dispatch, then with the real result and false after
        // it; the result from super is returned unchanged.
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, event, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(event)
        ClickTracker.getInstance().onActivityDispatchTouchEvent(this, event, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().onActivityConfigurationChanged(this, newConfig)
    }

    companion object {
    }
}
