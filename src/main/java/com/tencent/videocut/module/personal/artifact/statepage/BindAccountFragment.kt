package com.tencent.videocut.module.personal.artifact.statepage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import video.report.api.ui.base.BaseFragment
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.copyright.data.OMAuthorizeInfo
import app.shared.editor.base.copyright.service.CopyrightService
import com.tencent.videocut.module.personal.R
import com.tencent.videocut.module.personal.artifact.ArtifactManageViewModel
import com.tencent.videocut.module.personal.databinding.FragmentStatePageBinding
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.utils.DebounceClickListener

/**
 * 未绑定
 */
class BindAccountFragment : BaseFragment(R.layout.fragment_state_page) {
    private lateinit var binding: FragmentStatePageBinding
    /**
     * Scoped to the hosting activity through activityViewModels, so navigation goes through the
     * instance shared with that activity.
     */
    private val viewModel: ArtifactManageViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStatePageBinding.bind(view)
        initView()
    }

    private fun initView() {
        binding.txtTitle.setText(R.string.artifact_acc_bind_title)
        binding.btnAction.setText(R.string.artifact_acc_bind_btn)
        binding.btnAction.setOnClickListener(DebounceClickListener {
            it?.let { view -> viewModel.navigateToBind(view.context) }
        })
        // Called at the end of initView, so it runs on every onViewCreated; recreating the view
        // can send the report again.
        openRegisterPage(binding.btnAction)
    }

    private fun openRegisterPage(view: View) {
        // Reads the latest value once rather than observing it; a null value returns early and
        // sends no report.
        val info = Router.getService(CopyrightService::class.java).observeAuthorizeInfo().value ?: return
        // Only accounts that are not registered yet are reported
        if (info.accountState != OMAuthorizeInfo.AccountState.UNREGISTER) {
            return
        }
        // The button view anchors the report, and the params tag this exposure as the register
        // entry of the artifact_manage sub tab.
        ReportHelper.report(
            view, "call_qier_page",
            params = mapOf("action_id" to "1000002", "title" to "register", "sub_tab_id" to "artifact_manage")
        )
    }
}
