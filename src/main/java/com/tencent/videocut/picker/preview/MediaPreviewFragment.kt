/*
 * Shows a full-screen pager for previewing the media list that the companion's show() stores in
 * static state. Each page change stops any network download for the page being left, then loads
 * the new item: local videos get the player surface attached, images switch the bottom controls
 * off, and material items are downloaded first. In play-while-downloading mode the item first
 * needs a proxy URL from the network view model, and playback starts after a short delayed task.
 * Every state change copies a PreviewListData into previewList, resubmits it to the adapter, and
 * then refreshes the controls and the select badge from the view model's LiveData.
 */
package com.tencent.videocut.picker.preview

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.page.PageSource
import app.res4.AnimationIds
import app.res5.ColorRes
import app.res4.DrawableRes
import app.res4.LayoutRes
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.picker.PickerRes
import app.res4.StringResources
import picker.convert.toPreviewListData
import app.picker.binding.PreviewBinding as MediaPreviewFragmentBinding
import app.preview.loader.MaterialLoadListener
import app.preview.loader.PreviewMaterialLoader
import app.preview.model.PlayerErrorMsg as PlayerError
import app.preview.model.PreviewListData
import app.preview.model.PreviewMediaData
import app.report4.PlayerReporter
import app.download3.MediaPreviewViewModel
import app.util.DensityUtils
import app.util.ThemeUtil
import app.thread.MainThreadDispatcher
import com.tencent.libui.utils.FontUtils
import com.tencent.logger.Logger
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.picker.adapter.MediaListAdapter
import com.tencent.videocut.picker.data.TrackingTouchStatus
import com.tencent.videocut.picker.material.model.MaterialViewModel
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaPreviewNetworkViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.resource.utils.TVKHelper
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.ToastUtils
import uikit.widget.getRecyclerView

/**
 * Reads its media list, start index, display mode and download flag from companion fields, so
 * show() must fill them before the view is created.
 */
