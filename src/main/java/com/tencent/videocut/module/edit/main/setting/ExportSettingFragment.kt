/*
 * Shows an export-settings panel with two section seek bars, one for resolution and one for frame
 * rate, and keeps them in step with the export setting held in the shared edit store. Resolution
 * choices come from fixed levels, extended by hardware checks for 2K and 4K and then filtered by
 * the export config's ignore list. The frame-rate list is rebuilt whenever the resolution level
 * changes, because hardware support is checked for each fps and level pair. User picks dispatch
 * UpdateExportSettingAction, and the store observers re-render both bars. The panelVisible flag
 * blocks dismissal while an enter or exit animation runs.
 */
package com.tencent.videocut.module.edit.main.setting

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.render.exporter.ExportOutput
import com.tencent.videocut.model.ExportSettingModel
import com.tencent.videocut.module.edit.main.EditViewModel
import app.config2.AppConfigStore
import app.device.service.DeviceInfoService
import app.export.service.ExportCodecService
import app.edit.core.AnimRes
import app.resources.LayoutIds
import app.ui.binding4.ExportSettingBinding
import app.edit.export.model.ExportSetting
import app.edit.action3.AnimClosePanelAction
import app.edit.action3.CloseTopDetailAction
import app.edit.action3.UpdateExportSettingAction
import app.edit.viewmodel.ReducerViewModelFactory
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment

class ExportSettingFragment : BaseFragment(LayoutIds.fragment_export_setting) {

    companion object {
        private const val TAG = "ExportSettingFragment"
    }

    private val editViewModel: EditViewModel by activityViewModels()

