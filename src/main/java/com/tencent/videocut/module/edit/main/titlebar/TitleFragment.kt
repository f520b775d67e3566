/*
 * Runs the edit screen's title bar, with its export button, resolution selector and save-draft
 * button. TitleViewModel is built over the same store as the activity-scoped EditViewModel. The
 * fragment observes slices of that store to set visibility, enabled state, colours, resolution
 * text and the indicator rotation, and it dispatches actions back into the store. A tap exports
 * through SdkExportViewModel after cover generation. A long press exports through ExportService if
 * the router has an available one, and otherwise through MediaProcessingService. binding must be
 * set in onViewCreated before any observer or handler runs, because they all use it.
 */
package com.tencent.videocut.module.edit.main.titlebar

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.clip.convert.getColor
import app.config.MediaProcessingService
import app.config2.AppConfigStore
import app.edit.action2.NoOpAction
import app.edit.action3.AnimClosePanelAction
import app.edit.action3.OpenTopDetailAction
import app.edit.action3.ToolAction
import app.edit.core.AnimRes
import app.edit.core.EditColorIds
import app.resources.LayoutIds
import app.edit.core2.Action
import app.edit.mapping.ActivityTracker
import app.edit.viewmodel.PlayerViewModelFactory
import app.edit.viewmodel.ReducerViewModelFactory
import app.edit.viewmodel.SessionStoreViewModelFactory
import app.export.mapping.ExportReporter
import app.exportservice.ExportService
import app.report.util.canExport
import app.ui.binding4.ExportPanelBinding
import app.ui.dialog.LoadingDialog2
import app.ui.ToastUtils
import app.util.ClickThrottleListener
import app.util.KeyboardUtils
import app.util.ThemeUtil
import com.tencent.libui.utils.FontUtils
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.export.SdkExportViewModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.PanelHeightManager
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel
import com.tencent.videocut.module.edit.main.setting.ExportSettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import video.report.api.ui.base.BaseFragment

class TitleFragment : BaseFragment(LayoutIds.fragment_title) {

