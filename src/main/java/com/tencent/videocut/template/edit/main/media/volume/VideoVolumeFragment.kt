/*
 * Shows a seek bar for the selected template media's volume, where progress is the volume times
 * 100. The current volume comes from a VideoVolumeViewModel built on the store of the
 * activity-scoped TemplateEditViewModel. A new volume goes back to that store as a
 * changeVideoVolume action only when a drag ends. The panel closes itself with
 * CloseBottomDetailAction on confirm or when the selected media is an image, and it dispatches
 * FlagAction(false) when destroyed.
 */
package com.tencent.videocut.template.edit.main.media.volume

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.tencent.libui.utils.FontUtils
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.quaverio.actioncreator.changeVideoVolume
import app.page.PageSource
import lib.media.app.template.edit.R
import app.template.edit.scenemap.TemplateEditReporter
import app.template.ui.binding2.SeekbarBinding as FragmentTemplateVideoVolumeBinding
import app.edit.action.CloseBottomDetailAction
import app.edit.action.FlagAction
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.util.ClickThrottleListener
import app.util.HapticUtil
import app.thread.MainThreadDispatcher
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.tagview.BubbleHelper

class VideoVolumeFragment : BaseFragment(R.layout.fragment_template_video_volume), PageSource {

    private lateinit var binding: FragmentTemplateVideoVolumeBinding

    private val editViewModel: TemplateEditViewModel by activityViewModels()

    /**
     * Scoped to this fragment but built on the activity's store, so both view models read the same
     * state.
     */
    private val volumeViewModel: VideoVolumeViewModel by viewModels {
        StoreOnlyViewModelFactory(editViewModel.store)
    }

    /**
     * Falls back to -1 when no media is selected.
     */
    private val selectPosition: Int
        get() = editViewModel.selectValue { it.mediaCutState.selectedMediaPosition } ?: -1

    private val templateId: String
        get() = editViewModel.selectValue { it.templateModel.materialId }

    override fun getPageId(): String = "10100009"

    override fun getPageParams(): Map<String, String> {
        return mapOf("mode_id" to templateId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTemplateVideoVolumeBinding.bind(view)
        val context = view.context
        initView(context)
        observeViewModel()
        bindConfirm()
    }

    private fun observeViewModel() {
        // Each emitted volume moves the bar; for example, 0.5 becomes progress 50.
        volumeViewModel.getCurSelectedMediaVolume().observe(viewLifecycleOwner) {
            setVolume(it)
        }

        volumeViewModel.getCurSelectedMedia().observe(viewLifecycleOwner) {
            // A null selection does not close the panel; only an image does.
            if (it?.type == MediaType.IMAGE) {
                editViewModel.dispatch(CloseBottomDetailAction(VideoVolumeFragment::class.java))
            }
        }
    }

    private fun bindConfirm() {
        // Position and template id are read once, at view creation, so later selection changes are
        // not passed here.
        TemplateEditReporter.reportEditVoiceSure(binding.confirmButton, selectPosition, templateId)
    }

    private fun showProgressValue(progress: Int) {
        binding.seekBarUnpressedValue.text = progress.toString()
        binding.seekBarPressedValue.text = progress.toString()
        BubbleHelper.layoutBubbles(
            binding.seekBar,
            binding.seekBarPressedValue,
            binding.seekBarUnpressedValue
        )
    }

    private fun initView(context: Context) {
        // Progress is the volume times 100, so the bar spans 0 to 2x.
        binding.seekBar.max = 200
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Light feedback when the user drags onto the original volume.
                if (bar != null && fromUser && progress == bar.max / 2) {
                    HapticUtil.performHapticLight(bar)
                }
                showProgressValue(progress)
            }

            // While dragging, only the pressed label shows; stopping swaps the two back.
            override fun onStartTrackingTouch(bar: SeekBar?) {
                binding.seekBarUnpressedValue.visibility = View.GONE
                binding.seekBarPressedValue.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(bar: SeekBar?) {
                binding.seekBarUnpressedValue.visibility = View.VISIBLE
                binding.seekBarPressedValue.visibility = View.GONE
                // The volume is committed once per drag rather than on every progress change, so
                // the store sees only the final value.
                commitVolume()
                ClickTracker.getInstance().track(bar)
            }
        })
        binding.confirmButton.setOnClickListener(ClickThrottleListener {
            editViewModel.dispatch(CloseBottomDetailAction(VideoVolumeFragment::class.java))
        })
        val typeface = FontUtils.loadTypeface(context)
        binding.seekBarPressedValue.typeface = typeface
        binding.seekBarUnpressedValue.typeface = typeface
    }

    private fun commitVolume() {
        val seekBar = binding.seekBar
        // The 1f makes the division floating-point: progress 150 gives 1.5, where Int division
        // would give 1.
        val newVolume = 1f * seekBar.progress / 100
        editViewModel.dispatch(changeVideoVolume(newVolume))
    }

    private fun setVolume(volume: Float) {
        // Truncates toward zero, so 0.555 becomes 55; SeekBar clamps anything above its max of
        // 200.
        val progress = (volume * 100f).toInt()
        binding.seekBar.progress = progress
        // The setter above already fires onProgressChanged; this posted pass redraws the labels
        // again on a later main-thread turn and also makes the unpressed label visible.
        MainThreadDispatcher.postToMainThread {
            showProgressValue(progress)
            binding.seekBarUnpressedValue.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        editViewModel.dispatch(FlagAction(false))
    }

    companion object
}
