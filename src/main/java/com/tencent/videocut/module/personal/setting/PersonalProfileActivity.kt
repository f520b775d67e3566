/*
 * Shows the signed-in user's profile: avatar, nickname, login-method icon, an id field and expert
 * status. It also links to the nickname editor and to an expert-application web page. onCreate
 * registers a listener with LoginManager, requests a session refresh and draws the UI. Every
 * account update redraws it through the same refreshUi, and the listener is removed in onDestroy.
 * All displayed values are read from UserInfoHelper at draw time.
 */
package com.tencent.videocut.module.personal.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.login.LoginType
import app.device.service.LoginManager
import app.image.ImageLoader2
import app.login.listener.AccountListener
import app.login.model.UserAccount
import app.personal.binding.PersonalProfileBinding as ActivityPersonalProfileBinding
import app.resources.drawable.DrawableIds
import app.resources.drawable.StringResources
import app.resources.drawable.UserInfoHelper
import app.util.ClickThrottleListener
import video.report.api.ClickTracker

@Page(hostAndPath = "personal_profile")
class PersonalProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPersonalProfileBinding

    /**
     * Looked up through Router on every access instead of being stored.
     */
    private val accountService: LoginManager
        get() = Router.getService(LoginManager::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering before refreshSession lets an account update produced by that refresh reach
        // refreshUi.
        accountService.addLoginCallback(loginListener)
        accountService.refreshSession()
        refreshUi()
    }

    override fun onDestroy() {
        super.onDestroy()
        accountService.removeLoginCallback(loginListener)
    }

    /**
     * Runs on create and on every account update, so it rebinds the click listeners each time.
     * setOnClickListener replaces the previous listener rather than adding another.
     */
    private fun refreshUi() {
        binding.titleBar.setLeftBtnClickListener(ClickThrottleListener {
            finish()
        })
        binding.titleBar.setTitleText(getString(StringResources.tavcut_personal_profile))

        binding.clNicknameContainer.setOnClickListener {
            // The nickname_edit host matches the @Page of NicknameEditActivity; returning from an
            // edit relies on the account callback to redraw.
            Router.build(UriBuilder.scheme("tvc").host("nickname_edit").build()).navigate(this)
            ClickTracker.getInstance().onViewClicked(it)
        }
        binding.clExpertIdentification.setOnClickListener {
            Router.build(UriBuilder.scheme("tvc").host("webview").build())
                .withString(
                    "jump_url",
                    "https://expert-apply.example/index.html?_wwv=4096"
                )
                .withString(
                    "web_page_title",
                    getString(StringResources.tavcut_personal_expert_apply)
                )
                .navigate(this)
            ClickTracker.getInstance().onViewClicked(it)
        }

        binding.ivLoginWayLogo.setImageResource(
            when (UserInfoHelper.getLoginType()) {
                LoginType.QQ -> DrawableIds.icon_personal_qq
                LoginType.WECHAT -> DrawableIds.icon_personal_wechat
            }
        )
        ImageLoader2.load(this, UserInfoHelper.getAvatarUrl()).into(binding.ivUserAvatar)
        binding.tvEditPersonalNickname.setText(UserInfoHelper.getNickname())
        binding.tvEditPersonalId.setText(UserInfoHelper.getAccessToken())
        // Made selectable so the user can copy the displayed id.
        binding.tvEditPersonalId.setTextIsSelectable(true)
        // VIP users see that they already hold the qualification; all others see an invitation to
        // apply.
        if (UserInfoHelper.isVip()) {
            binding.tvEditPersonalExpert.setText(getString(StringResources.tavcut_personal_have_qualification))
        } else {
            binding.tvEditPersonalExpert.setText(getString(StringResources.tavcut_personal_go_apply_expert))
        }
        // The UID row is hidden on every redraw, whatever the account data.
        binding.clUidContainer.visibility = View.GONE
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

    /**
     * Property initializers run at construction, before onCreate, so this listener exists by the
     * time it is registered.
     */
    private val loginListener = object : AccountListener {
        override fun onAccountUpdated(loginType: LoginType, account: UserAccount) {
            refreshUi()
        }
    }
}
