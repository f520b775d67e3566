/*
 * Drives the editor's export screen on top of AbsExportFragment. It reads the timeline, media
 * model and export settings from the activity-scoped EditViewModel, and builds a screen-scoped
 * ExportViewModel over the same session and store, which it hands to the base class as the export
 * task params. The base class calls back on share success, export error and export completion, and
 * each callback turns the timeline duration and export settings into report maps. After a
 * successful export, the output file's metadata feeds a guide, and a config value decides whether
 * the export manager closes or the activity finishes. onViewCreated wires the template button, the
 * banner and the reporting hooks, and a shown banner re-constrains the publish area.
 */
package com.tencent.videocut.module.edit.export

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.videocut.base.core.ExportCompletionBehavior
import com.tencent.videocut.base.edit.export.AbsExportFragment
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.utils.VideoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.DensityUtils
import app.config.BannerConfig
import app.config.BannerObserver
import app.config2.AppConfigStore
import app.export.service.ExportTaskParams
import app.draft.media.MediaProvider
import app.page.PageSource
import app.video.editor.module.edit.R
import app.edit.mapping.ActivityTracker
import app.edit.mapping.ExportParams
import app.report.util.toReportData
import app.ratio.switchmap.getResolution
import app.export.mapping.ExportReporter
import app.export.mapping.ExportTextViewModel
import app.edit.action3.FragmentNavAction
import app.edit.viewmodel.SessionStoreViewModelFactory
import app.util.ClickThrottleListener
import app.util.TimeUtil2 as TimeUtil

class EditExportFragment : AbsExportFragment(), PageSource {
    companion object

    private val editViewModel: EditViewModel by activityViewModels()
    private val shareViewModel: ExportTextViewModel by activityViewModels()
    /**
     * The factory lambda runs only on first access, reading tavSession and store from
     * editViewModel, so this screen's view model shares the editor's session and store.
     */
    private val viewModel by viewModels<ExportViewModel> {
        SessionStoreViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }
    /**
     * Read from shareViewModel on every access and never cached here.
     */
    val exportText: String
        get() = shareViewModel.text

    override fun getCoverBitmap(): Bitmap? {
        return editViewModel.coverBitmap
    }

    override fun getTopBarHeight(): Int {
            // The three container heights are summed, e.g. 50 + 120 + 80 px gives 250. Each falls
            // back to 0 when the fragment has no context.
            val menuContainerHeight = context?.resources
                ?.getDimensionPixelSize(R.dimen.edit_operate_menu_container_height) ?: 0
            val timelineContanerHeight = context?.resources
                ?.getDimensionPixelSize(R.dimen.edit_operate_timeline_container_height) ?: 0
            val toolContanerHeigh = context?.resources
                ?.getDimensionPixelSize(R.dimen.edit_operate_tool_container_height) ?: 0

            return menuContainerHeight + timelineContanerHeight + toolContanerHeigh
    }

    override fun getPageId(): String = ""

    override fun getInitialOutputPath(): String = ""

    override fun onPrepareAnimation() {
        super.onPrepareAnimation()
        // The banner container is made visible only after the base class has prepared the
        // animation.
        viewBinding.bannerContainer.visibility = View.VISIBLE
    }

    override fun canShowContribute(): Boolean {
        // All three conditions must hold. Because of short-circuiting, the MediaProvider service
        // is only queried when the base check and canPublishAsTemplate are both true.
        return super.canShowContribute() && viewModel.canPublishAsTemplate &&
            !Router.getService(MediaProvider::class.java).isTransparentPlaceholder(
                editViewModel.select { it.mediaModel }
            )
    }

    /**
     * 调整发布区域布局以适应banner
     */
    private fun adjustPublishLayout() {
        // 发布模板区域约束到bannerContainer上方、分享区域下方
        (viewBinding.clPublish.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Pins clPublish between the share group and the banner.
            bottomToTop = R.id.bannerContainer
            bottomMargin = DensityUtils.dp2px(12f)
            topToBottom = R.id.ll_share_group
            topMargin = DensityUtils.dp2px(20f)

            // Assigning the params back through the setter is what makes the view request a new
            // layout; editing the object in place alone would not.
            viewBinding.clPublish.layoutParams = this

            // ClTextContainer距离底部的距离增加到23dp
            (viewBinding.clTextContainer.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                bottomMargin = DensityUtils.dp2px(23f)
                viewBinding.clTextContainer.layoutParams = this
            }
        }
    }

