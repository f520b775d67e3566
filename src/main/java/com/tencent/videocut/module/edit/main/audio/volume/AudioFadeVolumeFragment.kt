/*
 * Edits an audio clip's fade-in and fade-out lengths with two seek bars and applies them through
 * actions on the preview view model. Whenever the timeline selection changes, it keeps the
 * selected audio's id, fills both bars from that clip's model and limits playback to the clip's
 * time range. Moving a bar dispatches the new fade at once and sets a sticky change flag. The
 * apply button then saves both values or only dispatches a navigation action. When the view is
 * destroyed, it posts a message if anything changed, clears the playback range and releases the
 * binding.
 */
package com.tencent.videocut.module.edit.main.audio.volume

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.clip.convert.AudioDurationUtils
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAction
import app.edit.action3.ChangeAudioFadeInVolumeAction
import app.edit.action3.ChangeAudioFadeOutVolumeAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.SaveAudioFadeExitAction
import app.edit.action3.SelectItem
import app.edit.viewmodel.PlayerViewModelFactory
import app.ui.binding4.AudioFadeVolumeBinding
import app.util.TimeUtil2
import com.tencent.libui.widget.TextAnimWindowSeekBarLayout
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.model.AudioModel
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.preview.PreviewViewModel
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import java.util.Locale
import kotlin.math.min

internal class AudioFadeVolumeFragment : BaseFragment() {

    /**
     * Shared with the host activity, so it carries the same session and store the player factory
     * below is built from.
     */
    private val editViewModel: EditViewModel by activityViewModels()

    private val previewViewModel: PreviewViewModel
            by viewModels({ this }, { PlayerViewModelFactory(editViewModel.tavSession, editViewModel.store) })

    private var binding: AudioFadeVolumeBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it may only be used while the
     * view exists.
     */
    private val requireBinding: AudioFadeVolumeBinding get() = binding!!

    /**
     * Set only by handleResult from the current selection; while it is null, commits and saves are
     * skipped.
     */
    private var selectedAudioId: String? = null

