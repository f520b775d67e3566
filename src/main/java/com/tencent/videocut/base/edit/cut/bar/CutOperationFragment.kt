/*
 * Shows the cancel and confirm bar of the cut screen and reads its state from the CutViewModel
 * shared with the host activity. Once the view is bound, it sets throttled click handlers on both
 * buttons and registers exposure reports for them.
 */
package com.tencent.videocut.base.edit.cut.bar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.edit.common.CutLayoutIds
import app.edit.common.StringRes2
import app.cut.param.CutReportParams
import app.cut.param.CutViewModel
import app.cut.report.CutActionReporter
import app.ui.binding2.ConfirmBarBinding as FragmentCutOperationBinding
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment

class CutOperationFragment : BaseFragment(CutLayoutIds.fragment_cut_operation) {

    private val viewModel: CutViewModel by activityViewModels()
    lateinit var binding: FragmentCutOperationBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCutOperationBinding.bind(view)
        initView()
        reportButtonExposure()
    }

    /**
     * Falls back to a default CutReportParams when the activity stored none, and reports a null
     * templateId as "".
     */
    private fun reportButtonExposure() {
        (viewModel.cutReportParams ?: CutReportParams()).let { p ->
            CutActionReporter.reportTemplateClick(
                binding.btCancel,
                "mode_edit_clip_cancel", "1000001", p.operationMediaPosition, p.templateId ?: ""
            )
            CutActionReporter.reportTemplateClick(
                binding.btFinish,
                "mode_edit_clip_sure", "1000002", p.operationMediaPosition, p.templateId ?: ""
            )
        }
    }

    private fun initView() {
        binding.btCancel.setOnClickListener(ClickThrottleListener {
            viewModel.cancelActivity(activity)
        })
        binding.btFinish.setOnClickListener(ClickThrottleListener {
            // In advance mode a confirm tap here returns without finishing.
            if (viewModel.enableAdvance) {
                return@ClickThrottleListener
            }
            viewModel.finishWithResult(activity)
        })
        // Only a cutPosition of 1 changes the confirm label to text_sure, and every other value
        // keeps the layout's text.
        if (viewModel.cutPosition == 1) {
            val context = binding.root.context
            binding.btFinish.text = context.getText(StringRes2.text_sure)
        }
    }
}
