/*
 * Lists account rows for basic info, registration time, account security, signing authentication,
 * and bank card info, and routes taps on them to other pages. onViewCreated binds the view, fills
 * each row through bindInfoItem, then attaches throttled click listeners. The VIP flag from
 * `UserInfoHelper` decides two things: the authentication label, and whether the bank card row
 * opens the signing web page or shows a toast. The registration time comes from the auth session's
 * `createTime` in seconds. Web pages open through Router's webview host, with `jump_url` and
 * `web_page_title` extras.
 */
package com.tencent.videocut.module.personal.setting.personalinfo.read.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import app.ui.ToastUtils
import video.report.api.ui.base.BaseFragment
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.interfaces.NetworkEnv
import app.device.service.AuthService
import app.device.service.NetworkService
import com.tencent.videocut.module.personal.R
import app.resources.drawable.UserInfoHelper
import app.personal.binding.AccountSafetyBinding as FragmentAccountInfoBinding
import app.personal.binding.InfoItemBinding
import com.tencent.videocut.module.personal.setting.personalinfo.readinfo.util.enableTextSelection
import app.util.ClickThrottleListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AccountInfoFragment : BaseFragment(R.layout.fragment_account_info) {
    lateinit var viewBinding: FragmentAccountInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentAccountInfoBinding.bind(view)
        initData()
        initListeners()
    }

    internal fun initData() {
        viewBinding.run {
            bindInfoItem(basicInfo, R.string.tavcut_personal_info_basic)
            // The registration row gets no arrow and no click listener; its text is made
            // selectable instead.
            bindInfoItem(registerTime, R.string.tavcut_personal_info_register_time, false, getRegisterTime())
            bindInfoItem(accountSecurity, R.string.tavcut_personal_info_account_and_security)
            // `content` is passed by name so `arrowVisible` keeps its default of true.
            bindInfoItem(
                signAuthentication,
                R.string.tavcut_personal_info_sign_authentication,
                content = if (isAuthenticated()) {
                    getString(R.string.tavcut_personal_info_has_authentication)
                } else {
                    getString(R.string.tavcut_personal_info_no_authentication)
                }
            )
            bindInfoItem(personalAndBankCardInfo, R.string.tavcut_personal_info_bank_card)
        }
    }

    private fun initListeners() {
        viewBinding.run {
            titleBar.leftBtn.setOnClickListener(ClickThrottleListener {
                // Pops the hosting activity's fragment back stack; if the fragment is detached,
                // `activity` is null and nothing happens.
                activity?.supportFragmentManager?.popBackStack()
            })

            basicInfo.root.setOnClickListener(ClickThrottleListener {
                openTvcPage(it?.context, "personal_profile")
            })

            accountSecurity.root.setOnClickListener(ClickThrottleListener {
                openTvcPage(it?.context, "account_security")
            })

            signAuthentication.root.setOnClickListener(ClickThrottleListener {
                openExpertApply()
            })

            personalAndBankCardInfo.root.setOnClickListener(ClickThrottleListener {
                // Only VIP users reach the signing page; everyone else gets a centred toast.
                if (isAuthenticated()) {
                    openSignIn()
                } else {
                    ToastUtils.showCenterToast(it?.context, R.string.tavcut_not_authenticate_tip)
                }
            })

            registerTime.tvInfoItemContent.enableTextSelection()
        }
    }

    private fun openTvcPage(context: Context?, page: String) {
        context?.let { c ->
            Router.open(c, UriBuilder.scheme("tvc").host(page).build())
        }
    }

    private fun isAuthenticated(): Boolean {
        return UserInfoHelper.isVip()
    }

    internal fun getRegisterTime(): String {
        val createTime = Router.getService(AuthService::class.java).getAuthSession()?.createTime

        // A missing session, a null `createTime` or a value of 0 or less all yield an empty
        // string, which clears the row's text.
        return if (createTime != null && createTime > 0L) {
            formatTime(createTime)
        } else {
            ""
        }
    }

    internal fun formatTime(timeSeconds: Long): String {
        // The input is in seconds, so it is scaled to milliseconds; for example, 1600000000
        // becomes 1600000000000. The result is formatted in the default locale and time zone.
        val date = Date(timeSeconds * 1000)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return sdf.format(date)
    }

    private fun openExpertApply() {
        context?.let { c ->
            Router.build(UriBuilder.scheme("tvc").host("webview").build())
                .withString("jump_url", CONTRIBUTION_AUTHENTY_URL)
                .withString("web_page_title", getString(R.string.tavcut_personal_expert_apply))
                .navigate(c)
        }
    }

    private fun openSignIn() {
        // Compares the `env` field of the current network environment with the test environment's
        // field to choose between the test and release signing URLs.
        val isEnvTest = Router.getService(NetworkService::class.java).getNetworkEnv().env == NetworkEnv.ENV_TEST.env
        val jumpUrl = if (isEnvTest) {
            SIGN_AGREEMENT_TEST_URL
        } else {
            SIGN_AGREEMENT_RELEASE_URL
        }
        context?.let { c ->
            Router.build(UriBuilder.scheme("tvc").host("webview").build())
                .withString("jump_url", jumpUrl)
                .withString("web_page_title", getString(R.string.tavcut_sign_in))
                .navigate(c)
        }
    }

    /**
     * A null `content` leaves the row's existing text untouched, while an empty string clears it.
     * The arrow is hidden with GONE, so it takes no layout space.
     */
    internal fun bindInfoItem(
        item: InfoItemBinding,
        textRes: Int,
        arrowVisible: Boolean = true,
        content: String? = null
    ) {
        item.title.setText(textRes)
        content?.let {
            item.tvInfoItemContent.text = it
        }
        item.ivInfoItemArrow.visibility = if (arrowVisible) View.VISIBLE else View.GONE
    }

    /**
     * Fixed web addresses for the expert application and contribution signing pages; the signing
     * one has separate test and release hosts.
     */
    companion object {
        private const val CONTRIBUTION_AUTHENTY_URL = "https://portal.example/expert_apply/index.html"
        private const val SIGN_AGREEMENT_TEST_URL = "https://test-portal.example/contribution_sign/index.html"
        private const val SIGN_AGREEMENT_RELEASE_URL = "https://portal.example/contribution_sign/index.html"
    }
}