    /**
     * Sticky: once a commit or the apply check sets it, nothing in this class resets it, and
     * onDestroyView reads it to decide whether to post the message.
     */
    private var volumeChanged = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AudioFadeVolumeBinding.inflateWithAttach(inflater, container, false)
        // Consumes every touch on the root so that touches on empty parts of the panel do not
        // reach views beneath it.
        requireBinding.root.setOnTouchListener(ConsumeTouchListener)
        return requireBinding.root.also {
            FragmentViewHelper.attach(this, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The message is posted only if a fade was committed or the apply check saw a difference.
        if (volumeChanged) {
            val undoContent =
                getString(app.edit.core.R.string.menu_default_text_fade)
            previewViewModel.dispatch(MessageAction(undoContent))
        }
        // A null range removes the playback limit that handleResult set for the clip.
        previewViewModel.dispatch(ChangePlayerTimeRangeAction(null))
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pauses playback when the panel opens.
        previewViewModel.dispatch(ChangePlayerStatusAction(false))

        requireBinding.fadeInVolumeBar.setSeekBarChangedListener(object :
            TextAnimWindowSeekBarLayout.WindowSeekBarListener {
            override fun updateProgressText(
                progress: Int,
                tvProgress: TextView,
                tvProgressCover: TextView,
                s: String,
            ) {
                updateBubbleText(progress, tvProgress, tvProgressCover, s)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressCommitted(seekBar: SeekBar, updateProgress: Int) {
                // With no audio selected yet, the commit is dropped and the flag stays unchanged.
                val id = selectedAudioId ?: return
                previewViewModel.dispatch(ChangePlayerStatusAction(false))
                previewViewModel.dispatch(
                    ChangeAudioFadeInVolumeAction(
                        id,
                        progressToDuration(updateProgress)
                    )
                )
                volumeChanged = true
            }
        })

        requireBinding.fadeOutVolumeBar.setSeekBarChangedListener(object :
            TextAnimWindowSeekBarLayout.WindowSeekBarListener {
            override fun updateProgressText(
                progress: Int,
                tvProgress: TextView,
                tvProgressCover: TextView,
                s: String
            ) {
                updateBubbleText(progress, tvProgress, tvProgressCover, s)
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressCommitted(seekBar: SeekBar, updateProgress: Int) {
                val id = selectedAudioId ?: return
                previewViewModel.dispatch(ChangePlayerStatusAction(false))
                previewViewModel.dispatch(
                    ChangeAudioFadeOutVolumeAction(
                        id,
                        progressToDuration(updateProgress)
                    )
                )
                volumeChanged = true
            }
        })

        // The fade-out bar below follows the same commit path as this fade-in bar.
        requireBinding.fadeInVolumeBar.setEndUnit("S")
        requireBinding.fadeOutVolumeBar.setEndUnit("S")

        requireBinding.audioApplyVolume.setOnClickListener {
            // Also catches bar values that differ from the stored model even when no commit fired.
            volumeChanged = volumeChanged || isVolumeChanged()
            if (volumeChanged) {
                // With no selected id there is nothing to save, so the nav action is dispatched
                // instead, as in the unchanged case.
                val audioId = selectedAudioId
                if (audioId != null) {
                    val fadeInDuration =
                        progressToDuration(requireBinding.fadeInVolumeBar.progress)
                    val fadeOutDuration =
                        progressToDuration(requireBinding.fadeOutVolumeBar.progress)
                    previewViewModel.dispatch(
                        SaveAudioFadeExitAction(
                            audioId,
                            fadeInDuration,
                            fadeOutDuration,
                            AudioFadeVolumeFragment::class.java
                        )
                    )
                } else {
                    previewViewModel.dispatch(FragmentNavAction(AudioFadeVolumeFragment::class.java))
                }
            } else {
                previewViewModel.dispatch(FragmentNavAction(AudioFadeVolumeFragment::class.java))
            }
            ClickTracker.instance.track(it)
        }

        initObserver()
    }

    private fun initObserver() {
        // The first selector runs handleResult, which sets selectedAudioId and so the id the
        // second selector matches on.
        previewViewModel.selectLiveData {
            it.timeLineState.selectedItem
        }.observe(viewLifecycleOwner, ::handleResult)

        previewViewModel.selectLiveData {
            // This selector reads selectedAudioId each time it runs, so until an id is set it
            // yields null and applyAudioModel returns early.
            it.mediaModel.audios.firstOrNull { audio -> audio.uuid == selectedAudioId }
        }.observe(viewLifecycleOwner, ::applyAudioModel)
    }

    private fun isVolumeChanged(): Boolean {
        // With no matching audio it reports no change.
        val audio = getSelectedAudioModel(selectedAudioId) ?: return false
        val currentFadeInVolume = durationToProgress(audio.fadeInDuration)
        val currentFadeOutVolume = durationToProgress(audio.fadeOutDuration)
        return requireBinding.fadeInVolumeBar.progress != currentFadeInVolume ||
                requireBinding.fadeOutVolumeBar.progress != currentFadeOutVolume
    }

    /**
     * A null or non-audio selection dispatches the nav action; an audio selection stores its id,
     * fills the bars and limits the player to the clip's range.
     */
    private fun handleResult(selectedItem: SelectItem<*>?) {
        // 6: the selected item is an audio clip
        if (selectedItem?.type !=
            6
        ) {
            previewViewModel.dispatch(FragmentNavAction(AudioFadeVolumeFragment::class.java))
        } else {
            selectedAudioId = selectedItem.id
            val audioModel = getSelectedAudio(selectedItem.id)
            if (audioModel != null) {
                applyAudioModel(audioModel)
                // The range starts at the clip's timeline start and spans its duration from
                // AudioDurationUtils.
                val timeRange = TimeRange(audioModel.startTimeInTimeline, AudioDurationUtils.getDuration(audioModel))
                previewViewModel.dispatch(ChangePlayerTimeRangeAction(timeRange))
            }
        }
    }

    private fun updateBubbleText(
        progress: Int,
        tvProgress: TextView,
        tvProgressCover: TextView,
        s: String
    ) {
        // Locale.US keeps the decimal point as a dot. For example, progress 250 with s "S" gives
        // "2.5S".
        tvProgress.text = String.format(Locale.US, "%.1f" + s, progress / 100f)
        tvProgressCover.text = tvProgress.text
    }

    /**
     * Both bars share one max, taken from the clip's duration.
     */
    private fun applyAudioModel(audioModel: AudioModel?) {
        if (audioModel == null) {
            return
        }
        val maxProgress = computeMaxProgress(audioModel)
        requireBinding.fadeInVolumeBar.seekBar.max = maxProgress
        requireBinding.fadeOutVolumeBar.seekBar.max = maxProgress
        // The min keeps a stored fade longer than the new max from exceeding the bar's range.
        requireBinding.fadeInVolumeBar.progress = min(durationToProgress(audioModel.fadeInDuration), maxProgress)
        requireBinding.fadeOutVolumeBar.progress = min(durationToProgress(audioModel.fadeOutDuration), maxProgress)
    }

    /**
     * At or above the 10 * 1000 * 1000 threshold the max is fixed at 1000, which the bubble shows
     * as "10.0". Below it, the duration goes through the same conversion as durationToProgress.
     */
    private fun computeMaxProgress(audioModel: AudioModel): Int {
        // 10 秒
        return if (AudioDurationUtils.getDuration(audioModel) < 10 * 1000 * 1000) {
            (TimeUtil2.microsToMillisF(TimeUtil2.nanosToMicros(AudioDurationUtils.getDuration(audioModel)).toFloat()) * 100).toInt()
        } else {
            1000
        }
    }

    private fun getSelectedAudio(id: String?): AudioModel? {
        // Returns null when no audio in the current media model has this uuid.
        return previewViewModel.selectValue { it.mediaModel.audios }.firstOrNull { it.uuid == id }
    }

    private fun getSelectedAudioModel(id: String?): AudioModel? {
        return previewViewModel.selectValue { it.mediaModel.audios }.firstOrNull { it.uuid == id }
    }

    private fun progressToDuration(progress: Int): Long {
        // Bar progress is in hundredths of the bubble value, so it is divided by 100 before
        // conversion.
        return TimeUtil2.millisToMicrosF(progress / 100f).toLong()
    }

    private fun durationToProgress(duration: Long): Int {
        // The duration is converted through TimeUtil2 and then multiplied by 100, matching the
        // hundredths used by the bars and the bubble text.
        return (TimeUtil2.microsToMillisF(TimeUtil2.nanosToMicros(duration).toFloat()) * 100).toInt()
    }

    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }
}