    /**
     * Activity-scoped, so its store and tavSession are the ones handed to the three factories
     * below; each factory runs only when its view model is first accessed.
     */
    private val editViewModel: EditViewModel by activityViewModels()
    private val viewModel: TitleViewModel by viewModels {
        ReducerViewModelFactory(editViewModel.store)
    }
    /**
     * The owner is the activity, so this resolves to the same PreviewViewModel that other
     * fragments get when they request it with the activity as owner.
     */
    private val previewViewModel: PreviewViewModel by viewModels({ requireActivity() }) {
        PlayerViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }
    private val sdkExportViewModel: SdkExportViewModel by viewModels {
        SessionStoreViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ExportPanelBinding


    //记录箭头状态
    private var indicatorRotated = false


    /**
     * Long-press export: takes one snapshot of the current mediaModel and render model, shows the
     * loading dialog, then picks a service and runs it off the main thread.
     */
    fun exportTemplate(){

        val mediaModel = viewModel.selectValue {
            it.mediaModel
        }

        val renderModel = previewViewModel.tavSession.renderModel
        val dialog = LoadingDialog2(requireContext())
        dialog.createDialog()
        dialog.setDescription("导出中...")
        dialog.isReady()

        // The router result is nullable; a null service and one whose isAvailable() is false both
        // fall through to the MediaProcessingService branch.
        val renderAutoTestService: ExportService? = Router.getService(ExportService::class.java)
        if (renderAutoTestService?.isAvailable() == true) {
            // Launched in lifecycleScope, so the job is cancelled when the fragment's lifecycle is
            // destroyed.
            lifecycleScope.launch(Dispatchers.Default) {
                startExport(previewViewModel.tavSession.durationUs, mediaModel, renderModel, renderAutoTestService, dialog)
            }
        }
        else
        {
            lifecycleScope.launch(Dispatchers.Default) {
                val service = Router.getService(MediaProcessingService::class.java)

                // Failure shows the service's error text in a toast; success toasts and then asks
                // the service to open the returned zip path.
                service.processMedia(mediaModel, object : MediaProcessingService.ProcessingCallback {
                    override fun onError(err: String) {
                        dialog.isAlive()
                        ToastUtils.showWeakToast(
                            context,
                            "导出失败：$err"
                        )
                    }

                    override fun onSuccess(zipFile: String) {
                        dialog.isAlive()
                        ToastUtils.showWeakToast(
                            context,
                            "导出成功"
                        )
                        Router.getService(MediaProcessingService::class.java)
                            .openPath(requireContext(), zipFile)
                    }
                })
            }
        }
    }

    /**
     * Order matters: bind first, seed the title state with the configured title bar settings,
     * attach listeners, then start the observers that read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ExportPanelBinding.bind(view)
        viewModel.dispatch(ToolAction(AppConfigStore.titleConfig))
        binding.btnExport.setOnClickListener(ClickThrottleListener { handleExport() })
        // Returning true consumes the long press, so the throttled click handler does not also
        // fire for it.
        binding.btnExport.setOnLongClickListener {
            exportTemplate()
            true
        }
        binding.resolutionDescription.typeface = FontUtils.loadTypeface(view.context)
        binding.sizeLayout.setOnClickListener(ClickThrottleListener {
            // Acts as a toggle: if the top detail panel is showing, it is closed with animation,
            // otherwise ExportSettingFragment is opened as the top detail.
            val action: Action = if (viewModel.selectValue { it.detailFragmentState.top.isShow }) {
                AnimClosePanelAction(ExportSettingFragment::class.java)
            } else {
                OpenTopDetailAction(ExportSettingFragment::class.java)
            }
            viewModel.dispatch(action)
        })
        binding.saveDraftBtn.setOnClickListener(ClickThrottleListener {
            // Dispatches a no-op action and shows the configured success tip.
            viewModel.dispatch(NoOpAction())
            ToastUtils.showCenterToast(binding.saveDraftBtn.context, AppConfigStore.titleConfig.saveDraftSuccessTips)
        })

        initObservers()
        ExportReporter.reportImageQualityFilter(binding.sizeLayout)
    }

    /**
     * Tap export: hides the keyboard, reports the export in the background, asks the editor
     * whether export is allowed, then generates the cover and starts the SDK export.
     */
    private fun handleExport() {
        KeyboardUtils.hideKeyboard(binding.rootView)
        GlobalScope.launch(Dispatchers.Default) {
            ExportReporter.reportVideoCutExport(binding.btnExport, viewModel.selectValue { it.mediaModel })
        }
        val playerTotalTimeUs = viewModel.selectValue { it.previewState.playerTotalTime }
        // editor is nullable; when it is null the result is null rather than false, so the export
        // still proceeds. Only an explicit false stops it.
        val checkExportState = ActivityTracker.editor
            ?.checkExportState(
                playerTotalTimeUs,
                requireActivity()
            )
        if (checkExportState == false) return
        // Both calls run in one coroutine, so the cover is generated before handleSdkExport
        // starts. The job lives in TitleViewModel's scope, not in the fragment's.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            editViewModel.generateCover()
            sdkExportViewModel.handleSdkExport(activity)
        }
    }

    /**
     * Each of the four media lists triggers a full re-evaluation, so a change to any clip, pip,
     * audio or sticker list can enable or disable export.
     */
    private fun initCanExportObserver() {
        viewModel.selectLiveData { it.mediaModel.mediaClips }.observe(viewLifecycleOwner) { updateExportUI() }
        viewModel.selectLiveData { it.mediaModel.pips }.observe(viewLifecycleOwner) { updateExportUI() }
        viewModel.selectLiveData { it.mediaModel.audios }.observe(viewLifecycleOwner) { updateExportUI() }
        viewModel.selectLiveData { it.mediaModel.stickers }.observe(viewLifecycleOwner) { updateExportUI() }
    }

