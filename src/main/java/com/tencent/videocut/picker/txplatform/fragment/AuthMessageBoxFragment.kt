package com.tencent.videocut.picker.txplatform.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.tencent.videocut.report.helper.ReportHelper
import app.lib.business.material.auth.AuthStatusHelper
import app.lib.business.material.auth.SubTabHelper
import app.lib.business.material.auth.viewmodel.PolicyViewModel
import app.shared.editor.base.copyright.service.CopyrightService
import app.core.base.module.copyright.model.OMResult as AuthResource
import shared.app.editor.base.login.LoginProvider
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel

class AuthMessageBoxFragment : BaseFragment() {

    private val authViewModel: MaterialAuthViewModel by activityViewModels()
    private val policyViewModel: PolicyViewModel by activityViewModels()
    /**
     * Held so updateUiStyle can restyle the overlay; it is null until onCreateView runs, and the
     * safe calls make restyling a no-op before then.
     */
    private var boxLayout: AuthMessageBoxLayout? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AuthMessageBoxLayout(inflater.context).apply {
            // The layout observes the view lifecycle, not the fragment's, so its callbacks end
            // when the view is destroyed.
            viewLifecycleOwner.lifecycle.addObserver(this)
            boxLayout = this
        }.let {
            FragmentViewHelper.attach(this, it)
            it
        }
    }


    override fun onResume() {
        super.onResume()
        updateUiStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeRefresh()
    }

    private fun observeRefresh() {
        // Tied to viewLifecycleOwner, so this observer is dropped when the view is destroyed.
        policyViewModel.refreshEvent.observe(viewLifecycleOwner) {
            updateUiStyle()
        }
    }

    private fun updateUiStyle() {
        val hasLogin = Router.getService(LoginProvider::class.java).isLogin()
        if (hasLogin.not()) {
            boxLayout?.setUIStyle(AuthMessageBoxLayout.Style.LOGIN_AND_BIND)
            return
        }
        // Each call adds an observer to the returned LiveData, bound to the view lifecycle; every
        // emission is reported before the overlay is styled.
        Router.getService(CopyrightService::class.java).getOMAuthorizeInfo()
            .observe(viewLifecycleOwner) {
                reportAuthorizeStatus(it)
                val data = it.data
                val hasPolicy =
                    Router.getService(CopyrightService::class.java).hasCopyrightSign()
                if (it.isSuccess && data != null && hasPolicy) {
                    when (data.accountState) {
                        OMAuthorizeInfo.AccountState.ABNORMAL -> boxLayout?.setUIStyle(AuthMessageBoxLayout.Style.ABNORMAL_ACCOUNT)
                        OMAuthorizeInfo.AccountState.AUDITING -> boxLayout?.setUIStyle(AuthMessageBoxLayout.Style.AUDITING)
                        OMAuthorizeInfo.AccountState.AUDIT_FAILED -> boxLayout?.setUIStyle(
                            AuthMessageBoxLayout.Style.AUDIT_FAIL
                        )

                        OMAuthorizeInfo.AccountState.UNREGISTER,
                        OMAuthorizeInfo.AccountState.UNBIND,
                            -> boxLayout?.setUIStyle(AuthMessageBoxLayout.Style.BIND)

                        OMAuthorizeInfo.AccountState.BIND -> {
                            // Order matters: expired is checked before inactive. If none of the
                            // three flags is set, the style is left unchanged.
                            when {
                                data.isFlowerExpired -> boxLayout?.setUIStyle(AuthMessageBoxLayout.Style.AUTH_EXPIRE)
                                data.isFlowerInactive -> boxLayout?.setUIStyle(AuthMessageBoxLayout.Style.AUTH)
                                // The fragment removes itself before authViewModel is notified, so
                                // the overlay no longer covers the content.
                                data.isFlowerActive -> {
                                    // 已授权，移除遮罩
                                    parentFragmentManager.beginTransaction().remove(this).commit()
                                    // 已经授权，通知其他逻辑
                                    authViewModel.onAuthorized(data)
                                }
                            }
                        }

                        else -> {
                        }
                    }
                } else {
                    boxLayout?.setUIStyle(AuthMessageBoxLayout.Style.BIND)
                }
            }
    }

    private fun reportAuthorizeStatus(resource: AuthResource<OMAuthorizeInfo>) {
        // Nothing is reported when the result carries no data.
        val authorizeInfo = resource.data ?: return
        ReportHelper.reportEvent(
            "interface_authentication",
            mapOf(
                "ejian_binding_status" to AuthStatusHelper.getBindingStatus(authorizeInfo),
                "qier_mid_type" to authorizeInfo.omStatus.toString(),
                "sub_tab_id" to SubTabHelper.getSubTabId()
            )
        )
    }
}
