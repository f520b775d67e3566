/*
 * Shows the review-failed state page. It sets the title, hides the description and relabels the
 * button with an extra top margin. A debounced tap passes the view's context to the audit-fail
 * navigation of the activity-scoped view model. Each onViewCreated also sends an exposure report
 * tagged audit_failure, with no state check, unlike the bind page.
 */
package com.tencent.videocut.module.personal.artifact.statepage

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.module.personal.R
import com.tencent.videocut.module.personal.artifact.ArtifactManageViewModel
import com.tencent.videocut.module.personal.databinding.FragmentStatePageBinding
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.utils.DebounceClickListener

/**
 * 审核失败
 */
class ReviewFailFragment : BaseFragment(R.layout.fragment_state_page) {

    /**
     * Assigned in onViewCreated before initView, which depends on it.
     */
    private lateinit var binding: FragmentStatePageBinding
    private val viewModel: ArtifactManageViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStatePageBinding.bind(view)
        initView()
    }

    private fun initView() {
        binding.txtTitle.setText(R.string.artifact_acc_fail_title)
        binding.txtDes.visibility = View.GONE

        val context = binding.btnAction.context
        binding.btnAction.apply {
            setText(R.string.artifact_acc_fail_btn)
            (layoutParams as? LinearLayout.LayoutParams)?.let {
                // Applied only when the parent gives LinearLayout params; otherwise the cast
                // yields null and the layout's own spacing remains.
                it.topMargin = context.resources.getDimensionPixelOffset(R.dimen.d40)
                layoutParams = it
            }

            setOnClickListener(DebounceClickListener {
                // A null view from the callback means no navigation happens.
                it?.let { view -> viewModel.navigateToAuditFail(view.context) }
            })
        }
        // Sent unconditionally on every view creation, so recreating the view reports again.
        openAuditFailPage(binding.btnAction)
    }

    private fun openAuditFailPage(view: View) {
        // Uses the same event and action id as the bind page; only the title value, audit_failure,
        // tells the two apart.
        ReportHelper.report(
            view, "call_qier_page",
            params = mapOf("action_id" to "1000002", "title" to "audit_failure", "sub_tab_id" to "artifact_manage")
        )
    }
}