    private fun setupBanner() {
        val bannerObserver = Router.getService(BannerObserver::class.java)
        // The banner lives in bannerContainer through childFragmentManager and is bound to the
        // view lifecycle. A true show event re-lays out the publish area, while a false one leaves
        // the layout as it is.
        bannerObserver.observeBannerData(
            lifecycleOwner = viewLifecycleOwner,
            fragmentManager = childFragmentManager,
            containerId = R.id.bannerContainer,
            type = 3,
            config = BannerConfig(8f),
            onBannerShow = Observer<Boolean> {
                if (it) {
                    adjustPublishLayout()
                }
            }
        )
    }

    private fun jumpToTemplateContribute() {
        // Does nothing when the fragment is detached.
        activity?.let { ctx ->
            val bundle = Bundle().apply {
                putString("draft_id", viewModel.mediaModel.uuid)
                putString("exported_video_path", outputPath)
                putString("exported_video_id", exportSessionId)
                // Only timeline entries of type "VideoSource" are kept. They are wrapped in an
                // ArrayList because putSerializable needs a Serializable type, not a List
                // interface.
                putSerializable(
                    "video_material_time_lines", ArrayList(
                        viewModel.select { it.timeLineState.totalTimeline }
                            .filter { it.type == "VideoSource" }
                    )
                )
            }

           val uri =  UriBuilder.scheme("").host("contribute_activity")
               .build();
            Router.build(uri)
                .withAll(bundle)
                .navigate(ctx)
        }
    }




    /**
     * 分享渠道上报
     */
    private fun setupShareButtons() {
        // Every call reads a view from viewBinding, so this must run after the view exists, which
        // is why onViewCreated calls it after super.
        ExportReporter.reportExportCancel(viewBinding.ivClose.leftBtn)
        ExportReporter.reportExportShare(viewBinding.llShareToJalvofen, "")
        ExportReporter.reportExportShare(viewBinding.llShareToQqFriends, "")
        ExportReporter.reportExportShare(viewBinding.llShareToWxFriends, "")
        ExportReporter.reportExportFinish(viewBinding.btnExportFinish)
        ExportReporter.reportExportMode(viewBinding.btnPublishAsTemplate)
    }


    override fun onShareSuccess(shareType: String) {
        super.onShareSuccess(shareType)
        // The timeline duration is converted with nanosToMicros before it is reported as text.
        val duration = TimeUtil.nanosToMicros(
            editViewModel.select { it.timeLineState }.duration
        )
        val reportData = editViewModel.select { it.mediaModel }.toReportData(
            "",
            duration.toString(),
            exportSessionId,
            editViewModel.getExportVideoSource()
        ).toMutableMap()
        // getReportParam is declared inside EditViewModel, so with() supplies the view model as
        // its receiver. Its return value is not used, so only its effect on reportData matters.
        with(editViewModel) { reportData.getReportParam() }
        // These keys are set after getReportParam, so they win over any same keys it put into the
        // map.
        reportData["share_type"] = shareType
        val exportSetting = editViewModel.select { it.titleState.exportSetting }
        reportData["tvc_resolution"] = exportSetting.getResolution()
        reportData["frame_rate"] = exportSetting.fpsValue.toString()
        ExportReporter.reportExport(reportData)
    }


    override fun onExportError(code: Int, errorMessage: String) {
        super.onExportError(code, errorMessage)
        // The error message goes to the tracked editor only if one is registered.
        ActivityTracker.editor?.navigateTo(errorMessage)
        val duration = TimeUtil.nanosToMicros(
            editViewModel.select { it.timeLineState }.duration
        )
        // exportEndTime holds elapsed milliseconds, not a timestamp: a start of 1000 and a current
        // time of 4500 give 3500.
        exportEndTime = System.currentTimeMillis() - exportStartTime
        reportComposeVideoResult(
            costTime = exportEndTime,
            errCode = code,
            videoDuration = duration,
            businessType = "1",
            resultType = "2",
            errMsg = errorMessage,
            outputPath = ""
        )
        reportExportEvent(
            costTime = exportEndTime,
            function = "5",
            isSuccess = "2"
        )
    }

