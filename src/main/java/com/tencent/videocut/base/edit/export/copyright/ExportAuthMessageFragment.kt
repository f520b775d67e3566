/*
 * Shows an export authorization message as a child fragment that picks its message style from the
 * login state and the OM authorization info, and removes itself when closed or no longer needed.
 * It shares an AuthViewModel with its parent fragment and recomputes the style on every resume and
 * on every auth code emission. The view is built in onCreateView, and onViewCreated then wires the
 * close handlers, the observers and the enter animation, all through messageLayout.
 */
package com.tencent.videocut.base.edit.export.copyright

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import com.tencent.videocut.base.edit.export.viewmodel.AuthViewModel

import app.core.base.module.copyright.model.OMResult as DataResult
import app.shared.editor.base.copyright.service.CopyrightService
import shared.app.editor.base.login.LoginProvider
import shared.app.editor.base.res.R
import com.tencent.videocut.report.helper.ReportHelper
import shared.app.editor.utils.auth.AuthReportHelper
import com.tencent.videocut.utils.DebounceClickListener
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class ExportAuthMessageFragment : BaseFragment() {
    /**
     * The view model is scoped to the parent fragment, so the parent and its other children share
     * this instance; requireParentFragment throws IllegalStateException if this fragment is not
     * hosted inside another fragment.
     */
    private val viewModel by viewModels<AuthViewModel>({
        requireParentFragment()
    })

    /**
     * Assigned in onCreateView and never cleared, so the null-safe calls below do nothing until
     * the view exists.
     */
    private var messageLayout: ExportMessageLayout? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        return ExportMessageLayout(context).also {
            // Registered with the view's lifecycle rather than the fragment's, so the layout
            // receives the events of this view instance.
            viewLifecycleOwner.lifecycle.addObserver(it)
            messageLayout = it
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The login state is read again on each call, so a login that happens while this fragment
        // is paused shows up on the next resume.
        updateUiStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeViewModel()
        playEnterAnimation()
    }

    private fun observeViewModel() {
        // The emitted code is ignored, and every emission triggers a full style recomputation.
        viewModel.getAuthCode().observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(value: String?) {
                updateUiStyle()
            }
        })
    }

    private fun initView() {
        messageLayout?.setCloseClickListener(DebounceClickListener { dismiss() })
        messageLayout?.setOuterClickListener(DebounceClickListener { dismiss() })
    }

    private fun playEnterAnimation() {
        // The content starts fully transparent, waits 250 ms, then fades to opaque over 200 ms;
        // only the start callback does work.
        messageLayout?.contentBg?.let { contentBg ->
            contentBg.alpha = 0f
            contentBg.animate().alpha(1f).setStartDelay(250L).setDuration(200L).setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationEnd(animation: Animator?) {

                }

                override fun onAnimationCancel(animation: Animator?) {

                }

                override fun onAnimationStart(animation: Animator?) {
                    // Reassigning the mutated params, rather than only changing their height,
                    // makes the view request a new layout at MATCH_PARENT height.
                    messageLayout?.contentBg?.layoutParams?.let {
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                        messageLayout?.contentBg?.apply {
                            layoutParams = it
                        }
                    }
                }

            }).start()
        }
    }

    // Picks the message style from the login state and the OM authorization info.
    private fun updateUiStyle() {
        // Login is checked first: a logged-out user always gets LOGIN_AND_BIND, and OM info is
        // observed only for a logged-in user.
        val loginProvider = Router.getService(LoginProvider::class.java)
        if (!loginProvider.isLogin()) {
            messageLayout?.setUIStyle(ExportMessageLayout.Style.LOGIN_AND_BIND)
        } else {
            // The observer is bound to the view lifecycle, so it stops receiving results once the
            // view is destroyed.
            Router.getService(CopyrightService::class.java).getOMAuthorizeInfo().observe(viewLifecycleOwner, object : Observer<DataResult<OMAuthorizeInfo>> {
                override fun onChanged(response: DataResult<OMAuthorizeInfo>) {
                    reportAuthStatus(response)
                    val info = response.data
                    val authEnabled = Router.getService(CopyrightService::class.java).hasCopyrightSign()
                    if (!response.isSuccess || info == null || !authEnabled) {
                        messageLayout?.setUIStyle(ExportMessageLayout.Style.BIND)
                        return
                    }
                    when (info.accountState) {
                        OMAuthorizeInfo.AccountState.UNREGISTER, OMAuthorizeInfo.AccountState.UNBIND -> {
                            messageLayout?.setUIStyle(ExportMessageLayout.Style.BIND)
                            return
                        }
                        OMAuthorizeInfo.AccountState.ABNORMAL -> {
                            messageLayout?.setUIStyle(ExportMessageLayout.Style.ABNORMAL_ACCOUNT)
                            return
                        }
                        OMAuthorizeInfo.AccountState.AUDITING -> {
                            messageLayout?.setUIStyle(ExportMessageLayout.Style.AUDITING)
                            return
                        }
                        OMAuthorizeInfo.AccountState.AUDIT_FAILED -> {
                            messageLayout?.setUIStyle(ExportMessageLayout.Style.AUDIT_FAIL)
                            return
                        }
                        OMAuthorizeInfo.AccountState.BIND -> {
                            // The expired check runs before the inactive one, and an active flower
                            // removes the panel; if none of the three holds, the current style
                            // stays.
                            when {
                                info.isFlowerExpired() -> messageLayout?.setUIStyle(ExportMessageLayout.Style.AUTH_EXPIRE)
                                info.isFlowerInactive() -> messageLayout?.setUIStyle(ExportMessageLayout.Style.AUTH)
                                info.isFlowerActive() -> dismiss()
                            }
                            return
                        }
                        else -> return
                    }
                }
            })
        }
    }

    private fun reportAuthStatus(response: DataResult<OMAuthorizeInfo>) {
        // A response without data sends no event, and sub_tab_id is always reported as empty.
        response.data?.let {
            ReportHelper.reportEvent(
                "interface_authentication",
                mapOf(
                    "ejian_binding_status" to AuthReportHelper.getBindingStatus(it),
                    "qier_mid_type" to "${it.omStatus}",
                    "sub_tab_id" to ""
                )
            )
        }
    }

    private fun dismiss() {
        // Resets the content to transparent and to its fixed dimension height, which undoes the
        // enter animation's MATCH_PARENT before the removal.
        messageLayout?.contentBg?.apply {
            clearAnimation()
            alpha = 0f
            layoutParams?.let {
                it.height = resources.getDimensionPixelSize(R.dimen.export_message_layout_height)
                layoutParams = it
            }
        }
        // The same bottom fade pair is given for both the normal and the back stack transitions of
        // the removal.
        parentFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.fragment_bottom_fade_in, R.anim.fragment_bottom_fade_out, R.anim.fragment_bottom_fade_in, R.anim.fragment_bottom_fade_out)
            remove(this@ExportAuthMessageFragment)
            commit()
        }
    }

    companion object {

    }
}
