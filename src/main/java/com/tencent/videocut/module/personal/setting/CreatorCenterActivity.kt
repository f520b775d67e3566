/*
 * Builds the creator-centre menu: a title bar with a back button, and three rows that each open
 * the in-app webview route with a page address and a title. The network environment is read once
 * while the view is built, and the sign-in and history rows pick a test or production host from
 * it. onCreate must inflate the binding before initView, which reads it throughout.
 */
package com.tencent.videocut.module.personal.setting

import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.device.service.NetworkService
import app.resources.drawable.StringResources
import app.personal.binding.CreatorCenterBinding
import app.util.ClickThrottleListener
import video.report.api.ClickTracker
import com.tencent.tav.router.annotation.Page
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.interfaces.NetworkEnv

@Page(hostAndPath = "creator_center")
class CreatorCenterActivity : AppCompatActivity() {
    private lateinit var binding: CreatorCenterBinding
    private fun initView() {
        binding.titleBar.also {
            // it here is the tapped view, reported to ClickTracker after finish().
            it.setLeftBtnClickListener {
                finish()
                ClickTracker.getInstance().trackViewOnClick(it)
            }
            it.setTitleText(getString(StringResources.tavcut_creator_center))
        }

        binding.clCreateIncome.let {
            it.title.text = getString(StringResources.tavcut_create_benefit)
            // Unlike the other two rows, this listener is set directly rather than through
            // ClickThrottleListener and reports its click to ClickTracker; it inside this lambda
            // is the clicked row view.
            it.rootView.setOnClickListener {
                val meta = Router.build(UriBuilder.scheme("tvc").host("webview").build())
                    .withString("jump_url", "https://portal.example/pages/27/RWUKuQ-OV/index.html?_wwv=4096")
                    .withString("web_page_title", getString(StringResources.tavcut_create_benefit))
                meta.navigate(this)
                ClickTracker.getInstance().trackViewOnClick(it)
            }
        }

        // Compared by env value against ENV_TEST, so any other environment gets the production
        // URLs. Because it is read once here, a later environment switch only takes effect when
        // the screen is rebuilt.
        val networkService = Router.getService(NetworkService::class.java)
        val isTestEnv = networkService.getNetworkEnv().env == NetworkEnv.ENV_TEST.env
        binding.clSignIn.let {
            it.title.text = getString(StringResources.tavcut_sign_in)
            it.rootView.setOnClickListener(ClickThrottleListener(
                clickAction = {
                    val url = if (isTestEnv) {
                        "https://test.portal.example/web/act/contribution_sign/index.html"
                    } else {
                        "https://portal.example/web/act/contribution_sign/index.html"
                    }
                    val meta = Router.build(UriBuilder.scheme("tvc").host("webview").build())
                        .withString("jump_url", url)
                        .withString("web_page_title", getString(StringResources.tavcut_sign_in))
                    meta.navigate(this)
                }
            ))
        }

        // Routes the same way as the sign-in row but with its own test and production addresses;
        // setting the title after the listener does not change behaviour.
        binding.clHistoryIncom.let {
            it.rootView.setOnClickListener(ClickThrottleListener(
                clickAction = {
                    val url = if (isTestEnv) {
                        "https://test.portal.example/web/act/cash/index.html?erudaDebug=1"
                    } else {
                        "https://portal.example/web/act/cash/index.html"
                    }
                    val meta = Router.build(UriBuilder.scheme("tvc").host("webview").build())
                        .withString("jump_url", url)
                        .withString("web_page_title", getString(StringResources.tavcut_creator_history_benefit))
                    meta.navigate(this)
                }
            ))
            it.title.text = getString(StringResources.tavcut_creator_history_benefit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreatorCenterBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        initView()
    }
    /**
     * Same touch reporting as CancelAccountActivity: once before dispatch and once with the real
     * handled result.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        ClickTracker.getInstance().trackDispatchTouchEvent(this, ev, false, true)
        val handled = super.dispatchTouchEvent(ev)
        ClickTracker.getInstance().trackDispatchTouchEvent(this, ev, handled, false)
        return handled
    }

    /**
     * Called only for configuration changes the activity is declared to handle itself; it forwards
     * each one to ClickTracker.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ClickTracker.getInstance().trackActivityOnConfigurationChange(this, newConfig)
    }
}