    /**
     * Called when the export has completed.
     */
    override fun onExportComplete(path: String) {
        // The same report map as a share, minus share_type, is sent first, then the compose result
        // with errCode 0 and the path. onEditSdkExportComplete runs last, so reporting finishes
        // before the activity may be finished.
        super.onExportComplete(path)
        val duration = TimeUtil.nanosToMicros(
            editViewModel.select { it.timeLineState }.duration
        )
        val reportData = editViewModel.select { it.mediaModel }.toReportData(
            "",
            duration.toString(),
            exportSessionId,
            editViewModel.getExportVideoSource()
        ).toMutableMap()
        with(editViewModel) { reportData.getReportParam() }
        val exportSetting = editViewModel.select { it.titleState.exportSetting }
        reportData["tvc_resolution"] = exportSetting.getResolution()
        reportData["frame_rate"] = exportSetting.fpsValue.toString()
        ExportReporter.reportExport(reportData)

        exportEndTime = System.currentTimeMillis() - exportStartTime
        reportComposeVideoResult(
            costTime = exportEndTime,
            errCode = 0,
            videoDuration = duration,
            businessType = "1",
            resultType = "1",
            errMsg = "",
            outputPath = path
        )
        reportExportEvent(
            costTime = exportEndTime,
            function = "5",
            isSuccess = "1"
        )
        onEditSdkExportComplete(path)
    }

    private fun onEditSdkExportComplete(path: String) {
        val mediaClips = editViewModel.select { it.mediaModel.mediaClips }
        val metaData = VideoUtils.getMetaData(path)
        // metaData gives width, height and a duration converted with 1000L. keepAudio is true if
        // any clip has a non-empty materialId; a null resource or id counts as false.
        val exportParams = ExportParams(
            width = metaData.first,
            height = metaData.second,
            duration = VideoUtils.convertDuration(metaData.third, 1000L),
            exportPath = path,
            keepAudio = mediaClips.any { it.resource?.materialId?.isNotEmpty() == true },
        )

        ActivityTracker.editor?.showGuide(exportParams)
        // Runs on the main dispatcher in the activity-scoped view model's scope, so it is tied to
        // the activity rather than to this fragment's view. Config values other than the two
        // handled leave the page as it is.
        editViewModel.viewModelScope.launch(context = Dispatchers.Main) {
            when (AppConfigStore.exportConfig.exportCompletionBehavior) {
                ExportCompletionBehavior.CLOSE_EXPORT_PAGE -> {
                    cancelExportManager()
                }

                ExportCompletionBehavior.FINISH_ACTIVITY -> {
                    resetExportState()
                }

                else -> {}
            }
        }
    }

    override fun onExportCancelled() {
        // Does not call super. The navigation request goes to the store as a FragmentNavAction
        // naming this class.
        viewModel.dispatch(
            FragmentNavAction(
                EditExportFragment::class.java
            )
        )
    }

    override fun resetExportState(isClickExportFinish: Boolean) {
        (activity as? EditActivity)?.exitAnimRes = R.anim.bottom_out
        // With no activity attached, no result is set and nothing finishes.
        activity?.apply {
            val intent = Intent()
            intent.putExtra("is_click_export_finish", isClickExportFinish)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The first call triggers the lazy creation of viewModel, and the base class then shares that
     * same instance.
     */
    override fun createExportViewModel(): ExportTaskParams = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so viewBinding is available. ClickThrottleListener wraps the template
        // jump so that quick repeated taps are not passed straight through.
        super.onViewCreated(view, savedInstanceState)
        viewBinding.btnPublishAsTemplate.setOnClickListener(
            ClickThrottleListener {
                jumpToTemplateContribute()
            }
        )
        setupBanner()
        setupShareButtons()
    }

}
