/*
 * A volume panel that shows the selected clip's volume on a 0–200 slider and dispatches volume
 * actions to the edit store shared with the activity. It observes the selection and the media
 * lists. Each change re-runs handleSelect, which records the selection type and resource, then
 * either sets the slider or dispatches a navigation action. Slider commits become per-clip actions
 * chosen by selectedType. The apply-all button sends one action covering all clips, and destroying
 * the view posts the default volume menu text.
 */
package com.tencent.videocut.module.edit.main.cut.volume

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.clip.convert.getAppliedVolume
import app.clip.convert.getUuid
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action3.ChangeAllVideoVolumeAction
import app.edit.action3.ChangingPipVolumeAction
import app.edit.action3.ChangingVideoVolumeAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.MessageAction
import app.edit.action3.TimelineItem
import app.resources.LayoutIds
import app.edit.core.StringResources
import app.edit.core2.Action
import app.edit.viewmodel.ReducerViewModelFactory
import app.ui.ToastUtils
import app.ui.binding4.VolumeSettingBinding as FragmentVideoVolumeBinding
import com.tencent.libui.widget.TextAnimSeekBarLayout
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.module.edit.main.EditViewModel
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment

class VideoVolumeFragment(
) : BaseFragment(LayoutIds.fragment_video_volume) {

    companion object {
    }

    private val editViewModel: EditViewModel by activityViewModels()
    /**
     * Built from editViewModel.store, so dispatch and select here act on the same EditState the
     * activity uses.
     */
    private val viewModel: VideoVolumeViewModel by viewModels { ReducerViewModelFactory(editViewModel.store) }
    lateinit var binding: FragmentVideoVolumeBinding
    // 1: main track clip, 7: picture-in-picture clip
    private var selectedType: Int = 1
    /**
     * Set only inside handleSelect. While it is null, slider commits send nothing.
     */
    private var selectedResource: ResourceModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentVideoVolumeBinding.bind(view).apply {
            // Returning true consumes every touch on the root, so touches do not reach views
            // behind the panel.
            root.setOnTouchListener { _, _ -> true }

            root.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            // Progress maps to volume by dividing by 100, so the bar spans 0 to 2.0f. For example,
            // 150 becomes 1.5f.
            volumeBar.setMaxProgress(200)
            volumeBar.setBubbleTextSize(24f)

            volumeBar.setSeekBarChangedListener(object : TextAnimSeekBarLayout.SeekBarListener {

                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                }

                override fun updateProgressText(progress: Int, textView: TextView, bubbleText: TextView, unit: String) {
                    super.updateProgressText(progress, textView, bubbleText, unit)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Only a toast is shown for images; the drag itself is not stopped here.
                    if (selectedResource?.type == MediaType.IMAGE) {
                        ToastUtils.instance.showToastWithDuration(
                            seekBar.context,
                            resources.getString(StringResources.text_adjust_clip_forbidden),
                            Toast.LENGTH_SHORT
                        )
                    }
                }

                // Dispatches only when the drag is committed, using the resource's uuid. Nothing
                // is sent if selectedResource is null or selectedType is neither 1 nor 7.
                override fun onProgressCommitted(seekBar: SeekBar, progress: Int) {
                    selectedResource?.let {
                        buildVolumeAction(it.uuid, progress / 100f)?.let { volumeAction ->
                            viewModel.dispatch(volumeAction)
                        }
                    }
                }
            })

            applyVolumeAll.setOnClickListener {
                // Takes the bar's current value and dispatches straight to the store. Types 1 and
                // 7 both build the same all-clips action.
                val action = buildVolumeAction(binding.volumeBar.getProgress() / 100f)
                action?.let { volumeAction -> viewModel.store.dispatch(volumeAction) }
                ToastUtils.instance.showCenterToast(
                    applyVolumeAll.context,
                    resources.getString(StringResources.text_applied_to_all_clips)
                )
                viewModel.dispatch(FragmentNavAction(VideoVolumeFragment::class.java))
                ClickTracker.get().track(it)
            }

            applyVolume.setOnClickListener {
                viewModel.dispatch(FragmentNavAction(VideoVolumeFragment::class.java))
                ClickTracker.get().track(it)
            }
            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
            viewModel.selectLiveData { it.timeLineState.selectedItem }
                .observe(viewLifecycleOwner) {
                    handleSelect(it)
                }
            // A change to the clip or pip lists re-reads the current selection, so the bar follows
            // volume edits stored elsewhere.
            viewModel.selectLiveData { it.mediaModel.mediaClips }
                .observe(viewLifecycleOwner) {
                    updateProgress()
                }
            viewModel.selectLiveData { it.mediaModel.pips }
                .observe(viewLifecycleOwner) {
                    updateProgress()
                }
            // Playback is paused as soon as the panel is set up.
            viewModel.dispatch(ChangePlayerStatusAction(isPlaying = false))
        }
    }

    private fun updateProgress() {
        // Reads the selection synchronously from the store, because this path is triggered by a
        // media list change rather than by a selection change.
        val selectItem = viewModel.select { it.timeLineState.selectedItem }
        handleSelect(selectItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.dispatch(MessageAction(resources.getString(StringResources.menu_default_text_volume)))
    }

    /**
     * This overload ignores ids: both supported types map to one all-clips action, and any other
     * type gives null.
     */
    private fun buildVolumeAction(value: Float): Action? {
        return when (selectedType) {
            1,
            7 -> ChangeAllVideoVolumeAction(value)
            else -> null
        }
    }

    /**
     * Type 1 gives the main-track action and type 7 the pip action, each with the clip id and a
     * volume such as 0.8f.
     */
    private fun buildVolumeAction(id: String, value: Float): Action? {
        return when (selectedType) {
            1 -> ChangingVideoVolumeAction(id, value)
            7 -> ChangingPipVolumeAction(id, value)
            else -> null
        }
    }

    private fun handleSelect(item: TimelineItem<*>?) {
        // A null item or any type other than 1 or 7 skips the lookup and dispatches navigation
        // with this fragment class.
        if (item != null && (item.type == 1 || item.type == 7)) {
            selectedType = item.type
            viewModel.select {
                val clip = when (item?.type) {
                    // Main-track clips match on resource uuid. Pips match on getUuid() and then
                    // yield their mediaClip.
                    1 -> it.mediaModel.mediaClips.find { item.id == it.resource?.uuid }
                    7 -> it.mediaModel.pips.find { item.id == it.getUuid() }?.mediaClip
                    else -> null
                }

                // If no clip is found, nothing changes and selectedResource keeps its previous
                // value. A found resource is stored even when it is not a video.
                clip?.resource?.let {
                    selectedResource = it
                    when (it.type) {
                        // Volume times 100, truncated by toInt. For example, 0.805 gives 80.
                        MediaType.VIDEO -> binding.volumeBar.setProgress((it.getAppliedVolume() * 100).toInt())
                        else -> viewModel.dispatch(FragmentNavAction(VideoVolumeFragment::class.java))
                    }
                }
            }
        } else {
            viewModel.dispatch(FragmentNavAction(VideoVolumeFragment::class.java))
        }
    }
}