    private fun initObservers() {
        // The indicator follows the top panel: rotated while it shows, reset when it hides.
        viewModel.selectLiveData { it.detailFragmentState.top.isShow }.observe(viewLifecycleOwner) { isShow ->
            setIndicatorRotated(isShow)
        }
        // Resets the indicator as soon as an animated close is requested, without waiting for
        // isShow to turn false; a false value is ignored.
        viewModel.selectLiveData { it.detailFragmentState.top.animClose }.observe(viewLifecycleOwner) { animClose ->
            if (animClose) {
                setIndicatorRotated(false)
            }
        }
        viewModel.selectLiveData { it.detailFragmentState.bottom.isShow }.observe(viewLifecycleOwner) {
            if (it) {
                // The height is looked up by the bottom panel's fragment class as it stands when
                // the panel opens.
                val panelHeight = PanelHeightManager.getPanelHeight(
                    viewModel.selectValue { state ->
                        state.detailFragmentState.bottom.fragmentClass
                    }
                )
                // Only a panel whose height is -1 hides the size and export controls. Other panels
                // leave them as they are. Closing any panel restores their configured visibility.
                if (panelHeight == -1) {
                    binding.sizeLayout.visibility = View.GONE
                    binding.btnExport.visibility = View.GONE
                }
            } else {
                // On close, visibility comes from titleState, not from what it was before the
                // panel opened.
                binding.sizeLayout.visibility =
                    if (viewModel.selectValue { state -> state.titleState.isRatioSelectorVisible }) View.VISIBLE else View.GONE
                binding.btnExport.visibility =
                    if (viewModel.selectValue { state -> state.titleState.isExportBtnVisible }) View.VISIBLE else View.GONE
            }
        }
        viewModel.selectLiveData { it.titleState.exportSetting }.observe(viewLifecycleOwner) {
            updateResolutionText(it)
        }
        // This observer and the bottom-panel observer both write btnExport and sizeLayout
        // visibility, so whichever fires last wins.
        viewModel.selectLiveData { it.titleState.isExportBtnVisible }.observe(viewLifecycleOwner) { visible ->
            binding.btnExport.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.selectLiveData { it.titleState.isRatioSelectorVisible }.observe(viewLifecycleOwner) { visible ->
            binding.sizeLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        //配置控制文案显示
        viewModel.selectLiveData { it.titleState.isSaveDraftVisible }.observe(viewLifecycleOwner) { visible ->
            binding.saveDraftBtn.apply { visibility = if (visible) View.VISIBLE else View.GONE }
        }

        initCanExportObserver()
    }

    /**
     * Picks enabled or disabled styling from mediaModel.canExport(); each icon, colour and
     * background is resolved through a theme attribute against the root view's context.
     */
    private fun updateExportUI() {
        val mediaModel = viewModel.selectValue { it.mediaModel }
        // Local copy shadows the lateinit property, so the property is read once here.
        val binding = binding
        val context = binding.rootView.context
        if (mediaModel.canExport()) {
            binding.sizeLayout.isEnabled = true
            binding.btnExport.isEnabled = true
            binding.selectBtn.setImageResource(
                ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_nav_secondary_btn_filter_icon_image, context)
            )
            binding.resolutionDescription.setTextColor(
                getColor(context, ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_nav_secondary_btn_font_color, context))
            )
            binding.tvExport.setBackgroundResource(ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_titlebar_export_icon, context))
        } else {
            binding.sizeLayout.isEnabled = false
            binding.btnExport.isEnabled = false
            binding.selectBtn.setImageResource(
                ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_nav_secondary_btn_filter_icon_gray_image, context)
            )
            binding.resolutionDescription.setTextColor(
                getColor(context, ThemeUtil.getThemeAttrResourceId(EditColorIds.te_edit_nav_secondary_btn_font_gray_color, context))
            )
            binding.tvExport.setBackgroundResource(ThemeUtil.getThemeAttrResourceId(EditColorIds.tavcut_edit_titlebar_export_unselect_background, context))
        }
    }

    /**
     * Animates only on a change of state. For example, two calls with true play the rotate
     * animation once, and a reset from animClose makes the later false from isShow a no-op.
     */
    private fun setIndicatorRotated(rotated: Boolean) {
        if (rotated != indicatorRotated) {
            indicatorRotated = rotated
            binding.selectBtn.startAnimation(
                AnimationUtils.loadAnimation(
                    context,
                    if (rotated) AnimRes.indicator_rotate_animation else AnimRes.indicator_reset_animation
                )
            )
        }
    }

    /**
     * The label is the name ExportOutput gives for the setting's resolution level.
     */
    private fun updateResolutionText(exportSetting: ExportSettingModel) {
        val resolutionLevel = exportSetting.resolutionLevel
        binding.resolutionDescription.text = ExportOutput.getResolutionName(resolutionLevel)
    }


    /**
     * Export through the routed ExportService with the session duration in microseconds and the
     * snapshotted models. Unlike the fallback branch, success here only shows a toast and opens no
     * path.
     */
    private suspend fun startExport(
        durationUs: Long,
        mediaModel: MediaModel,
        renderModel: RenderModel,
        renderAutoTestService: ExportService,
        dialog: LoadingDialog2
    ) {
        renderAutoTestService.exportMedia(
            "",
            durationUs,
            mediaModel,
            renderModel,
            object : ExportService.ExportParams {
                override fun onFailed(err: String) {
                    dialog.isAlive()
                    ToastUtils.showWeakToast(
                        context,
                        "导出失败：$err"
                    )
                }

                override fun onSuccess(zipFile: String) {
                    dialog.isAlive()
                    ToastUtils.showWeakToast(
                        context,
                        "导出成功"
                    )
                }
            })
    }


}
