/*
 * Drives the editor's title bar, which has a back button and an export button, each behind a click
 * throttle. State is read from the activity-scoped TemplateEditViewModel, which is shared with the
 * activity's other fragments, and user intent goes out as dispatched actions. onViewCreated must
 * set binding before initView and initReport run, since both use it. Export runs generateCover and
 * then opens the export panel with a flag to start exporting right away.
 */
package com.tencent.videocut.template.edit.main.titlebar

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import video.report.api.ui.base.BaseFragment
import app.report7.ReportListener
import com.tencent.videocut.template.edit.R
import app.template.ui.binding2.ExportTitleBinding as FragmentTitleBarBinding
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.main.export.TemplateExportFragment
import app.edit.action.BlankAction
import app.edit.action.OpenBottomDetailAction
import app.template.edit.scenemap.TemplateEditReporter
import app.util.ClickThrottleListener
import app.util.getThemeAttrResourceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TitleFragment : BaseFragment(R.layout.fragment_title_bar) {

    lateinit var binding: FragmentTitleBarBinding
    val viewModel: TemplateEditViewModel by activityViewModels()

    val categoryId get() = viewModel.select { it.templateModel.categoryId }
    /**
     * Falls back to -1 when no media is selected, so the reported num becomes 0.
     */
    val selectPosition get() = viewModel.select { it.mediaCutState.selectedMediaPosition } ?: -1
    val templateId get() = viewModel.select { it.templateModel.materialId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTitleBarBinding.bind(view)
        initView()
        initReport()
    }

    private fun initReport() {
        TemplateEditReporter.reportElementEffectSure(binding.btnExport, "mode_export", "1000002", object : ReportListener {
            override fun getParam(): Map<String, Any> {
                // The listener builds these parameters when the report fires, so they read the
                // current state; a selection at position 2 reports num 3.
                return mapOf("num" to (selectPosition + 1).toString(), "mode_id" to templateId, "mode_cate_id" to categoryId)
            }
        })
        TemplateEditReporter.reportBack(binding.titleBar.leftBtn, templateId)
    }

    private fun initView() {
        binding.titleBar.setLeftBtnClickListener(ClickThrottleListener {
            viewModel.dispatch(BlankAction())
        })
        context?.let {
            binding.titleBar.setLeftIcon(getThemeAttrResourceId(R.attr.title_fragment_left_button_icon, it))
        }
        binding.btnExport.setOnClickListener(ClickThrottleListener {
            // Export clicks are ignored while the preview reports a moving edit view.
            if (viewModel.select { it.previewState.isMovingEditView }) return@ClickThrottleListener
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Runs before the dispatch below in the same coroutine, so the cover step comes
                // before the export panel opens.
                viewModel.generateCover()

                viewModel.dispatch(OpenBottomDetailAction(TemplateExportFragment::class.java, Bundle().apply {
                    putBoolean("auto_start_export", true)
                }))
            }
        })
    }
}