    /**
     * Built from the activity-scoped EditViewModel's store, so actions dispatched here change edit
     * state shared with the rest of the screen.
     */
    private val viewModel: ExportSettingViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }

    private lateinit var exportSettingBinding: ExportSettingBinding
    /**
     * Only read to log the value when the resolution list is built.
     */
    private val phoneLevel by lazy {
        Router.getService(DeviceInfoService::class.java).getStorageMb()
    }
    private val exportSettingCheckService by lazy {
        Router.getService(ExportCodecService::class.java)
    }
    private val resolutionList = ArrayList<ExportSetting>()
    private val fpsList = ArrayList<ExportSetting>()
    /**
     * True while an enter or exit animation runs, despite its name; backdrop taps and dismissPanel
     * are ignored while it is set.
     */
    private var panelVisible = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        exportSettingBinding = ExportSettingBinding.bind(view)

        initResolutionList()
        exportSettingBinding.exportResolution.setSectionValues(resolutionList)
        exportSettingBinding.exportResolution.setOnSectionSelectedListener(object :
            ExportSectionSeekBar.OnSectionSelectedListener {
            override fun onSectionSelected(exportSetting: ExportSetting) {
                val prevSetting = viewModel.selectState { stateImpl ->
                    stateImpl.titleState.exportSetting
                }
                // Only a real change of level rebuilds the fps bar and dispatches; picking the
                // current level again only logs.
                if (exportSetting.value != prevSetting.resolutionLevel) {
                    resetFpsValues(exportSetting.value)
                    // The dispatched model keeps the stored fps even when the rebuilt list lacks
                    // it; resetFpsValues only moves the bar's highlighted section.
                    val model = viewModel.selectState { stateImpl ->
                        stateImpl.titleState.exportSetting
                    }
                    viewModel.dispatch(
                        UpdateExportSettingAction(
                            ExportSettingModel(exportSetting.value, model.fpsValue)
                        )
                    )
                }
                Logger.instance.d(
                    TAG, "resolution selected: " + exportSetting.keyString + ", value: " + exportSetting.value
                )
            }
        })

        val model = viewModel.selectState { stateImpl ->
            stateImpl.titleState.exportSetting
        }
        // The fps sections must exist for the stored resolution before the observer at the store
        // first renders the selected fps.
        resetFpsValues(model.resolutionLevel)

        exportSettingBinding.exportFps.setOnSectionSelectedListener(object :
            ExportSectionSeekBar.OnSectionSelectedListener {
            override fun onSectionSelected(exportSetting: ExportSetting) {
                val prevSetting = viewModel.selectState { stateImpl ->
                    stateImpl.titleState.exportSetting
                }
                // Frame-rate changes keep the stored resolution level unchanged.
                if (exportSetting.value != prevSetting.fpsValue) {
                    viewModel.dispatch(
                        UpdateExportSettingAction(
                            ExportSettingModel(
                                prevSetting.resolutionLevel, exportSetting.value
                            )
                        )
                    )
                }
                Logger.instance.d(TAG, "fps selected: " + exportSetting.keyString + ", value: " + exportSetting.value)
            }

        })

        exportSettingBinding.viewClick.setOnClickListener(ClickThrottleListener {
            if (panelVisible) {
                return@ClickThrottleListener
            }

            // Does not close directly: it sets the animClose state, which the observer below turns
            // into dismissPanel.
            viewModel.dispatch(AnimClosePanelAction(ExportSettingFragment::class.java))
        })
        viewModel.selectLiveData { stateImpl -> stateImpl.titleState.exportSetting }.observe(viewLifecycleOwner,
            {
                renderModel(it)
            })
        viewModel.selectLiveData { stateImpl -> stateImpl.detailFragmentState.top.animClose }.observe(viewLifecycleOwner,
            {
                if (it) {
                    dismissPanel()
                }
            })

        //show animation
        panelVisible = true
        // Clears the guard when the panel finishes sliding in, so backdrop taps work only after
        // that.
        animatePanel(true, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                panelVisible = false
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    private fun dismissPanel() {
        // The guard is never reset on this path, so a second animClose emission cannot start the
        // exit animation twice.
        if (panelVisible) {
            return
        }
        panelVisible = true
        animatePanel(false, object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Removal waits for the exit animation to finish so the panel stays visible while
                // it slides out.
                viewModel.dispatch(CloseTopDetailAction(ExportSettingFragment::class.java))
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    /**
     * Levels run 100 to 500. For example, a device with 2K but not 4K support gets 480P, 720P,
     * 1080P and 2K, and a config ignoring "480P" then leaves three entries.
     */
    private fun initResolutionList() {
        resolutionList.clear()
        resolutionList.add(
            ExportSetting("480P", 100)
        )
        resolutionList.add(
            ExportSetting("720P", 200)
        )
        resolutionList.add(
            ExportSetting("1080P", 300)
        )
        Logger.instance.i(TAG, "initResolutionList phoneLevel is $phoneLevel")
        // The 4K check runs first and, on success, adds 2K as well without probing 2K separately.
        if (canSupport4K()) {
            resolutionList.add(
                ExportSetting("2K", 400)
            )
            resolutionList.add(
                ExportSetting("4K", 500)
            )
        } else if (canSupport2K()) {
            resolutionList.add(
                ExportSetting("2K", 400)
            )
        }

        // keep only the resolutions enabled in the export config
        resolutionList.retainAll {
            !AppConfigStore.exportConfig.ignoreResolution.contains(it.keyString)
        }
    }

    private fun canSupport2K(): Boolean {
        // Both probes use 24 fps, the lowest rate offered in resetFpsValues.
        return exportSettingCheckService.isHardwareSupported(24, 400)
    }

    private fun canSupport4K(): Boolean {
        return exportSettingCheckService.isHardwareSupported(24, 500)
    }

    /**
     * Builds the list from 24, 25, 30, 50 and 60, keeping those the hardware supports at this
     * level and the config does not ignore. For example, if 60 fails at level 500 and "25" is
     * ignored, the bar shows 24, 30 and 50.
     */
    private fun resetFpsValues(level: Int) {
        fpsList.clear()
        fun checkAndAdd(fps: Int) {
            if (exportSettingCheckService.isHardwareSupported(fps, level)
            ) {
                fpsList.add(
                    ExportSetting(fps.toString(), fps)
                )
            }
        }

        checkAndAdd(24)
        checkAndAdd(25)
        checkAndAdd(30)
        checkAndAdd(50)
        checkAndAdd(60)

        fpsList.retainAll {
            !AppConfigStore.exportConfig.ignoreFPS.contains(it.keyString)
        }
        exportSettingBinding.exportFps.setSectionValues(fpsList)
        val currentFps = viewModel.selectState { stateImpl ->
            stateImpl.titleState.exportSetting
        }
        // If the stored fps is absent, the bar highlights the first entry without touching the
        // store; an empty list leaves the selection as it is.
        if (fpsList.none { it.value == currentFps.fpsValue } && fpsList.isNotEmpty()
        ) {
            exportSettingBinding.exportFps.setSelectedKeyString(fpsList.first().keyString)
        }
    }

    /**
     * The alpha animation fades the backdrop and the translation slides the panel. The listener
     * goes only on the translation, so end callbacks follow the panel's movement.
     */
    private fun animatePanel(isEnter: Boolean, listener: Animation.AnimationListener?) {
        val alphaId: Int
        val translationId: Int
        if (isEnter) {
            alphaId = AnimRes.export_setting_panel_enter_alpha
            translationId = AnimRes.export_setting_panel_enter_translate
        } else {
            alphaId = AnimRes.export_setting_panel_exit_alpha
            translationId = AnimRes.export_setting_panel_exit_translate
        }

        val alphaAnim = AnimationUtils.loadAnimation(context, alphaId)
        exportSettingBinding.viewClick.startAnimation(alphaAnim)

        val translationAnim = AnimationUtils.loadAnimation(context, translationId)
        if (listener != null) {
            translationAnim.setAnimationListener(listener)
        }
        exportSettingBinding.layoutExportSetting.startAnimation(translationAnim)
    }

    private fun renderModel(mediaModel: ExportSettingModel) {
        val resolutionLevel = mediaModel.resolutionLevel
        // The level is turned into a label through ExportOutput; nothing is highlighted correctly
        // unless it matches a keyString in resolutionList.
        exportSettingBinding.exportResolution.setSelectedKeyString(ExportOutput.getResolutionKeyString(resolutionLevel))
        val fps = mediaModel.fpsValue
        // The fps label is the plain number as text, matching the keys built in resetFpsValues.
        exportSettingBinding.exportFps.setSelectedKeyString(fps.toString())

        Logger.instance.d(TAG, "media model resolution level: $resolutionLevel, fps: $fps")
    }

}
