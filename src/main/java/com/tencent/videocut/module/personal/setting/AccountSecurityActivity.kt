/*
 * Builds the account security screen. The title bar's back button closes it, and the unregister
 * row opens the canceled_account route. The screen shows how the user logged in and their
 * nickname, both read from UserInfoHelper. Touch events and configuration changes are forwarded to
 * ClickTracker, the same way as on the About screen.
 */
package com.tencent.videocut.module.personal.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.resources.drawable.StringResources
import app.resources.drawable.UserInfoHelper
import app.personal.binding.AccountSecurityBinding as ActivityAccountSecurityBinding
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.login.LoginType
import video.report.api.ClickTracker

/**
 * Declares this screen to the router under the page path account_security.
 */
@Page(hostAndPath = "account_security")
class AccountSecurityActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAccountSecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        initView()
    }

    private fun initView() {
        binding.titleBar.setLeftBtnClickListener { view ->
            finish()
            ClickTracker.getInstance().onViewClicked(view)
        }
        binding.titleBar.setTitleText(getString(StringResources.tavcut_account_safety))
        // This row uses a plain click listener, so repeated taps are not throttled the way the
        // About screen's rows are.
        binding.unregisterContainer.setOnClickListener { view ->
            Router.open(
                this,
                UriBuilder.scheme("tvc").host("canceled_account").build()
            )
            ClickTracker.getInstance().onViewClicked(view)
        }

        // Used as an expression with no else branch, so the when must cover every LoginType, and
        // adding a login type makes this fail to compile until a branch is added.
        val loginWay = when (UserInfoHelper.getLoginType()) {
            LoginType.QQ -> getString(StringResources.tavcut_qq)
            LoginType.WECHAT -> getString(StringResources.tavcut_wechat)
        }
        // The same login-way string fills both the description template and the name field.
        binding.loginWayDescription.text = getString(StringResources.tavcut_personal_login_way_info, loginWay)
        binding.loginWayName.text = loginWay
        binding.tvLoginWayNickname.text = UserInfoHelper.getNickname()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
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
