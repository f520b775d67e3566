/*
 * Shows a volume slider for the audio clip selected on the timeline and turns slider changes into
 * store actions. The fragment watches the selected timeline item through PreviewViewModel. Each
 * change sets selectedAudioUuid, the slider position and whether the apply-to-all button is shown.
 * Committing the slider pauses playback and dispatches a volume for the stored uuid. The
 * apply-to-all button sends the slider value for every record and then dispatches a navigation
 * action naming this class. When the view is destroyed, it posts a default message and clears the
 * player's time range before dropping the binding.
 */
package com.tencent.videocut.module.edit.main.audio.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.tencent.libui.widget.TextAnimSeekBarLayout
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel

import app.ui.ToastUtils
import app.ui.binding4.AudioVolumeBinding
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.edit.action3.ChangeAllRecordVolumeAction
import app.edit.action3.ChangingAudioVolumeAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.SelectItem
import app.edit.core.StringResources
import app.edit.viewmodel.PlayerViewModelFactory
import app.util.ClickThrottleListener
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class AudioVolumeFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; requiredBinding throws when read
     * outside that window.
     */
    private var binding: AudioVolumeBinding? = null
    private val requiredBinding: AudioVolumeBinding get() = binding!!

    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * Scoped to this fragment but built from the activity-scoped EditViewModel's session and
     * store, so dispatched actions reach the shared editing state.
     */
    private val previewViewModel by viewModels<PreviewViewModel> {
        PlayerViewModelFactory(editViewModel.tavSession, editViewModel.store)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioVolumeBinding.inflate(inflater, container, false)
        // Returning true consumes every touch on the panel root, so touches do not pass through to
        // views behind it.
        requiredBinding.rootView.setOnTouchListener { _, _ ->
            true
        }
        val root = requiredBinding.rootView
        FragmentViewHelper.attach(this, root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before binding is cleared; getString needs only the fragment's resources, not the
        // view.
        previewViewModel.dispatch(MessageAction(getString(StringResources.menu_default_text_volume)))
        previewViewModel.dispatch(ChangePlayerTimeRangeAction(null)) //退出后恢复整个素材的播放区间
        this.binding = null
    }

    /**
     * Filled from the observed selection; while it is null, slider commits do nothing.
     */
    private var selectedAudioUuid: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The slider runs from 0 to 200 and is divided by 100 below, so volumes span 0.0 to 2.0;
        // progress 150 becomes 1.5.
        requiredBinding.audioVolumeBar.setMaxProgress(200)
        requiredBinding.audioVolumeBar.setSeekBarChangedListener(object : TextAnimSeekBarLayout.SeekBarListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                //只做UI变化，不做实际操作
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                //do nothing
            }

            override fun onProgressCommitted(seekBar: SeekBar, progress: Int) {
                //滑块滑动结束后更新音量
                selectedAudioUuid?.let { audioUuid ->
                    previewViewModel.dispatch(ChangePlayerStatusAction(false))
                    previewViewModel.dispatch(ChangingAudioVolumeAction(audioUuid, progress / 100f))
                }
            }
        })

        requiredBinding.audioApplyVolume.setOnClickListener(ClickThrottleListener {
            previewViewModel.dispatch(FragmentNavAction(AudioVolumeFragment::class.java))
        })

        requiredBinding.applyVolumeAll.setOnClickListener(ClickThrottleListener {
            // Reads the slider's current value, so every record gets the value shown for the
            // selected clip; for example, 80 gives 0.8.
            previewViewModel.dispatch(ChangeAllRecordVolumeAction(requiredBinding.audioVolumeBar.getProgress() / 100f))
            ToastUtils.showCenterToast(requiredBinding.applyVolumeAll.context,
                resources.getString(StringResources.text_applied_to_all_records))
            previewViewModel.dispatch(FragmentNavAction(AudioVolumeFragment::class.java))
        })
        // Maps the state to the selected timeline item; the observer is bound to the view
        // lifecycle, so it stops once the view is destroyed.
        previewViewModel.observeState {
            it.timeLineState.selectedItem
        }.observe(viewLifecycleOwner) { selectedItem ->
            onSelectionChanged(selectedItem)
        }
    }

    private fun findAudioByUuid(uuid: String?): AudioModel? {
        // Returns null when no audio in the media model has this uuid.
        return previewViewModel.queryState { it.mediaModel.audios }.find { it.uuid == uuid }
    }

    /**
     * 更新"应用到所有声音"按钮的显示/隐藏。仅录音可展示，其余直接隐藏。
     */
    private fun updateApplyAllVisibility(audioUuid: String) {
        val selectedAudio = previewViewModel.queryState { it.mediaModel.audios }.find { it.uuid == audioUuid }
        // A clip that is not found is null and falls into the else branch, which hides the button.
        if (selectedAudio?.type == AudioModel.Type.RECORD) {
            requiredBinding.applyVolumeAll.visibility = View.VISIBLE
        } else {
            requiredBinding.applyVolumeAll.visibility = View.GONE
        }
    }

    private fun onSelectionChanged(selectedItem: SelectItem<*>?) {
        // 仅选中项类型为 6 时展示音量面板逻辑，否则派发导航动作
        if (selectedItem == null || selectedItem.type != 6) {
            // No selection, or an item whose type is not 6, dispatches the navigation action and
            // skips setting up the panel.
            previewViewModel.dispatch(FragmentNavAction(AudioVolumeFragment::class.java))
            return
        }
        // 进入面板，初始化UI
        selectedAudioUuid = selectedItem.id
        updateApplyAllVisibility(selectedItem.id)
        // Reads the stored volume back into the slider, so 0.75 becomes progress 75; the slider is
        // left unchanged if the uuid is not found.
        val selectedAudio = findAudioByUuid(selectedAudioUuid)
        selectedAudio?.let {
            requiredBinding.audioVolumeBar.setProgress((it.volume * 100).toInt())
        }
    }

    companion object
}
