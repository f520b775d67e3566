package com.tencent.videocut.module.personal.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.resources.drawable.StringResources
import app.resources.drawable.UserInfoHelper
import app.shared.editor.module.personal.databinding.ActivityAccountSecurityBinding
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.login.LoginType
import g.i.o.a.a.p.b

/**
 * Opened through the router by the host and path account_security.
 */
@Page(hostAndPath = "account_security")
class AccountSecurityActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAccountSecurityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccountSecurityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.titleBar.setLeftBtnClickListener { view ->
            finish()
            b.a().a(view)
        }
        binding.titleBar.setTitleText(getString(StringResources.tavcut_account_safety))
        // This screen is not finished, so going back from the cancel-account page returns here.
        binding.unregisterContainer.setOnClickListener { view ->
            Router.open(
                this,
                UriBuilder.scheme("tvc").host("canceled_account").build()
            )
            b.a().a(view)
        }

        // This when has no else, so it must cover every LoginType. A new login type needs its
        // label added here.
        val loginWay = when (UserInfoHelper.getLoginType()) {
            LoginType.QQ -> getString(StringResources.tavcut_qq)
            LoginType.WECHAT -> getString(StringResources.tavcut_wechat)
        }
        // The same label fills both the description sentence and the name field.
        binding.tvLoginWayDescription.text = getString(StringResources.tavcut_personal_login_way_info, loginWay)
        binding.tvLoginWayName.text = loginWay
        binding.tvLoginWayNickname.text = UserInfoHelper.getNickname()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        b.a().a(this, event, false, true)
        val dispatchTouchEvent = super.dispatchTouchEvent(event)
        b.a().a(this, event, dispatchTouchEvent, false)
        return dispatchTouchEvent
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        b.a().a(this, newConfig)
    }

    companion object {
    }
}
