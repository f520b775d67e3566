/*
 * Lets the user set the audio fade-in and fade-out lengths of the selected video clip, or of a
 * picture-in-picture clip when the select type is 7, using two seek bars. A fragment-scoped view
 * model built on the activity's edit store supplies the timeline selection and the clip resources.
 * The fragment loads the stored fades into the bars, commits each released drag through the view
 * model, and on apply either saves both values or reopens another panel. Seek-bar progress is
 * hundredths of the displayed "S" value, so progress 150 shows as "1.5S".
 */
package com.tencent.videocut.module.edit.main.cut.volume

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.tencent.libui.widget.TextAnimWindowSeekBarLayout
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.EditViewModel
import java.util.Locale
import kotlin.math.min
import app.ui.binding4.AudioFadeVolumeBinding
import app.edit.action3.TimelineItem
import app.edit.viewmodel.ReducerViewModelFactory
import app.report7.ElementReporter
import app.report7.ReportListener
import app.util.TimeUtil2
import app.config2.AppContextHolder
import app.timeline.model.ClipModel
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class VideoFadeVolumeFragment : BaseFragment() {
    private lateinit var binding: AudioFadeVolumeBinding
    /**
     * Set only in onSelectionChanged. While it is null, committed drags do nothing, and apply
     * falls through to openFragment.
     */
    private var selectedUuid: String? = null
    /**
     * Becomes true on any committed drag, or when apply finds the bars differ from the stored
     * fades. It is reported as "1" or "0" and passed to updateDefaultText when the view is
     * destroyed.
     */
    private var fadeEdited = false

    companion object {
    }

    private val editViewModel: EditViewModel by activityViewModels()

    /**
     * The factory is given the activity-scoped EditViewModel's store, so this fragment-scoped view
     * model reads and dispatches against the shared edit state.
     */
    private val videoFadeViewModel: VideoFadeVolumeViewModel by viewModels {
        ReducerViewModelFactory(editViewModel.store)
    }

    /**
     * Defaults to 1 when the argument is missing. It is compared with TimelineItem.type and with 7
     * throughout.
     */
    private val selectType by lazy { arguments?.getInt("key_select_type") ?: 1 }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioFadeVolumeBinding.inflateWithAttach(inflater, container, false)
        // Always returning true consumes every touch on the panel background, so touches do not
        // reach views underneath.
        binding.root.setOnTouchListener(ConsumeTouchListener)
        FragmentViewHelper.attach(this, binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Falls back to the application context when the fragment's context is null.
        videoFadeViewModel.updateDefaultText(context ?: AppContextHolder.appContext, fadeEdited)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Units are set before any progress text is drawn. Listeners are attached before the
        // observers push clip values into the bars.
        setEndUnits()
        bindSeekBars()
        initObservers()
        setupApplyButton()
        videoFadeViewModel.stopPlayback()
    }

    private fun bindSeekBars() {
        binding.fadeInVolumeBar.setSeekBarChangedListener(object : TextAnimWindowSeekBarLayout.WindowSeekBarListener {
            override fun updateProgressText(progress: Int, textView: TextView, bubbleText: TextView, unit: String) {
                updateBubbleText(progress, textView, bubbleText, unit)
            }

            // Fires when the user commits a value, not on every change. The bar's progress is
            // converted back to a duration before dispatch.
            override fun onProgressCommitted(seekBar: SeekBar, progress: Int) {
                selectedUuid?.let {
                    videoFadeViewModel.changeFadeIn(selectType, it, progressToDuration(progress))
                    fadeEdited = true
                }
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
        })
        binding.fadeOutVolumeBar.setSeekBarChangedListener(object : TextAnimWindowSeekBarLayout.WindowSeekBarListener {
            override fun updateProgressText(progress: Int, textView: TextView, bubbleText: TextView, unit: String) {
                updateBubbleText(progress, textView, bubbleText, unit)
            }

            override fun onProgressCommitted(seekBar: SeekBar, progress: Int) {
                selectedUuid?.let {
                    videoFadeViewModel.changeFadeOut(selectType, it, progressToDuration(progress))
                    fadeEdited = true
                }
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Apply saves only when something changed: either an earlier commit, or bars that differ
        // from the stored resource. With no selected uuid it opens another panel instead, exactly
        // as when nothing changed.
        binding.audioApplyVolume.setOnClickListener {
            fadeEdited = fadeEdited || isFadeChanged()
            if (fadeEdited) {
                selectedUuid?.let {
                    val fadeIn = progressToDuration(binding.fadeInVolumeBar.progress)
                    val fadeOut = progressToDuration(binding.fadeOutVolumeBar.progress)
                    videoFadeViewModel.saveFadeExit(selectType, it, fadeIn, fadeOut)
                } ?: videoFadeViewModel.openFragment()
            } else {
                videoFadeViewModel.openFragment()
            }
            ClickTracker.getInstance().track(it)
        }
    }

    private fun initObservers() {
        // Each selection change either adopts the item's id or leaves the panel; see
        // onSelectionChanged.
        videoFadeViewModel.selectLiveData { it.timeLineState.selectedItem }.observe(
            viewLifecycleOwner,
            object : Observer<TimelineItem<*>?> {
                override fun onChanged(value: TimelineItem<*>?) {
                    onSelectionChanged(value)
                }
            }
        )
        // select type 7 is a picture-in-picture clip
        if (selectType == 7) {
            // The selector reads selectedUuid each time it runs, so it finds no pip until a
            // matching selection has set the field. A null result leaves the bars untouched.
            videoFadeViewModel.selectLiveData { it.mediaModel.pips.firstOrNull { pip -> pip.mediaClip?.resource?.uuid == selectedUuid } }
                .observe(viewLifecycleOwner, object : Observer<PipModel?> {
                    override fun onChanged(value: PipModel?) {
                        value?.let {
                            applyResource(it.mediaClip?.resource)
                            videoFadeViewModel.setPipTimeRange(it)
                        }
                    }
                })
        } else {
            videoFadeViewModel.selectLiveData {
                // Pairs the media clip with the timeline clip model of the same uuid. The bars and
                // applyClip are updated only when the media clip has a resource.
                val mediaClip = it.mediaModel.mediaClips.firstOrNull { clip -> clip.resource?.uuid == selectedUuid }
                val clipModel = it.timeLineState.videoTrackData.videoTrackModelList.firstOrNull { item -> item.uuid == selectedUuid }
                mediaClip to clipModel
            }.observe(
                viewLifecycleOwner,
                object : Observer<Pair<MediaClip?, ClipModel?>> {
                    override fun onChanged(value: Pair<MediaClip?, ClipModel?>) {
                        value.first?.resource?.let { resource ->
                            applyResource(resource)
                            videoFadeViewModel.applyClip(value.second)
                        }
                    }
                }
            )
        }
    }

    private fun setupApplyButton() {
        ElementReporter.reportElement(
            binding.audioApplyVolume,
            "clip_edit_fade_sure",
            paramProvider = object : ReportListener {
                // The parameters are built when getParam is called, so is_edit_fade reflects
                // fadeEdited at that moment rather than at setup.
                override fun getParam(): Map<String, Any> {
                    return mapOf(
                        "action_id" to "1000001",
                        "is_edit_fade" to fadeEditValue
                    )
                }
            }
        )
    }

    private val fadeEditValue: String
        get() = if (fadeEdited) "1" else "0"

    private fun setEndUnits() {
        binding.fadeInVolumeBar.setEndUnit("S")
        binding.fadeOutVolumeBar.setEndUnit("S")
    }

    private fun progressToDuration(progress: Int): Long {
        // Inverse direction of durationToProgress: the progress divided by 100 (the displayed "S"
        // value) is passed through the TimeUtil2 helper and truncated to Long.
        return TimeUtil2.millisToMicrosF(progress / 100.0f).toLong()
    }

    private fun durationToProgress(duration: Long): Int {
        // Multiplying by 100 and truncating toward zero means a fraction below one hundredth is
        // dropped from the progress.
        return (TimeUtil2.microsToMillisF(TimeUtil2.nanosToMicros(duration).toFloat()) * 100).toInt()
    }

    private fun findSelectedClip(uuid: String?): MediaClip? {
        // query reads the current state once, unlike the observed selectors. Without a match, or
        // with a null uuid and no resource-less clip, it returns null.
        return videoFadeViewModel.query { it.mediaModel.mediaClips }.firstOrNull { it.resource?.uuid == uuid }
    }

    private fun findSelectedPip(uuid: String?): PipModel? {
        return videoFadeViewModel.query { it.mediaModel.pips }.firstOrNull { it.mediaClip?.resource?.uuid == uuid }
    }

    private fun updateBubbleText(progress: Int, bubble: android.widget.TextView, text: android.widget.TextView, endUnit: String) {
        val value = progress / 100.0f
        // Locale.US keeps a dot as the decimal separator. Example: progress 37 gives "0.4S" after
        // %.1f rounding, and both views get the same text.
        bubble.text = String.format(Locale.US, "%.1f" + endUnit, value)
        text.text = bubble.text
    }

    /**
     * Returns false when the selected resource cannot be found. Otherwise it compares the bars
     * with the stored fades converted through durationToProgress. Example: stored fades mapping to
     * 100 and 0 against bars at 100 and 50 gives true.
     */
    private fun isFadeChanged(): Boolean {
        val resource = if (selectType == 7) {
            findSelectedPip(selectedUuid)?.mediaClip?.resource
        } else {
            findSelectedClip(selectedUuid)?.resource
        } ?: return false
        val fadeInProgress = durationToProgress(resource.fadeInDuration)
        val fadeOutProgress = durationToProgress(resource.fadeOutDuration)
        return !(binding.fadeInVolumeBar.progress == fadeInProgress && binding.fadeOutVolumeBar.progress == fadeOutProgress)
    }

    /**
     * Both bars share one maximum derived from the clip's scaled duration. The max is set before
     * the progress so the new value is checked against the new range.
     */
    private fun applyResource(resource: ResourceModel?) {
        resource?.let {
            val maxProgress = computeMaxProgress(it)
            binding.fadeInVolumeBar.seekBar.max = maxProgress
            binding.fadeOutVolumeBar.seekBar.max = maxProgress
            // min clamps a stored fade that is longer than the bar's range.
            binding.fadeInVolumeBar.progress = min(durationToProgress(it.fadeInDuration), maxProgress)
            binding.fadeOutVolumeBar.progress = min(durationToProgress(it.fadeOutDuration), maxProgress)
        }
    }

    private fun computeMaxProgress(resource: ResourceModel): Int {
        val scaleDuration = resource.scaleDuration
        // Below the threshold, the same conversion as durationToProgress makes the bar range match
        // the clip length. The comparison uses the raw scaleDuration value.
        return if (scaleDuration < 10000000L) {
            (TimeUtil2.microsToMillisF(TimeUtil2.nanosToMicros(scaleDuration).toFloat()) * 100).toInt()
        } else {
            // longer clips cap the fade bars at 10.0 S
            1000
        }
    }

    private fun onSelectionChanged(item: TimelineItem<*>?) {
        // A cleared selection, or an item of a different type than this panel edits, makes the
        // panel leave via openFragment.
        if (item == null || item.type != selectType) {
            videoFadeViewModel.openFragment()
        } else {
            selectedUuid = item.id
            if (selectType == 7) {
                // Loads the bars at once from a one-time query; the observers registered in
                // initObservers handle later changes.
                findSelectedPip(selectedUuid)?.let { applyResource(it.mediaClip?.resource) }
            } else {
                findSelectedClip(selectedUuid)?.let { clip -> clip.resource?.let { applyResource(it) } }
            }
        }
    }

    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean = true
    }
}