class MediaPreviewFragment(
    private val config: MediaPreviewConfig = MediaPreviewConfig()
) : BaseFragment(LayoutRes.media_preview_fragment), PageSource {

    private lateinit var binding: MediaPreviewFragmentBinding
    /**
     * Records whether the player was running when a seek drag began, so that onStopTrackingTouch
     * restarts it only in that case.
     */
    private var wasPlayingBeforeSeek = false

    /**
     * Activity-scoped models are shared with the picker screens, while the preview and network
     * models live and die with this fragment.
     */
    private val pickerViewModel: MediaPickerViewModel by activityViewModels()
    private val selectViewModel: MediaSelectViewModel by activityViewModels()
    private val mediaPreviewViewModel: MediaPreviewViewModel by viewModels()
    private val networkViewModel: MediaPreviewNetworkViewModel by viewModels()
    private val materialViewModel: MaterialViewModel by activityViewModels()
    private val adapter = MediaListAdapter(config.themeColor)
    /**
     * Keyed by material id and written by updateDownloadStatus alongside the shared material view
     * model; items without a materialEntity never enter it.
     */
    private val downloadStatusMap: LinkedHashMap<String, DownloadStatus> = linkedMapOf()
    /**
     * Index-aligned with mediaItems and submitted as the adapter's list; items are replaced by
     * copies at their index, never moved.
     */
    private val previewList = mutableListOf<PreviewListData>()

    /**
     * An open transaction gets the appear animation; every other transit, close included, gets the
     * close animation.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            AnimationUtils.loadAnimation(activity, AnimationIds.preview_appear_animation)
        } else {
            AnimationUtils.loadAnimation(activity, AnimationIds.preview_close_animation)
        }
    }

    /**
     * Tears down in a fixed order: drop the pending delayed play so it cannot touch a released
     * player, release the player, then stop the download of the page still showing.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingDownloadTask?.let {
            MainThreadDispatcher.removeFromMainThread(it)
        }
        pendingDownloadTask = null
        mediaPreviewViewModel.videoPlayer?.release()
        val position = mediaPreviewViewModel.curShownPosition.value
        position?.let { stopDownloadInPlayWhileDownloadingMode(it) }
    }

    /**
     * Pausing and then setting ready to true means the ready observer, inactive while the view is
     * stopped, gets the value when the view starts again and restarts playback.
     */
    override fun onStop() {
        super.onStop()

        if (mediaPreviewViewModel.videoPlayer?.isPlaying == true) {
            mediaPreviewViewModel.videoPlayer?.pause()
            mediaPreviewViewModel.ready.value = true
        }
    }

    /**
     * The order matters: binding must exist before any helper, and the page callback and observers
     * must be registered before scrollToInitialPosition moves the pager, so that the move is
     * handled like a user swipe.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MediaPreviewFragmentBinding.bind(view)
        TVKHelper.init(view.context)

        applyThemeStyles()
        initViewPager()
        bindListeners()
        observeViewModels()
        mediaPreviewViewModel.initPlayer(view.context)
        scrollToInitialPosition()
        applyTrackingTexts()
    }

    private fun applyThemeStyles() {
        with(binding.root) {
            setBackgroundColor(ContextCompat.getColor(context, config.fragmentBgColor))
        }

        with(binding.tvSelect) {
            typeface = FontUtils.loadTypeface(binding.root.context)
            // A positive selectTvSize is converted with DensityUtils.toPx and applied as both
            // width and height; the default of -1 keeps the layout's own size.
            if (config.selectTvSize > 0) {
                val size = DensityUtils.toPx(config.selectTvSize)
                val layoutParams = binding.tvSelect.layoutParams
                layoutParams.width = size
                layoutParams.height = size
                binding.tvSelect.layoutParams = layoutParams
            }
        }

        with(binding.tvConfirm) {
            setBackgroundResource(config.confirmTvResource)
            setTextColor(
                ContextCompat.getColor(
                    context, ThemeUtil.getThemeAttrResourceId(
                        PickerRes.tavcut_picker_preview_confirm_textColor, context
                    )
                )
            )
        }
    }

    /**
     * The adapter's download callback goes through onItemSelected, the same path a page change
     * takes for material items.
     */
    private fun initViewPager() {
        adapter.setDownloadCallable { previewListData, position ->
            onItemSelected(previewListData, position)
        }
        binding.rvPreviewList.adapter = adapter
        // Clearing the item animator keeps the frequent single-item replacements from animating.
        getRecyclerView(binding.rvPreviewList)?.itemAnimator = null
        rebuildPreviewList()
    }

    /**
     * Rebuilds previewList from mediaItems, stamping every item with the show() download flag as
     * its horizontal-detail setting.
     */
    private fun rebuildPreviewList() {
        previewList.clear()
        previewList.addAll(
            mediaItems.map {
                it.toPreviewListData().copy(isShowHorizontalVideoDetailInfo = playWhileDownloading)
            }
        )
        adapter.submitList(previewList)
    }

    /**
     * A valid startPosition seeds the shown position and writes that item's media type into
     * progress; since the progress observer shows the bottom controls only for 0, the type decides
     * whether they appear. With no valid start, the current position, or 0, is used.
     */
    private fun scrollToInitialPosition() {
        if (startPosition >= 0 && startPosition < mediaItems.size) {
            mediaPreviewViewModel.progress.value = mediaItems[startPosition].mediaData.type
            mediaPreviewViewModel.curShownPosition.value = startPosition
        }
        val position = mediaPreviewViewModel.curShownPosition.value ?: 0
        // Guards against an empty list, where itemCount is 0 and setCurrentItem would have nothing
        // to show.
        if (position >= 0 && position < adapter.itemCount) {
            binding.rvPreviewList.setCurrentItem(position, false)
        }
    }

    private fun bindListeners() {
        adapter.setOnPreviewItemClickListener(object : MediaListAdapter.OnPreviewItemClickListener {
            override fun onItemClick(uri: String, position: Int) {
                togglePlayback(position)
            }
        })

        // Closes the preview by posting an empty list to the picker model.
        binding.titleBar.setLeftBtnClickListener(View.OnClickListener { view ->
            pickerViewModel.postShowData(emptyList(), null)
            ClickTracker.instance().track(view)
        })

        binding.rvPreviewList.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Stops the download of the page being left, then records the new position before
            // loading anything, because the helpers below read curShownPosition.
            override fun onPageSelected(position: Int) {
                mediaPreviewViewModel.curShownPosition.value?.let { stopDownloadInPlayWhileDownloadingMode(it) }
                val previewListData = previewList[position]
                mediaPreviewViewModel.curShownPosition.value = position
                // Items without a materialEntity are local: videos get a surface attached and
                // other items switch to the still-image state. Material items stop the player and
                // go through onItemSelected to fetch or stream.
                if (previewListData.materialEntity == null) {
                    if (previewListData.isVideo) {
                        attachSurfaceAtPosition(position)
                    } else {
                        showPreviewAtPosition(position)
                    }
                } else {
                    mediaPreviewViewModel.stopPlayer()
                    // Shows the title only when the material has a non-empty name; an empty name
                    // leaves the title bar as it was.
                    if (previewListData.materialEntity!!.name.isNotEmpty()) {
                        binding.titleBar.setTitleTextVisibility(View.VISIBLE)
                        binding.titleBar.setTitleText(previewListData.materialEntity!!.name)
                    }
                    onItemSelected(previewListData, position)
                }
                PlayerReporter.reportChoose(
                    binding.flIndexContainer,
                    getCurrentMediaPathOfItem(),
                    getCurrentMediaIdOfItem()
                )
            }
        })

        // The seek bar runs from 0 to 1000, and the view model converts between that range and
        // milliseconds both ways.
        binding.seekBarIndicator.max = 1000
        binding.seekBarIndicator.applyThumbPadding()
        binding.seekBarIndicator.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress set by the position observer comes back
                // here with fromUser false and is ignored.
                if (fromUser) {
                    val p = mediaPreviewViewModel.progressToMs(progress)
                    mediaPreviewViewModel.videoPlayer?.seekTo(p, true)
                    binding.tvPlayerTime.text = mediaPreviewViewModel.formatTime(p)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                mediaPreviewViewModel.setTrackingStatus(TrackingTouchStatus.StartTrackingTouch)
                // A null player counts as not playing, so releasing the drag then restarts
                // nothing.
                wasPlayingBeforeSeek = mediaPreviewViewModel.videoPlayer?.isPlaying ?: false
                mediaPreviewViewModel.videoPlayer?.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mediaPreviewViewModel.setTrackingStatus(TrackingTouchStatus.StopTrackingTouch)
                if (wasPlayingBeforeSeek) {
                    mediaPreviewViewModel.videoPlayer?.let {
                        // If the drag ended at or past the duration, the player rewinds to 0 first
                        // so that start() replays instead of staying at the end.
                        if (it.currentPosition >= (mediaPreviewViewModel.videoDuration.value ?: 0)) {
                            it.seekTo(0)
                        }
                        it.start()
                    }
                }
                ClickTracker.instance().track(seekBar)
            }
        })

        // The tap only warns when selectViewModel refuses the shown item; no selection is made
        // here.
        binding.flIndexContainer.setOnClickListener(View.OnClickListener { view ->
            MediaFileChecker.applyEffect(view)
            val curShownPosition = mediaPreviewViewModel.curShownPosition.value
            curShownPosition?.let {
                val mediaItem = mediaItems[it]
                if (!selectViewModel.canSelect(mediaItem.mediaData)) {
                    ToastUtils.instance.showToastRes(
                        context,
                        StringResources.tavcut_picker_max_select_count_warn
                    )
                }
            }
            ClickTracker.instance().track(view)
        })

        binding.tvConfirm.setOnClickListener(View.OnClickListener { view ->
            val mediaItem = mediaItems[mediaPreviewViewModel.curShownPosition.value ?: 0]
            pickerViewModel.postShowData(emptyList(), null)
            selectViewModel.deselectMedia(mediaItem.mediaData)
            ClickTracker.instance().track(view)
        })
    }

    private fun observeViewModels() {
        // progress 0 shows the bottom player controls; any other value hides them while keeping
        // their layout space.
        mediaPreviewViewModel.progress.observe(viewLifecycleOwner, Observer<Int?> { progress ->
            binding.llBottomPlayerControl.visibility =
                if (progress == 0) View.VISIBLE else View.INVISIBLE
        })

        mediaPreviewViewModel.videoDuration.observe(
            viewLifecycleOwner,
            Observer<Long> { videoDuration ->
                binding.tvTotalTime.text = mediaPreviewViewModel.formatTime(videoDuration)
            })

        mediaPreviewViewModel.position.observe(viewLifecycleOwner, Observer<Long> { positionMs ->
            binding.tvPlayerTime.text = mediaPreviewViewModel.formatTime(positionMs)
            // Moves the seek bar with playback, so during a drag its own updates compete with the
            // user's thumb.
            val progress = mediaPreviewViewModel.toProgress(positionMs)
            binding.seekBarIndicator.progress = progress
        })

        // Every page change repaints the select badge for the new position.
        mediaPreviewViewModel.curShownPosition.observe(viewLifecycleOwner, Observer<Int> {
            refreshSelectState(it)
        })

        mediaPreviewViewModel.playState.observe(viewLifecycleOwner, Observer<Int?> {
            // Both values 5 and 6 copy the player's isPlaying flag into the shown item; 5 also
            // resizes the video view to the player's video size, and 9 resets both time labels and
            // the bar to zero.
            if (it == 6 || it == 5) {
                val position = mediaPreviewViewModel.curShownPosition.value ?: 0
                syncPlayingStateAt(position)
            }
            when (it) {
                5 -> {
                    resetPlaybackDisplay()
                }

                9 -> {
                    binding.tvTotalTime.text = mediaPreviewViewModel.formatTime(0)
                    binding.tvPlayerTime.text = mediaPreviewViewModel.formatTime(0)
                    val progress = mediaPreviewViewModel.toProgress(0)
                    binding.seekBarIndicator.progress = progress
                }
            }
        })

        // Only a true value starts the player; false is ignored rather than pausing.
        mediaPreviewViewModel.ready.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                mediaPreviewViewModel.videoPlayer?.start()
            }
        })

        selectViewModel.selectMediaLiveData.observe(
            viewLifecycleOwner,
            Observer<List<MediaDataWrapper>> {
                refreshSelectState(selectedList = it)
            })

        // Forwards the completed flag, which updatePlayingFlags stores as isFirstRenderStart on
        // the shown item.
        mediaPreviewViewModel.completed.observe(viewLifecycleOwner, Observer<Boolean> {
            updatePlayingFlags(it)
        })

        mediaPreviewViewModel.bufferState.observe(viewLifecycleOwner, Observer<PlayBufferState> {
            handleBufferState(it)
        })

        // Any player error fails the shown item, and markCurrentItemFailed ignores items outside
        // play-while-downloading mode.
        mediaPreviewViewModel.playerError.observe(
            viewLifecycleOwner,
            Observer<PlayerError> {
                markCurrentItemFailed()
            })

        // Delivers the result of requestVideoUrl as the requested position paired with the updated
        // item.
        networkViewModel.getResultLiveData().observe(viewLifecycleOwner, Observer<Pair<Int, PreviewListData>> {
            handlePendingDownload(it)
        })
    }

    /**
     * Attaches report data to the return, choose and confirm views for the item shown at creation.
     */
    private fun applyTrackingTexts() {
        PlayerReporter.reportReturn(binding.titleBar.leftBtn, getCurrentMediaPathOfItem())
        PlayerReporter.reportChoose(
            binding.flIndexContainer,
            getCurrentMediaPathOfItem(),
            getCurrentMediaIdOfItem()
        )
        PlayerReporter.reportConfirm(binding.tvConfirm, getCurrentMediaPathOfItem())
    }

    /**
     * Play-while-downloading videos stream from a proxy URL: with no URL yet the network model is
     * asked for one, and its answer comes back through handlePendingDownload; otherwise playback
     * is scheduled right away. Every other item goes through the full material download.
     */
    private fun onItemSelected(previewListData: PreviewListData, position: Int) {
        if (previewListData.isVideo && isPlayWhileDownloadingMode(previewListData)) {
            if (previewListData.proxyUrl.isEmpty()) {
                networkViewModel.requestVideoUrl(position, previewListData)
            } else {
                playWithDelay(previewListData, position)
            }
        } else {
            startDownload(previewListData, position)
        }
    }

    /**
     * Does nothing for items without a materialEntity; otherwise the status is written both
     * locally and to the shared material view model under the material id.
     */
    private fun updateDownloadStatus(previewListData: PreviewListData, status: DownloadStatus) {
        previewListData.materialEntity?.let {
            downloadStatusMap[it.id] = status
            materialViewModel.setDownloadStatus(it.id, status, true)
        }
    }

    /**
     * Together with the next two checks this decides, in needsPlaybackControls, when the controls
     * are disabled: a play-after-download item still downloading, a streaming item still
     * buffering, or any failed item.
     */
    private fun isPlayAfterDownloadInProgress(previewListData: PreviewListData): Boolean {
        return previewListData.playDownloadMode == PlayDownloadMode.PlayAfterDownload
                && previewListData.downloadStatus == DownloadStatus.DOWNLOADING
    }

    private fun isBufferingWhileDownloading(previewListData: PreviewListData): Boolean {
        return previewListData.playDownloadMode == PlayDownloadMode.PlayWhileDownloading
                && previewListData.downloadStatus == DownloadStatus.DOWNLOADING
                && previewListData.playDownloadState == PlayBufferState.BufferingStart
    }

    private fun needsPlaybackControls(previewListData: PreviewListData): Boolean {
        return isPlayAfterDownloadInProgress(previewListData)
                || isBufferingWhileDownloading(previewListData)
                || isFailed(previewListData)
    }

    private fun isFailed(previewListData: PreviewListData): Boolean {
        return previewListData.downloadStatus == DownloadStatus.FAILED
    }

    /**
     * Both arguments default to the current state, so observers can override just one. The
     * position indexes mediaItems and adapter.currentList together and must be valid in both.
     */
    private fun refreshSelectState(
        position: Int = mediaPreviewViewModel.curShownPosition.value ?: 0,
        selectedList: List<MediaDataWrapper> = selectViewModel.getSelectedList()
    ) {
        val itemData = mediaItems[position].mediaData
        val previewListData = adapter.currentList[position]
        var matchingMediaItem: MediaDataWrapper? = null
        // Items played after download are matched by path, the others by uuid
        val isSelected = if (previewListData.playDownloadMode == PlayDownloadMode.PlayAfterDownload){
            for (mediaItem in selectedList) {
                if (itemData.mediaPath == mediaItem.data.mediaPath) {
                    if (mediaItem.data.mediaPath.isNotEmpty() && itemData.mediaPath.isNotEmpty()) {
                        matchingMediaItem = mediaItem
                        break
                    }
                }
            }
            matchingMediaItem != null
        } else {
            for (mediaItem in selectedList) {
                if (itemData.uuid == mediaItem.data.uuid) {
                    if (mediaItem.data.uuid.isNotEmpty() && itemData.uuid.isNotEmpty()) {
                        matchingMediaItem = mediaItem
                        break
                    }
                }
            }
            matchingMediaItem != null
        }

        // With no match the badge text is cleared to an empty string.
        binding.tvSelect.text = matchingMediaItem?.selectText ?: ""

        // displayMode 1 always draws the selected background and also hides the index container
        // below, whatever the selection.
        if (isSelected || displayMode == 1) {
            binding.vIndexBg.setBackgroundResource(
                if (config.selectTvResource != -1) config.selectTvResource else context?.let {
                    ThemeUtil.getThemeAttrResourceId(
                        PickerRes.te_picker_preview_nav_selected_btn_image, it
                    )
                } ?: config.selectTvResource
            )
            binding.llBottomPlayerControl.alpha = config.playerControlAlpha
        } else {
            binding.vIndexBg.setBackgroundResource(
                context?.let {
                    ThemeUtil.getThemeAttrResourceId(
                        PickerRes.te_picker_preview_nav_unselected_btn_image, it
                    )
                } ?: config.selectTvUnSelectedResource
            )
        }
        if (displayMode == 1) binding.flIndexContainer.visibility =
            View.GONE
    }

    /**
     * Bails out on null, during a seek drag so buffering caused by the drag is not shown, with no
     * shown position, or for items outside play-while-downloading mode.
     */
    private fun handleBufferState(state: PlayBufferState?) {
        if (state == null) return
        if (mediaPreviewViewModel.isTracking) return
        val position = mediaPreviewViewModel.curShownPosition.value ?: return
        val previewListData = previewList[position]
        if (previewListData.playDownloadMode != PlayDownloadMode.PlayWhileDownloading) return
        when (state) {
            PlayBufferState.BufferingStart -> {
                // Once an item is COMPLETE, buffering events no longer send it back to
                // DOWNLOADING.
                if (previewListData.downloadStatus == DownloadStatus.COMPLETE) return
                val item = previewListData.copy(
                    downloadStatus = DownloadStatus.DOWNLOADING,
                    playDownloadState = PlayBufferState.BufferingStart
                )
                updateDownloadStatus(item, item.downloadStatus)
                // Both buffering branches keep the status at DOWNLOADING and differ only in
                // playDownloadState, which decides in isBufferingWhileDownloading whether the
                // controls are disabled.
                updateViewState(item)
                replaceItem(position, item)
            }

            PlayBufferState.BufferingEnd -> {
                if (previewListData.downloadStatus == DownloadStatus.COMPLETE) return
                val item = previewListData.copy(
                    downloadStatus = DownloadStatus.DOWNLOADING,
                    playDownloadState = PlayBufferState.BufferingEnd
                )
                updateDownloadStatus(item, item.downloadStatus)
                updateViewState(item)
                replaceItem(position, item)
            }

            else -> {}
        }
    }

    /**
     * Disabled controls fade to playerControlDisableAlpha and block the select container, the seek
     * bar and the confirm button; the enabled branch restores the themed look. Both finish by
     * repainting the select badge.
     */
    private fun updateViewState(previewListData: PreviewListData) {
        Logger.d(TAG, "updateViewState previewListData=$previewListData")
        if (needsPlaybackControls(previewListData)) {
            binding.llBottomPlayerControl.alpha = config.playerControlDisableAlpha
            binding.flIndexContainer.alpha = config.playerControlDisableAlpha
            binding.flIndexContainer.isEnabled = false
            binding.seekBarIndicator.isEnabled = false
            binding.tvConfirm.apply {
                setBackgroundResource(config.confirmTvDisableResource)
                setTextColor(ContextCompat.getColor(context, ColorRes.preview_go_next_text_color_disable))
                isEnabled = false
            }
            refreshSelectState()
        } else {
            binding.llBottomPlayerControl.alpha = config.playerControlAlpha
            binding.flIndexContainer.alpha = config.playerControlAlpha
            binding.flIndexContainer.isEnabled = true
            binding.seekBarIndicator.isEnabled = true
            binding.tvConfirm.apply {
                isEnabled = true
                setBackgroundResource(config.confirmTvResource)
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        ThemeUtil.getThemeAttrResourceId(
                            PickerRes.tavcut_picker_preview_confirm_textColor,
                            context
                        )
                    )
                )
            }
            refreshSelectState()
        }
    }

    /**
     * Builds the streaming item as DOWNLOADING and BufferingStart, so the controls stay disabled
     * until a BufferingEnd arrives through handleBufferState.
     */
    private fun playWithDelay(previewListData: PreviewListData, seekPosition: Int) {
        pendingDownloadTask?.let {
            MainThreadDispatcher.removeFromMainThread(it)
        }
        val item = previewListData.copy(
            downloadStatus = DownloadStatus.DOWNLOADING,
            playDownloadState = PlayBufferState.BufferingStart
        )
        // Only the latest request is kept; an earlier pending one was removed above
        pendingDownloadTask = Runnable {
            updateDownloadStatus(item, item.downloadStatus)
            updateViewState(item)
            attachSurfaceAtPosition(seekPosition)
            replaceItem(seekPosition, item)
        }
        // The delay of 30 ms lets the status update and the surface attach run in a later
        // main-thread pass; the task is kept in the companion so onDestroy can cancel it.
        MainThreadDispatcher.postToMainThreadDelayed(pendingDownloadTask!!, 30L)
    }

    /**
     * A tap on the page toggles playback and then copies the player's isPlaying flag into the
     * item; with no player nothing happens.
     */
    private fun togglePlayback(position: Int) {
        mediaPreviewViewModel.videoPlayer?.let {
            if (it.isPlaying) {
                it.pause()
            } else {
                // At or past the end, the tap rewinds to 0 first; a null duration counts as 0, so
                // any position rewinds.
                if (it.currentPosition >= (mediaPreviewViewModel.videoDuration.value ?: 0)) {
                    it.seekTo(0)
                }
                it.start()
            }
            syncPlayingStateAt(position)
        }
    }

    /**
     * Runs for every page being left; clearing both URLs makes the next visit find an empty
     * proxyUrl and request a fresh one.
     */
    private fun stopDownloadInPlayWhileDownloadingMode(position: Int) {
        Logger.d(TAG, "stopDownloadInPlayWhileDownloadingMode position=$position")
        val item = previewList[position]
        networkViewModel.stopDownload(item)
        previewList[position] = item.copy(videoUrl = "", proxyUrl = "")
    }

    /**
     * Posted so that the view holder for a page just selected has been laid out; a missing holder,
     * another holder type or no surface skips loading entirely.
     */
    private fun attachSurfaceAtPosition(position: Int) {
        binding.rvPreviewList.post {
            val viewHolder = getRecyclerView(binding.rvPreviewList)
                ?.findViewHolderForLayoutPosition(position)
            if (viewHolder == null) return@post
            if (viewHolder !is MediaListAdapter.PreviewViewHolder) return@post
            val surface = viewHolder.getVideoSurface() ?: return@post
            val path = adapter.getItemPath(position)
            val title = adapter.getItemTitle(position)
            val previewListData = adapter.getItemOrNull(position)
            // Streaming items load through their proxy URL with the path passed alongside;
            // everything else loads from the local path.
            if (previewListData != null && previewListData.playDownloadMode == PlayDownloadMode.PlayWhileDownloading) {
                Logger.d(TAG, "proxyUrl=${previewListData.proxyUrl} path=$path")
                mediaPreviewViewModel.loadMedia(previewListData.proxyUrl, title, path)
            } else {
                mediaPreviewViewModel.loadMedia(path, title)
            }
            mediaPreviewViewModel.videoPlayer?.setSurface(surface)
            // Setting progress to 0 makes the bottom player controls visible for this video.
            mediaPreviewViewModel.progress.value = 0
        }
    }

    /**
     * Writes into previewList, resubmits it, and notifies the single position so that its row
     * rebinds with the new copy.
     */
    private fun replaceItem(position: Int, item: PreviewListData) {
        previewList[position] = item
        adapter.submitList(previewList)
        adapter.notifyItemChanged(position)
    }

    /**
     * An empty proxyUrl in the answer means no stream can start, so the shown item is marked
     * failed.
     */
    private fun handlePendingDownload(pair: Pair<Int, PreviewListData>) {
        val (position, previewListData) = pair
        if (previewListData.proxyUrl.isEmpty()) {
            markCurrentItemFailed()
        } else {
            playWithDelay(previewListData, position)
        }
    }

    /**
     * Marks the shown PlayWhileDownloading item as FAILED with buffering
     * ended, which disables the controls through isFailed. Other modes are left unchanged.
     */
    private fun markCurrentItemFailed() {
        val position = mediaPreviewViewModel.curShownPosition.value ?: return
        val current = previewList[position]
        if (current.playDownloadMode != PlayDownloadMode.PlayWhileDownloading) return
        val item = current.copy(
            downloadStatus = DownloadStatus.FAILED,
            playDownloadState = PlayBufferState.BufferingEnd
        )
        updateDownloadStatus(item, item.downloadStatus)
        updateViewState(item)
        replaceItem(position, item)
    }

    /**
     * With no player nothing changes; otherwise the item at position gets a copy whose isPlaying
     * matches the player.
     */
    private fun syncPlayingStateAt(position: Int) {
        val player = mediaPreviewViewModel.videoPlayer ?: return
        replaceItem(position, previewList[position].copy(isPlaying = player.isPlaying))
    }

    /**
     * Clears isFirstRenderStart on every item, then sets it on the shown one to isCompleted. Only
     * the cleared indices are notified; the shown item goes through the resubmit.
     */
    private fun updatePlayingFlags(isCompleted: Boolean) {
        val position = mediaPreviewViewModel.curShownPosition.value ?: 0
        val changedIndices = mutableListOf<Int>()
        previewList.forEachIndexed { i, item ->
            if (item.isFirstRenderStart) {
                previewList[i] = item.copy(isFirstRenderStart = false)
                changedIndices.add(i)
            }
        }
        // Streaming items are also moved to DOWNLOADING with BufferingEnd and run through
        // handleBufferState, which re-enables the controls unless the item is COMPLETE.
        val item = previewList[position]
        if (item.playDownloadMode == PlayDownloadMode.PlayWhileDownloading) {
            previewList[position] = item.copy(
                isFirstRenderStart = isCompleted,
                downloadStatus = DownloadStatus.DOWNLOADING,
                playDownloadState = PlayBufferState.BufferingEnd
            )
            handleBufferState(PlayBufferState.BufferingEnd)
        } else {
            previewList[position] = item.copy(isFirstRenderStart = isCompleted)
        }
        adapter.submitList(previewList)
        for (i in changedIndices) {
            adapter.notifyItemChanged(i)
        }
    }

    /**
     * Resizes the shown page's video view to the player's video size, passing 0 for either side
     * when there is no player.
     */
    private fun resetPlaybackDisplay() {
        getRecyclerView(binding.rvPreviewList)?.findViewHolderForLayoutPosition(
            mediaPreviewViewModel.curShownPosition.value ?: 0
        )?.let {
            (it as? MediaListAdapter.PreviewViewHolder)?.adjustVideoSize(
                mediaPreviewViewModel.videoPlayer?.videoWidth ?: 0,
                mediaPreviewViewModel.videoPlayer?.videoHeight ?: 0
            )
        }
    }

    /**
     * Every callback first stores the loader's item at the captured position so the row shows
     * progress even after a swipe away; status and view updates then run only while that page is
     * still shown.
     */
    private fun startDownload(previewListData: PreviewListData, position: Int) {
        val listener = object : MaterialLoadListener {
            override fun onComplete(previewListData: PreviewListData) {
                // The downloaded local path is copied back into mediaItems, so later selection
                // matching by path sees it.
                updateMediaEntry(previewListData)
                replaceItem(position, previewListData)
                if (isStale()) return
                updateDownloadStatus(previewListData, DownloadStatus.COMPLETE)
                if (previewListData.isVideo) {
                    attachSurfaceAtPosition(position)
                }
                updateViewState(previewListData)
            }

            override fun onDownloading(previewListData: PreviewListData) {
                replaceItem(position, previewListData)
                if (isStale()) return
                updateDownloadStatus(previewListData, DownloadStatus.STARTED)
                updateViewState(previewListData)
            }

            override fun onProgress(previewListData: PreviewListData, progress: Int) {
                // Once the stored item is DOWNLOADING, later progress ticks are dropped without
                // resubmitting the list.
                if (previewList[position].downloadStatus == DownloadStatus.DOWNLOADING) return
                replaceItem(position, previewListData)
                if (isStale()) return
                updateDownloadStatus(previewListData, DownloadStatus.DOWNLOADING)
            }

            override fun onError(previewListData: PreviewListData, message: String?, code: Int) {
                replaceItem(position, previewListData)
                if (isStale()) return
                updateDownloadStatus(previewListData, DownloadStatus.FAILED)
            }

            // True when the page has moved away from the item being loaded
            private fun isStale(): Boolean {
                return position != mediaPreviewViewModel.curShownPosition.value
            }
        }
        // A new loader is created for each call and given the activity.
        PreviewMaterialLoader(requireActivity()).loadMaterial(previewListData, listener)
    }

    /**
     * Updates every entry with a matching uuid, not just the first.
     */
    private fun updateMediaEntry(previewListData: PreviewListData) {
        mediaItems.forEachIndexed { i, mediaItem ->
            if (mediaItem.uuid == previewListData.uuid) {
                mediaItems[i] =
                    mediaItem.copy(mediaData = mediaItem.mediaData.copy(mediaPath = previewListData.mediaPath))
            }
        }
    }

    /**
     * A progress value of 1 hides the bottom player controls for items that are not videos.
     */
    private fun showPreviewAtPosition(position: Int) {
        mediaPreviewViewModel.progress.value = 1
        mediaPreviewViewModel.curShownPosition.value = position
    }

    private fun isPlayWhileDownloadingMode(previewListData: PreviewListData): Boolean {
        return previewListData.playDownloadMode == PlayDownloadMode.PlayWhileDownloading
    }

    /**
     * On an empty list this returns an empty string; otherwise it uses the shown position, or 0.
     */
    private fun getCurrentMediaIdOfItem(): String {
        if (previewList.isEmpty()) return ""
        val position = mediaPreviewViewModel.curShownPosition.value ?: 0
        return previewList[position].uuid
    }

    override fun getPageId(): String = "page_preview_snippet"

    /**
     * Returns the vid of the shown item, with the same empty-list and null-position rules as the
     * id getter.
     */
    private fun getCurrentMediaPathOfItem(): String {
        if (previewList.isEmpty()) return ""
        val position = mediaPreviewViewModel.curShownPosition.value ?: 0
        return previewList[position].vid
    }

    /**
     * Styles the preview; -1 in selectTvResource and selectTvSize means the theme drawable and the
     * layout size are used instead.
     */
    data class MediaPreviewConfig(
        val fragmentBgColor: Int = ColorRes.black,
        val confirmTvResource: Int = DrawableRes.bg_btn_go_next,
        val confirmTvDisableResource: Int = DrawableRes.bg_btn_preview_go_next_disable,
        val selectTvResource: Int = -1,
        val selectTvUnSelectedResource: Int = DrawableRes.bg_media_preview_unselected,
        val selectTvSize: Int = -1,
        val playerControlDisableAlpha: Float = 0.3f,
        val playerControlAlpha: Float = 1.0f,
        val themeColor: Int = ColorRes.common_theme_c1
    )

    companion object {
        private const val TAG = "MediaPreviewFragment"
        /**
         * Companion fields are shared by every instance and outlive it: show() fills them, and the
         * fragment reads them during creation and on each callback.
         */
        private val mediaItems = ArrayList<PreviewMediaData>()
        private var startPosition = 0
        private var displayMode = 0
        private var playWhileDownloading = false
        private var pendingDownloadTask: Runnable? = null

        fun show(
            containerId: Int,
            fm: FragmentManager,
            datum: List<PreviewMediaData>,
            displayMode: Int,
            startPosition: Int,
            config: MediaPreviewConfig = MediaPreviewConfig(),
            playWhileDownloading: Boolean = false
        ) {
            // Negative start positions become 0; values past the end are left for
            // scrollToInitialPosition to ignore.
            this.startPosition = startPosition.coerceAtLeast(0)
            this.displayMode = displayMode
            mediaItems.clear()
            mediaItems.addAll(datum)
            this.playWhileDownloading = playWhileDownloading
            // An existing fragment under this tag is reused with the config it was built with, so
            // the config passed in applies only to a new instance.
            val previewFragment = fm.findFragmentByTag("MediaPreviewFragment")
            val tx = fm.beginTransaction()
            tx.replace(
                containerId,
                previewFragment ?: MediaPreviewFragment(config),
                "MediaPreviewFragment"
            )
            // The open transit makes onCreateAnimation pick the appear animation; hide() sets the
            // close transit.
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            tx.commit()
        }

        /**
         * Does nothing when no fragment carries the tag.
         */
        fun hide(fm: FragmentManager) {
            val previewFragment = fm.findFragmentByTag("MediaPreviewFragment")
            if (previewFragment != null) {
                val tx = fm.beginTransaction()
                tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
                tx.remove(previewFragment)
                tx.commit()
            }
        }
    }
}
