/*
 * Shows a panel with two sliders, one for recorded-voice volume and one for background volume, in
 * the template editor, and writes the user's choices back to the shared editor store. The
 * activity-scoped TemplateEditViewModel owns the store. A fragment-scoped RecordVolumeViewModel is
 * built on that same store and feeds the background slider through LiveData. Slider commits become
 * dispatched actions. The record slider is seeded once from the current state when the view is
 * created, and the confirm button asks the store to close this bottom panel.
 */
package com.tencent.videocut.template.edit.main.media.volume

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.libui.widget.TextAnimWindowSeekBarLayout
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.quaverio.actioncreator.changeBackGroundVolume as backgroundVolumeAction
import com.tencent.videocut.template.edit.quaverio.actioncreator.filterRecordAudios as mergeRecordAudios
import com.tencent.videocut.template.edit.quaverio.actioncreator.changeRecordVolumeActionCreator as recordVolumeAction
import app.video.edit.template.ui.Layouts
import app.template.ui.binding2.VolumeBarBinding as FragmentTemplateRecordVolumeBinding
import app.template.edit.scenemap.TemplateEditReporter
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.edit.action.CloseBottomDetailAction
import app.edit.action.FlagAction
import app.page.PageSource
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment

class RecordVolumeFragment : BaseFragment(Layouts.fragment_template_record_volume), PageSource {

    private val templateEditViewModel by activityViewModels<TemplateEditViewModel>()

    /**
     * Built from the activity's store, so it reads the same state that this fragment's dispatches
     * change.
     */
    private val recordVolumeViewModel: RecordVolumeViewModel by viewModels {
        StoreOnlyViewModelFactory(templateEditViewModel.store)
    }
    private lateinit var binding: FragmentTemplateRecordVolumeBinding

    /**
     * Recomputed from the current store state on every access. It is null when no record audio
     * survives the merge.
     */
    private val recordVolume
        get() = mergeRecordAudios(
            templateEditViewModel.select { it.mediaModel.audios },
            templateEditViewModel.select { it.templateModel.template?.extraInfo?.recordTimeRange },
            templateEditViewModel.select { it.templateModel.template?.resource?.audioItems }
        ).firstOrNull()

    private val templateId
        get() = templateEditViewModel.select { it.templateModel.materialId }

    override fun getPageParams(): Map<String, String> = mapOf("mode_id" to templateId)

    override fun getPageId(): String = "10100010"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must be set before initView and the observer run, because both touch its views.
        binding = FragmentTemplateRecordVolumeBinding.bind(view)
        initView()
        observeBackgroundVolume()
        reportExposure()
    }

    private fun observeBackgroundVolume() {
        recordVolumeViewModel.getCurBackgroundVolume().observe(viewLifecycleOwner) { (hasVolume, volume) ->
            updateBackgroundVolumeState(hasVolume)
            setBackgroundVolumeProgress(volume)
        }
    }

    /**
     * Dispatches FlagAction(false) on every destroy of the fragment, including when the confirm
     * button closes the panel.
     */
    override fun onDestroy() {
        super.onDestroy()
        templateEditViewModel.dispatch(FlagAction(false))
    }

    private fun initView() {
        // Max 200 maps to a volume of 0.0–2.0 through dispatchRecordVolume. For example, progress
        // 150 is sent as 1.5.
        binding.recordVolumeBar.setMaxProgress(200)
        binding.recordVolumeBar.setSeekBarChangedListener(object : TextAnimWindowSeekBarLayout.WindowSeekBarListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            // Only the committed value is dispatched, so a drag produces one action rather than
            // one per progress step.
            override fun onProgressCommitted(seekBar: SeekBar, progress: Int) = dispatchRecordVolume(progress)
        })

        // Max 100 limits background volume to 0.0–1.0.
        binding.bgVolumeBar.setMaxProgress(100)
        binding.bgVolumeBar.setSeekBarChangedListener(object : TextAnimWindowSeekBarLayout.WindowSeekBarListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) = Unit

            override fun onProgressCommitted(seekBar: SeekBar, progress: Int) = dispatchBackgroundVolume(progress)
        })

        binding.confirmButton.setOnClickListener(ClickThrottleListener {
            templateEditViewModel.dispatch(CloseBottomDetailAction(RecordVolumeFragment::class.java))
        })

        // Runs only once. Later record-volume changes in the store do not move this slider.
        recordVolume?.let { setRecordVolumeProgress(it.volume) }
    }

    private fun dispatchRecordVolume(progress: Int) {
        templateEditViewModel.dispatch(recordVolumeAction(progress / 100f))
    }

    private fun setRecordVolumeProgress(progress: Float) {
        // Inverse of dispatchRecordVolume, truncated by toInt. For example, 1.257 becomes 125.
        binding.recordVolumeBar.progress = (progress * 100).toInt()
    }

    private fun dispatchBackgroundVolume(progress: Int) {
        templateEditViewModel.dispatch(backgroundVolumeAction(progress / 100f))
    }

    private fun setBackgroundVolumeProgress(volume: Float) {
        binding.bgVolumeBar.progress = (volume * 100).toInt()
    }

    private fun updateBackgroundVolumeState(hasVolume: Boolean) {
        // A dimmed, disabled bar signals that no background audio or clip volume was found.
        binding.bgVolumeBar.alpha = if (hasVolume) 1f else 0.4f
        binding.bgVolumeText.alpha = if (hasVolume) 1f else 0.4f
        binding.bgVolumeBar.isEnabled = hasVolume
    }

    private fun reportExposure() {
        TemplateEditReporter.reportRecordVoiceSure(
            binding.confirmButton,
            templateId,
            recordVolume?.volume?.let { (it * 100).toInt() } ?: 0,
            recordVolumeViewModel.getCurBackgroundVolume().value?.second?.let { (it * 100).toInt() } ?: 0
        )
        TemplateEditReporter.reportElementClick(binding.root, "mode_record_voice_float", templateId)
    }

    companion object
}
