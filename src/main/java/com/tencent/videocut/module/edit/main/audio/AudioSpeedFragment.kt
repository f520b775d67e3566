/*
 * Screen for changing the speed of the audio selected on the timeline. It watches the store's
 * selected item and audio list, and keeps a scale bar and a duration label in step with them.
 * Touching the bar pauses the player, and the settled bar value is dispatched as the new speed for
 * the selected uuid. Any selection that is not type 6, and the confirm button, both dispatch a
 * FragmentNavAction carrying this class. When the view is destroyed, a message action is posted
 * and the player time range is cleared.
 */
package com.tencent.videocut.module.edit.main.audio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.clip.convert.AudioDurationUtils
import app.edit.core.StringResources
import app.ui.binding4.VideoSpeedBinding
import app.edit.viewmodel.PlayerViewModelFactory
import app.edit.action3.ChangeAudioSpeedAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.SelectItem
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.util.TimeUtil2
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import com.tencent.libui.widget.ScaleBar
import com.tencent.logger.Logger
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel

/**
 * 音频变速页面
 */
class AudioSpeedFragment : BaseFragment() {

    /**
     * Set only between onCreateView and onDestroyView. Each binding!! below relies on running
     * inside that window, which the observers keep because they are bound to viewLifecycleOwner.
     */
    private var binding: VideoSpeedBinding? = null
    /**
     * The fixed speed multipliers offered on the scale bar, from 0.1x to 10x.
     */
    private val speedRates = floatArrayOf(0.1f, 1f, 2f, 4f, 6f, 10f)
    /**
     * Uuid of the audio selected on the timeline. It stays null until a type 6 selection arrives,
     * and while it is null the scale bar neither pauses playback nor changes speed.
     */
    private var selectedUuid: String? = null
    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Scoped to this fragment but built from the activity-wide EditViewModel's session and store,
     * so actions dispatched here reach the shared edit state.
     */
    private val previewViewModel: PreviewViewModel by viewModels(
        factoryProducer = {
            PlayerViewModelFactory(editViewModel.tavSession, editViewModel.store)
        }
    )


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VideoSpeedBinding.inflate(inflater, container, false)
        return binding!!.root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        previewViewModel.dispatch(MessageAction(getString(StringResources.menu_default_text_speed_rate)))
        previewViewModel.dispatch(ChangePlayerTimeRangeAction(null))
        // Cleared after both dispatches.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
    }

    private fun initObserver() {
        // A selection change updates selectedUuid, which the audio-list observer below reads to
        // find the clip whose duration it shows.
        previewViewModel.selectLiveData {
            it.timeLineState.selectedItem
        }.observe(viewLifecycleOwner) {
            onTimelineSelected(it)
        }
        previewViewModel.selectLiveData {
            it.mediaModel.audios
        }.observe(viewLifecycleOwner) {
            updateClipDuration(it)
        }
    }

    private fun initViews() {
        binding!!.scaleSpeed.setScaleBarChangedListener(object : ScaleBar.ScaleBarListener {
            // Pauses on touch down so playback does not run while dragging. Scrolling does
            // nothing, and only the settled value is applied.
            override fun onScaleTouchDown() {
                if (null != selectedUuid) {
                    previewViewModel.dispatch(ChangePlayerStatusAction(false))
                }
            }

            override fun onScaleScrolling(scaleValue: Float) {
            }

            override fun onScaleSettled(scaleValue: Float) {
                selectedUuid?.let {
                    previewViewModel.dispatch(ChangeAudioSpeedAction(it, scaleValue))
                }
            }
        })
        binding!!.scaleSpeed.scaleUnit = "x"
        binding!!.scaleSpeed.scaleValues = speedRates
        binding!!.ivSpeedConfirm.setOnClickListener {
            // Dispatched straight to the store. It is the same action onTimelineSelected sends for
            // a selection that is not an audio.
            previewViewModel.store.dispatch(FragmentNavAction(AudioSpeedFragment::class.java))
            ClickTracker.getInstance().onViewClicked(it)
        }
    }

    /**
     * Linear search by uuid over the current audios. A null or unknown uuid returns null.
     */
    private fun getSelectedAudio(uuid: String?): AudioModel? {
        return previewViewModel.getState { state ->
            state.mediaModel.audios
        }.find { audioModel ->
            audioModel.uuid == uuid
        }
    }

    /**
     * Updates only the label, not the bar, so any change to the audio list, such as a settled
     * speed, refreshes the text without moving the scale.
     */
    private fun updateClipDuration(audios: List<AudioModel>?) {
        if (audios.isNullOrEmpty()) {
            return
        }
        val currentAudio = getSelectedAudio(selectedUuid)
        currentAudio?.let {
            binding!!.clipDuration.text =
                resources.getString(
                    StringResources.clip_duration,
                    TimeUtil2.formatDuration(AudioDurationUtils.getDuration(it))
                )
        }
    }

    private fun onTimelineSelected(selectItem: SelectItem<*>?) {
        // Only a type 6 selection is treated as audio here. Any other selection, or none, falls
        // through to the navigation dispatch.
        if (null != selectItem && selectItem.type == 6) {
            selectedUuid = selectItem.id
            val currentAudio = getSelectedAudio(selectedUuid)
            currentAudio?.let {
                Logger.log("ChangeAudioTimeRangeAction", "updateByTimelineSelected speed = ${it.speed}")
                // Moves the bar to the audio's stored speed, then fills the label in the same way
                // updateClipDuration does.
                binding!!.scaleSpeed.setCurScale(it.speed)
                val duration = AudioDurationUtils.getDuration(it)
                val durationStr = TimeUtil2.formatDuration(duration)
                val resStr = resources.getString(
                    StringResources.clip_duration,
                    durationStr
                )
                binding!!.clipDuration.text = resStr
            }
            // An audio selection never reaches the navigation dispatch, even when its uuid matches
            // no current audio.
            return
        }
        previewViewModel.dispatch(
            FragmentNavAction(AudioSpeedFragment::class.java)
        )
    }
}
