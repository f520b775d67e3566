/*
 * Drives the preview player's control strip: a play/pause button, a seek bar and two time labels.
 * Observers on the preview view model's state and player repository push playing status, current
 * progress, seek position and total duration into the views, and hide the bar and times in the
 * RECORD scene. User input flows back the other way: the button dispatches play-status actions,
 * and dragging the bar pauses playback and writes seek data into the shared repository. The
 * preview view model is built from the activity-scoped edit view model's session and store.
 */
package com.tencent.videocut.template.edit.main.progress

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.edit.action2.ChangePlayerStatusAction
import app.core.editor.template.edit.R
import app.template.ui.binding2.PlayerControllerBinding as FragmentProgressBinding
import app.template.mapper.findTemplateEditScene
import app.edit.action.EmptyAction
import app.template.viewmodel.SessionStorePreviewViewModelFactory
import app.util.ClickThrottleListener
import app.util.TimeUtil2
import video.report.api.ui.base.BaseFragment
import com.tencent.videocut.template.edit.main.TemplateEditScene
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import com.tencent.videocut.template.edit.main.preview.TemplatePreviewViewModel
import com.tencent.videocut.template.edit.quaverio.actioncreator.createClearTextPreviewAction

/**
 * 播放进度栏
 */
class ProgressFragment : BaseFragment(R.layout.fragment_progress) {

    private lateinit var binding: FragmentProgressBinding

    private val editViewModel: TemplateEditViewModel by activityViewModels()

    /**
     * The factory passes editViewModel's tavSession and store, so this fragment-scoped preview
     * model works on the same session and store as the activity's edit screen.
     */
    private val previewViewModel: TemplatePreviewViewModel by viewModels {
        SessionStorePreviewViewModelFactory(
            editViewModel.tavSession,
            editViewModel.store
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be assigned before initView and initObserver run, since both reach into its
        // views.
        binding = FragmentProgressBinding.bind(view)
        initView()
        initObserver()
    }

    private fun initObserver() {
        previewViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner) { isPlaying ->
            binding.playerController.setImageResource(
                if (isPlaying) {
                    R.drawable.icon_edit_player_pause_normal
                } else {
                    R.drawable.icon_edit_player_play_normal
                }
            )
        }

        // Progress is in microseconds truncated to Int, matching the max set from playerTotalTime
        // in the observer below.
        previewViewModel.playerRepo.progressUs.observe(viewLifecycleOwner) { currentDuration ->
            binding.seekBarIndicator.progress = currentDuration.toInt()
            binding.playerTime.text = TimeUtil2.formatDuration(currentDuration)
        }

        // A seek only updates the time label here; the bar position comes from the user's drag or
        // the next progressUs value.
        previewViewModel.playerRepo.seekData.observe(viewLifecycleOwner) { seekData ->
            binding.playerTime.text = TimeUtil2.formatDuration(seekData.timeUs)
        }

        previewViewModel.selectLiveData { it.previewState.playerTotalTime }.observe(viewLifecycleOwner) { totalDuration ->
            binding.seekBarIndicator.max = totalDuration.toInt()
            binding.totalTime.text = TimeUtil2.formatDuration(totalDuration)
        }

        previewViewModel.selectLiveData { it.menuState.findTemplateEditScene() }.observe(viewLifecycleOwner) {
            if (it == TemplateEditScene.RECORD) {
                binding.playerTimeLayout.visibility = View.GONE
                binding.seekBarIndicator.visibility = View.GONE
            } else {
                binding.playerTimeLayout.visibility = View.VISIBLE
                binding.seekBarIndicator.visibility = View.VISIBLE
            }
        }
    }

    private fun initView() {
        binding.playerController.setOnClickListener(
            ClickThrottleListener {
                // The target state is the opposite of the current one; while the sticker state
                // reports editing, the click does nothing.
                val startPlaying = !previewViewModel.selectValue { it.previewState.isPlaying }
                val stickerLocked = editViewModel.selectValue { it.stickerState.isEditing }
                if (!stickerLocked) {
                    // The near-end check only runs when starting playback. If it seeks, the seek's
                    // callback starts playback, so the direct dispatch is skipped.
                    val anyAnim = startPlaying && seekStartTimeIfNeed()
                    if (!anyAnim) {
                        previewViewModel.dispatch(ChangePlayerStatusAction(startPlaying))
                    }
                }
            }
        )

        binding.seekBarIndicator.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags write seekData, so progress set by the progressUs observer
                // doesn't feed back as a seek.
                if (fromUser) {
                    previewViewModel.playerRepo.seekData.value = PreviewProgressRepository.SeekData(progress.toLong())
                    editViewModel.dispatch(EmptyAction())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 拖动进度条时立刻暂停
                previewViewModel.dispatch(ChangePlayerStatusAction(false))
                // Besides pausing, a drag also clears any text preview through the edit store.
                editViewModel.dispatch(createClearTextPreviewAction())
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * 描述: 如果当前播放点距结束不足 timeSpaceUs，则从起始点开始播放
     */
    private fun seekStartTimeIfNeed(): Boolean {
        // The end is startTime + duration of the play range, or the total time with a start of 0
        // when there is no range. Example: start 1,000,000, duration 5,000,000 gives end
        // 6,000,000; at progress 5,995,000 the gap of 5,000 is below 6,666, so it seeks to
        // 1,000,000, plays once the seek completes, and returns true.
        val timeRange = previewViewModel.selectValue { it.previewState.playTimeRange }
        var startTimeUs = 0L
        var endTimeUs = 0L
        timeRange?.let {
            startTimeUs = it.startTime
            endTimeUs = it.startTime + it.duration
        } ?: run {
            endTimeUs = previewViewModel.selectValue { s -> s.previewState.playerTotalTime }
        }

        val playerTime = previewViewModel.playerRepo.progressUs.value ?: 0L
        // An end of 0 means no known length, so no rewind is attempted and false is returned.
        if (endTimeUs > 0L && endTimeUs - playerTime < timeSpaceUs) {
            previewViewModel.playerRepo.seekData.value = PreviewProgressRepository.SeekData(startTimeUs) {
                previewViewModel.dispatch(ChangePlayerStatusAction(true))
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Threshold in microseconds for the near-end rewind in seekStartTimeIfNeed.
         */
        private const val timeSpaceUs = 6666L
    }

}
