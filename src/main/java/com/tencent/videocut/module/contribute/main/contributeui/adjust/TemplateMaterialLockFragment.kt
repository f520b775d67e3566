/*
 * Shows a template's video materials in a horizontal list, lets the user preview or lock each one,
 * and switches between a video page and an audio page according to the page type held in
 * ContributeViewModel's state. Tab clicks and item taps only dispatch actions; the observers in
 * initObserver then redraw the lists and toggle page visibility from the new state. A frame strip
 * is built on an IO coroutine from the video file at extraTag, and a seek bar over it moves the
 * preview player and sends recording range changes. A thumbnail listener is added in onViewCreated
 * and removed in onDestroyView; while added, it refreshes both adapters whenever a
 * "TemplateThumbnail" image loads.
 */
package com.tencent.videocut.module.contribute.main.contributeui.adjust

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.main.contributeui.adjust.adapter.VideoLockAdapter
import com.tencent.videocut.module.contribute.quaverio.TemplateMaterialLockPageType
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createMaterialLockChangeAction
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createMaterialPreviewChangeAction
import com.tencent.videocut.module.edit.contribute.preview.TemplatePreviewViewModel
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.VideoUtils
import com.tencent.tavcut.thumbnail.ThumbnailListener
import video.report.api.ui.base.BaseFragment
import app.page.PageSource
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.ui.OutlineHelper
import app.ui.spacing.HorizontalSpacingDecoration
import com.app.videocut.module.contribute.R
import app.config2.AppContextHolder
import app.edit.action2.ChangePlayerStatusAction
import app.frame.FrameAdapter
import app.timeline.thumb.ThumbListener
import app.contribute.model.TemplateMaterialModel
import app.viewmodel.StoreFactory
import quaverio.action.AudioDataChangeAction
import quaverio.action.TemplateMaterialLockPageChangeAction
import videocut.contribute.binding.ContributeMaterialBinding as FragmentTemplateMaterialLockSettingBinding
import video.export.listener.ItemSelectListener
import timeline.frameDurationUs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TemplateMaterialLockFragment : BaseFragment(R.layout.fragment_template_material_lock_setting), PageSource {

    override fun getPageId(): String = "10200007"

    /**
     * Activity-scoped, and the same class as contributeViewModel, so both properties resolve to
     * one shared instance; its store also backs the fragment-scoped lock view model below.
     */
    private val draftViewModel: ContributeViewModel by activityViewModels()

    /**
     * Created lazily on first access, when the factory reads draftViewModel.store; the resulting
     * view model is scoped to this fragment, not the activity.
     */
    private val templateMaterialLockViewModel: TemplateMaterialLockViewModel by viewModels {
        StoreFactory(draftViewModel.store)
    }

    /**
     * Assigned in onViewCreated; reading it before then throws because it is lateinit.
     */
    private lateinit var viewBinding: FragmentTemplateMaterialLockSettingBinding

    /**
     * Adapters are fragment fields, so the same instances are reattached if the view is recreated.
     */
    private val videoAdapter by lazy {
        VideoLockAdapter()
    }

    private val videoThumbAdapter: FrameAdapter by lazy {
        FrameAdapter()
    }

    private val contributeViewModel: ContributeViewModel by activityViewModels()

    private val templatePreviewViewModel: TemplatePreviewViewModel by activityViewModels()

    /**
     * Pairs with addListener in onViewCreated so the listener is not left registered after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ThumbnailProviderManager.removeListener(thumbListener)
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        super.onViewCreated(view, arguments)
        // Binding must come first because every init step below reads viewBinding.
        viewBinding = FragmentTemplateMaterialLockSettingBinding.bind(view)

        initView()
        initListeners()
        initObserver()
        ThumbnailProviderManager.addListener(thumbListener)
    }

    /**
     * The click only dispatches a page change; the visible switch happens later in the page-type
     * observer via updatePage.
     */
    private fun initAudioPageListener()  {
        viewBinding.llAudio.setOnClickListener(ClickThrottleListener(clickAction = {
            contributeViewModel.dispatch(TemplateMaterialLockPageChangeAction(TemplateMaterialLockPageType.MATERIAL_LOCK_AUDIO))
        }))
        viewBinding.videoThumbnailBar.seekListener = object : ThumbListener {
            override fun onSeek(position: Long, fromUser: Boolean) {
                // Only user-originated seeks move the player, and they also pause it; seeks
                // reported with fromUser false are ignored here.
                if (fromUser) {
                    templatePreviewViewModel.updateProgress(position)
                    templatePreviewViewModel.dispatch(ChangePlayerStatusAction(false))
                }
            }

            override fun onRangeChanged(startTime: Long, endTime: Long) {
                // The chosen start and end times go to the preview view model as an audio data
                // change.
                templatePreviewViewModel.dispatch(AudioDataChangeAction(startTime, endTime))
            }

            override fun onClear() {}
        }
    }
    private fun initListeners() {
        initVideoListeners()
        initAudioPageListener()
    }
    @Suppress("NAME_SHADOWING")
    private fun initObserver() {

        // Skips null and non-positive totals so the bar never gets a zero duration; the range is
        // read once with selectValue at that moment, so a later range change alone does not re-run
        // this.
        templatePreviewViewModel.selectLiveData { it.templateContributeState.videoPreviewState.playerTotalTime }
            .observe(
                viewLifecycleOwner
            ) { time ->
                if (time != null && time > 0) {
                    val timeRange = templatePreviewViewModel.selectValue { it.templateContributeState.templateMaterialLockSettingState.recordTimeRange }
                    viewBinding.videoThumbnailBar.setDurationAndRange(
                        time,
                        timeRange
                    )
                }
            }

        // Each new material list rebinds the adapter and recomputes empty-state visibility.
        contributeViewModel.selectLiveData { it.templateContributeState.videoMaterial }
            .observe(viewLifecycleOwner) { list ->
                showVideoMaterials(list)
            }
        contributeViewModel.selectLiveData { it.templateContributeState.templateMaterialLockSettingState.templateMaterialLockPageType }.observe(viewLifecycleOwner) {
            updatePage(it)
        }

        // Player progress marks move the bar's cursor, keeping it in step with playback.
        templatePreviewViewModel.playerRepo.progressMarks.observe(viewLifecycleOwner) {
            viewBinding.videoThumbnailBar.seekToTime(it)
        }
    }

    private fun initVideoList() {
        with(viewBinding.rvVideo) {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = videoAdapter
            layoutManager = CenterLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
            // Start and end padding read the same dimension, so both edges get equal margins.
            val paddingStartDistance = resources.getDimensionPixelSize(R.dimen.video_material_edge_margin)
            val paddingEndDistance = resources.getDimensionPixelSize(R.dimen.video_material_edge_margin)
            val distanceBetweenLastAnchor = resources.getDimensionPixelSize(R.dimen.video_material_gap)
            addItemDecoration(
                HorizontalSpacingDecoration(
                    paddingStartDistance,
                    paddingEndDistance,
                    distanceBetweenLastAnchor
                )
            )
        }

    }

    private fun initVideoListeners() {
        videoAdapter.setListener(object : ItemSelectListener {
            override fun onItemSelected(data: TemplateMaterialModel) {
                contributeViewModel.dispatch(createMaterialPreviewChangeAction(data))
                contributeViewModel.dispatch(ChangePlayerStatusAction(false))
                // For a clip with a transition the seek lands at its midpoint; e.g. startTime
                // 1_000_000, duration 400_000 gives 1_000_000 + 200_000 + frameDurationUs. Without
                // a transition the offset is 0 and it lands one frame after the start.
                val durationOffset =  if (data.hasTransition) data.duration / 2 else 0L
                templatePreviewViewModel.updateProgress(data.startTime + durationOffset + frameDurationUs)
            }

            override fun onItemDeselected(data: TemplateMaterialModel) {
               // A lock change is dispatched only when the draft has a mediaModel; otherwise
               // deselection does nothing.
               val canLock = draftViewModel.draftContentLiveData.value?.mediaModel != null
                if (canLock) {
                    contributeViewModel.dispatch(createMaterialLockChangeAction(data))
                }
            }
        })
        viewBinding.llVideo.setOnClickListener(ClickThrottleListener(clickAction = {
            contributeViewModel.dispatch(TemplateMaterialLockPageChangeAction(TemplateMaterialLockPageType.MATERIAL_LOCK_VIDEO))
        }))
    }

    private fun initView() {
        initVideoList()
        // extraTag is treated as a video file path; the bar gets it only if that file exists.
        contributeViewModel.extraTag.run {
            if (FileUtils.exists(this)) {
                viewBinding.videoThumbnailBar.setVideoPath(this)
            }
        }
        viewBinding.rvVideoThumbnailBar.apply {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = videoThumbAdapter
            // Horizontal scrolling is disabled, so the frame strip stays fixed and only shows what
            // fits.
            layoutManager = object :
                LinearLayoutManager(context, HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean = false
            }
        }
        // Runs on the preview view model's scope, so its lifetime follows that view model, not
        // this fragment's view; duration and frame items are computed off the main thread and only
        // the adapter update switches to Main.
        templatePreviewViewModel.viewModelScope.launch(Dispatchers.IO) {
            if (FileUtils.exists(contributeViewModel.extraTag)) {
                val duration = VideoUtils.getDuration(contributeViewModel.extraTag)
                val items = templateMaterialLockViewModel.computeItems(contributeViewModel.extraTag, duration)
                withContext(Dispatchers.Main) {
                    videoThumbAdapter.updateItems(items)
                }
            }
        }
        initThumbBar()
    }

    private fun initThumbBar() {
        // Clips the strip to corners with a 2dp radius, converted to pixels.
        OutlineHelper.setRoundedOutline(viewBinding.rvVideoThumbnailBar, DensityUtils.dpToPx(2f).toFloat())
    }

    private val thumbListener = object : ThumbnailListener {
        override fun onThumbnailLoaded(key: Any?, time: Long, bitmap: Bitmap?) {
            // Only loads tagged "TemplateThumbnail" trigger a refresh; the refresh is launched on
            // Main through draftViewModel's scope.
            if (key == "TemplateThumbnail") {
                draftViewModel.viewModelScope.launch(Dispatchers.Main) {
                    videoThumbAdapter.notifyDataSetChanged()
                    videoAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Both pages are updated each time, so at most one container is visible; any other page type
     * hides both.
     */
    private fun updatePage(pageType: TemplateMaterialLockPageType) {
        updateVideoPage(pageType)
        updateAudioPage(pageType)
    }

    private fun updateAudioPage(pageType: TemplateMaterialLockPageType) {
        val isAudioPage = (pageType == TemplateMaterialLockPageType.MATERIAL_LOCK_AUDIO)
        viewBinding.llAudioMaterialContainer.visibility = if (isAudioPage) View.VISIBLE else View.GONE
        viewBinding.ivAudio.setImageResource(if (isAudioPage) R.drawable.icon_edit_toolbar_recording else R.drawable.icon_edit_toolbar_recording_not_selected)
        // Selected tabs use the 60% white colour and unselected ones the 30% white colour.
        viewBinding.tvAudio.setTextColor(ContextCompat.getColor(AppContextHolder.appContext, if(isAudioPage) R.color.white_alpha_60 else R.color.white_alpha_30))
    }

    private fun updateVideoPage(pageType: TemplateMaterialLockPageType) {
        val isVideoPage = (pageType == TemplateMaterialLockPageType.MATERIAL_LOCK_VIDEO)
        viewBinding.llVideoMaterialContainer.visibility = if (isVideoPage) View.VISIBLE else View.GONE
        viewBinding.ivVideo.setImageResource(if (isVideoPage) R.drawable.icon_edit_toolbar_edit else R.drawable.icon_edit_toolbar_edit_not_selected)
        viewBinding.tvVideo.setTextColor(ContextCompat.getColor(AppContextHolder.appContext, if(isVideoPage) R.color.white_alpha_60 else R.color.white_alpha_30))
        // Rebinding on show makes the list reflect any thumbnails loaded while the page was
        // hidden.
        if (isVideoPage) {
            videoAdapter.notifyDataSetChanged()
        }
    }

    private fun showVideoMaterials(list: List<TemplateMaterialModel>) {
        videoAdapter.setMaterials(list)
        // An empty list hides the tips and the list and shows the empty view instead.
        viewBinding.tvMediaLockTips.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.rvVideo.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        viewBinding.llVideoEmpty.visibility = if (list.isNotEmpty()) View.GONE else View.VISIBLE
        if (list.isNotEmpty()) {
            // With three or fewer items the list wraps its content rather than keeping its layout
            // width.
            if (list.size <= 3) {
                viewBinding.rvVideo.layoutParams = viewBinding.rvVideo.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
                // Runs for every non-empty list, whatever its size.
                scrollToPreviewingVideo(list)
            }
    }

    private fun scrollToCurVideo(position: Int) {
        // Scrolling is wanted only when the last material change was a preview.
        val scrollWithAnim = templateMaterialLockViewModel.selectValue {
            it.templateContributeState.materialChangeType
        } == MaterialChangeType.PREVIEW
        // -1 comes from indexOfFirst when no item is previewing, so nothing scrolls in that case.
        if (position == -1 || scrollWithAnim != true) return
        (viewBinding.rvVideo.layoutManager as? LinearLayoutManager)?.smoothScrollToPosition(
            viewBinding.rvVideo,
            RecyclerView.State(),
            position
        )
    }

    private fun scrollToPreviewingVideo(list: List<TemplateMaterialModel>) {
        val previewingPosition = list.indexOfFirst { it.isPreviewing }
        // Posting defers the scroll until the view has handled the adapter's new items.
        viewBinding.root.post {
            scrollToCurVideo(previewingPosition)
        }
    }

    /**
     * The companion object is empty.
     */
    companion object

}
