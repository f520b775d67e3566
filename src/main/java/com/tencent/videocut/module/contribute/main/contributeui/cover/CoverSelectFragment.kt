/*
 * Lets the user choose a contribution cover, either a frame of the video or an imported album
 * picture, and turns that choice into a saved cover file. UI events go out as actions to a store
 * shared with the activity-scoped ContributeViewModel, and LiveData observers react to the
 * resulting state. The cover source switches the two panels, the selected covers fill the preview,
 * isSelectingPic opens the picker, and needGenerateCover starts generation. Scrolling the
 * thumbnail strip maps the running offset to a column and selects that frame. Generation either
 * crops the picked picture or renders the chosen video frame, then dispatches
 * GenerateCoverPathAction with the saved path.
 */
package com.tencent.videocut.module.contribute.main.contributeui.cover

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.tav.router.core.UriBuilder
import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.module.contribute.main.ContributeViewModel
import com.tencent.videocut.module.contribute.model.CoverType
import com.tencent.videocut.module.contribute.quaverio.CoverSourceType
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.createCoverSourceChangeClickAction
import com.tencent.videocut.module.edit.contribute.preview.TemplatePreviewViewModel
import com.tencent.videocut.picker.PickersFromScence
import app.res4.MediaData
import app.res4.PickersConfig
import app.contribute.model.CoverSelectModel
import app.cover.adapter.CoverAdapter
import app.res.anim2.ColorResources
import app.res.anim2.DrawableIds
import app.draft.switchmap2.StringResources
import app.res.anim2.TemplateLayouts
import app.config2.AppContextHolder
import app.image.ImageLoader2
import app.page.PageSource
import app.ui.dialog.LoadingDialog
import app.ui.spacing.HorizontalSpacingDecoration
import app.util.ClickThrottleListener
import app.util.ScreenUtils
import app.util.TimeUtil2
import app.viewmodel.StoreFactory
import contribute.report.switchmap.ExportReporter
import g.i.y.cache.CacheService
import app.core.render.RenderHelper
import com.tencent.tavcut.thumbnail.ThumbnailListener
import video.export.cover.CoverUtils
import video.report.api.ui.base.BaseFragment
import videocut.contribute.binding.CoverSelectBinding as FragmentCoverSelectBinding
import quaverio.action.CancelGenerateCover
import quaverio.action.GenerateCoverPathAction
import quaverio.action.SelectPicCoverAction
import quaverio.action.SelectVideoFrameAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CoverSelectFragment : BaseFragment(TemplateLayouts.fragment_cover_select), PageSource {

    private val contributeViewModel: ContributeViewModel by activityViewModels()

    /**
     * StoreFactory builds this from the activity-scoped ContributeViewModel's store, so actions
     * dispatched here and the state observed here both go through that one store, even though this
     * view model is scoped to the fragment.
     */
    private val coverSelectViewModel: CoverSelectViewModel by viewModels {
        StoreFactory(contributeViewModel.store)
    }

    /**
     * Activity-scoped; the scroll listener passes the selected frame's start time to it through
     * updateProgress.
     */
    private val templatePreviewViewModel: TemplatePreviewViewModel by activityViewModels()

    private lateinit var viewBinding: FragmentCoverSelectBinding

    /**
     * Running sum of every horizontal dx the strip reports. It stands in for the scroll position
     * from which the current column is computed.
     */
    private var scrollOffset = 0

    private val coverAdapter by lazy {
        CoverAdapter()
    }

    /**
     * Resolved on first use, which is when a cover is first saved, to get the templatecover cache
     * directory.
     */
    private val cacheService by lazy {
        Router.getService(CacheService::class.java)
    }

    /**
     * The qualified super picks PageSource's implementation of the page parameters.
     */
    override fun getPageParams(): Map<String, String> {
        return super<PageSource>.getPageParams()
    }

    override fun getPageId(): String = "10200011"

    /**
     * Moves to Dispatchers.Main in ContributeViewModel's scope before touching the adapter. Only
     * items near timeUs are refreshed, and the bitmap passed in is not used here.
     */
    private val thumbListener = object : ThumbnailListener {
        override fun onThumbnailLoaded(tag: Any?, timeUs: Long, bitmap: Bitmap?) {
            contributeViewModel.viewModelScope.launch(Dispatchers.Main) {
                coverAdapter.notifyItemsNearTime(timeUs)
            }
        }
    }

    /**
     * Removes the listener added in onViewCreated, so thumbnail callbacks stop refreshing this
     * view's adapter once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ThumbnailProviderManager.removeListener(thumbListener)
    }

    /**
     * The binding must be set first because every init step below reads viewBinding. The thumbnail
     * listener is added only after the adapter is attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FragmentCoverSelectBinding.bind(view)
        initRecyclerView()
        initListeners()
        initObservers()
        ThumbnailProviderManager.addListener(thumbListener)
        initTabReports()
    }

    private fun initAlbumPageListener() {
        // Only dispatches SelectPicCoverAction(true). The picker itself is opened by the
        // isSelectingPic observer, not here.
        viewBinding.ivAlbum.setOnClickListener(ClickThrottleListener {
            coverSelectViewModel.dispatch(SelectPicCoverAction(true))
        })
    }

    private fun initListeners() {
        // The tabs only dispatch a source change. Panel and tab styling follow from the
        // coverSource observer.
        viewBinding.llVideoFrameTab.setOnClickListener(ClickThrottleListener {
            coverSelectViewModel.dispatch(createCoverSourceChangeClickAction(CoverSourceType.VIDEO_FRAME))
        })
        viewBinding.llAlbumImportTab.setOnClickListener(ClickThrottleListener {
            coverSelectViewModel.dispatch(createCoverSourceChangeClickAction(CoverSourceType.ALBUM_IMPORT))
        })
        initAlbumPageListener()
        initScrollListener()
    }

    private fun initObservers() {
        // Each new cover source restyles both tabs and shows or hides their panels.
        coverSelectViewModel.selectLiveData { it.templateContributeState.coverSelectState.coverSource }.observe(viewLifecycleOwner) { coverSource ->
            updateCoverSource(coverSource)
        }

        coverSelectViewModel.selectLiveData { it.templateContributeState.coverSelectState.videoCoverSelected }.observe(viewLifecycleOwner) {
            // A null selection leaves the preview unchanged.
            it ?: return@observe

            val imagePath = it.originalCoverPath

            // The video cover goes only into ivCover, and only when its path is non-blank and it
            // is marked as previewing.
            if (imagePath.isNotBlank() && it.isPreviewing) {
                ImageLoader2.load(this, imagePath).into(viewBinding.ivCover)
            }
        }

        coverSelectViewModel.selectLiveData { it.templateContributeState.coverSelectState.picCoverSelected }.observe(viewLifecycleOwner) {
            it ?: return@observe

            // Posted to the root's message queue, so the load runs on a later main-loop pass.
            // Unlike the video cover, it also fills the album thumbnail.
            viewBinding.root.post {
                val imagePath = it.originalCoverPath
                if (imagePath.isNotBlank() && it.isPreviewing) {
                    ImageLoader2.load(this, imagePath).into(viewBinding.ivCover)
                    ImageLoader2.load(this, imagePath).into(viewBinding.ivAlbum)
                }
            }
        }

        // Only a true value opens the picker. A false value does nothing.
        coverSelectViewModel.selectLiveData { it.templateContributeState.coverSelectState.isSelectingPic }.observe(viewLifecycleOwner) { isGenerating ->
            if (isGenerating) {
                openPicker()
            }
        }

        coverSelectViewModel.selectLiveData {
            it.templateContributeState.page
        }.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the root laid out, so its measuredHeight is still
            // there while another page is shown.
            viewBinding.root.visibility =
                if (it == TemplatePageType.COVER_SELECT) View.VISIBLE else View.INVISIBLE
        }

        coverSelectViewModel.selectLiveData {
            it.templateContributeState.coverSelectState.needGenerateCover
        }.observe(viewLifecycleOwner) {
            // A true value starts generateCover. A false value is ignored.
            if (it) {
                generateCover()
            }
        }
    }

    private fun initScrollListener() {
        viewBinding.videoThumbnailBar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dx
                // The view model turns the accumulated pixel offset into the index of the current
                // column.
                val currentColumn = coverSelectViewModel.calculateColumnCount(scrollOffset)
                // getModelAt can return null, for example when the offset maps past the data, and
                // then nothing is selected.
                val selectedCover = coverAdapter.getModelAt(currentColumn)
                selectedCover?.run {
                    // Runs on every scroll callback. It moves the preview to the frame's start
                    // time and then records that frame as the selected video cover.
                    templatePreviewViewModel.updateProgress(startTimeInVideo.toLong())
                    coverSelectViewModel.dispatch(
                        SelectVideoFrameAction(
                            selectedCover
                        )
                    )
                }
            }
        })
    }

    private fun initRecyclerView() {
        // Candidates are loaded for contributeViewModel.extraTag and handed to the adapter before
        // it is attached to the strip.
        coverAdapter.updateData(coverSelectViewModel.loadCoverCandidates(contributeViewModel.extraTag))

        val recycleView = viewBinding.videoThumbnailBar
        (recycleView.itemAnimator as? SimpleItemAnimator)?.apply {
            supportsChangeAnimations = false
        }
        recycleView.adapter = coverAdapter
        recycleView.layoutManager =
            LinearLayoutManager(recycleView.context, LinearLayoutManager.HORIZONTAL, false)
        // The first two arguments both get half the screen width, for example 540 each on a
        // 1080-pixel-wide screen.
        recycleView.addItemDecoration(
            HorizontalSpacingDecoration(
                ScreenUtils.getScreenWidth() / 2,
                ScreenUtils.getScreenWidth() / 2,
                0
            )
        )

        // Set once here, and again each time the album import panel is shown.
        updateRadioChangeTipVisibility()
    }

    private fun updateRadioChangeTipVisibility() {
        // Shown only when the render ratio counts as wide. Otherwise it is GONE and takes no
        // space.
        viewBinding.tvRadioChangeTip.visibility =
            if (contributeViewModel.isWideRatio()) View.VISIBLE else View.GONE
    }

    private fun generateCover() {
        val picCover = contributeViewModel.select { it.templateContributeState.coverSelectState.picCoverSelected }
        val videoCover = contributeViewModel.select { it.templateContributeState.coverSelectState.videoCoverSelected }
        // A picture cover wins only while it is previewing. For example, a picked picture with
        // isPreviewing false falls back to the video cover. If both are null, nothing is
        // generated.
        val finalCover = picCover?.takeIf { it.isPreviewing } ?: videoCover

        finalCover?.let { coverModel ->
            when (coverModel.type) {
                CoverType.PICTURE -> {
                    cropPictureCover(coverModel)
                }
                CoverType.VIDEO -> {
                    loadVideoCover(coverModel)
                }
            }
        }
    }

    private fun openPicker() {
        // Limits the picker to a single image.
        val pickersConfig = PickersConfig(selectType = 1, maxImageNum = 1, selectNumLimit = 1)
        val bundle = Bundle().apply {
            putSerializable("pickers_from_scene", PickersFromScence.COVER_SELECT)
            putParcelable("pickers_config", pickersConfig)
        }
        activity?.run {
            Router.build(UriBuilder.scheme("tvc").host("picker").build())
                .withAll(bundle)
                .navigate(this, REQUEST_CODE_PICKERS)
        }
    }

    private fun initTabReports() {
        ExportReporter.reportVideoFrameMode(viewBinding.llVideoFrameTab)
        ExportReporter.reportPhotoImportMode(viewBinding.llAlbumImportTab)
    }

    /**
     * 调整图片预览大小
     */
    private fun adjustPreviewSize() {
        // Posted so that it runs after layout, when the root's measuredHeight has been measured.
        viewBinding.ivCover.post {
            val previewViewLayoutParams = viewBinding.ivCover.layoutParams
            val screenWidth = ScreenUtils.getScreenWidth()
            // The preview box is the full screen width by 55% of the root's height. A 2000-pixel
            // root gives a 1100-pixel box height.
            val screenHeight = viewBinding.root.measuredHeight * 0.55f
            // The preview is sized to fit a box of the render aspect ratio into that screen box,
            // and the result is truncated to whole pixels.
            val targetSize = CoverUtils.calculateCropSize(
                SizeF(contributeViewModel.getRenderAspectRatio(), 1f),
                SizeF(screenWidth.toFloat(), screenHeight)
            )
            previewViewLayoutParams.width = targetSize.width.toInt()
            previewViewLayoutParams.height = targetSize.height.toInt()
            viewBinding.ivCover.layoutParams = previewViewLayoutParams
        }
    }

    /**
     * 视频帧模式下，通过视频帧切图
     */
    private fun loadVideoCover(coverSelectModel: CoverSelectModel) {
        viewBinding.root.post {
            // Only a positive width and height lead to rendering. Otherwise no cover is saved and
            // no GenerateCoverPathAction is dispatched.
            val renderSize = contributeViewModel.renderSize
            val width = renderSize.width
            val height = renderSize.height
            if (width > 0f && height > 0f) {
                contributeViewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The session's current render model is rendered at the render size, truncated
                    // to ints, on the IO dispatcher.
                    val renderModel = contributeViewModel.tavSession.getRenderModel()
                    val renderResult = RenderHelper.render(
                        renderModel,
                        Size(width.toInt(), height.toInt())
                    )
                    // A frame that sits exactly at the session start is requested FRAME_DURATION
                    // later. Any other frame is used as is. The result goes through
                    // nanosToMicros, so with a start of 1000000 the render time is 1033000 before
                    // conversion.
                    val time = coverSelectModel.startTimeInVideo + if (coverSelectModel.startTimeInVideo == contributeViewModel.tavSession.startTime) FRAME_DURATION else 0
                    val bitmap = renderResult.getBitmap(TimeUtil2.nanosToMicros(time))
                    // Saved under the cover's uuid in the templatecover cache directory. If the
                    // fragment has no context, coverPath stays null.
                    val coverPath = context?.let {
                        CoverUtils.saveCover(
                            cacheService.getInternalCachePath(it, "templatecover") ?: "",
                            coverSelectModel.uuid,
                            bitmap
                        )
                    }

                    // The render result is released and the bitmap is recycled only after the
                    // bitmap has been written to disk.
                    renderResult.release()
                    if (bitmap != null && !bitmap.isRecycled) {
                        bitmap.recycle()
                    }

                    // A missing path is dispatched as an empty string rather than skipped.
                    contributeViewModel.dispatch(GenerateCoverPathAction(coverPath ?: ""))
                }
            }
        }
    }

    /**
     * 根据最新的CoverSource更新UI
     */
    private fun updateCoverSource(coverSource: CoverSourceType) {
        // Each panel computes its own state from the same source value.
        updateVideoFrameUi(coverSource)
        updateAlbumImportUi(coverSource)
    }

    private fun updateVideoFrameUi(coverSource: CoverSourceType) {
        viewBinding.llVideoFrameContainer.isVisible = coverSource == CoverSourceType.VIDEO_FRAME
        viewBinding.ivVideoFrame.setImageResource(
            if (coverSource == CoverSourceType.VIDEO_FRAME) {
                DrawableIds.icon_edit_toolbar_video_frame
            } else {
                DrawableIds.icon_edit_toolbar_video_frame_not_selected
            }
        )
        // Uses the application context for the color, whereas the album tab uses requireContext.
        viewBinding.tvVideoFrame.setTextColor(
            ContextCompat.getColor(
                AppContextHolder.getAppContext(),
                if (coverSource == CoverSourceType.VIDEO_FRAME) {
                    ColorResources.white_alpha_60
                } else {
                    ColorResources.white_alpha_30
                }
            )
        )
    }

    private fun updateAlbumImportUi(coverSource: CoverSourceType) {
        val isAlbumImport = coverSource == CoverSourceType.ALBUM_IMPORT
        viewBinding.llAlbumImportContainer.isVisible = isAlbumImport
        viewBinding.ivAlbumImport.setImageResource(
            if (isAlbumImport) {
                DrawableIds.icon_edit_toolbar_album_import
            } else {
                DrawableIds.icon_edit_toolbar_album_import_not_selected
            }
        )
        viewBinding.tvAlbumImport.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (isAlbumImport) {
                    ColorResources.white_alpha_60
                } else {
                    ColorResources.white_alpha_30
                }
            )
        )

        // The picture preview is visible only in album import mode.
        viewBinding.flPreviewContainer.isVisible = coverSource == CoverSourceType.ALBUM_IMPORT


        // Switching to album import resizes the preview for the current render ratio and refreshes
        // the wide-ratio tip.
        if (isAlbumImport) {
            adjustPreviewSize()
            updateRadioChangeTipVisibility()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three must hold: an OK result, the picker's request code, and non-null data.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICKERS && data != null) {
            handlePickedMedia(data)
            return
        }
        // Every other outcome, such as a cancelled picker, another request code, or missing data,
        // dispatches SelectPicCoverAction(false) with an empty path.
        coverSelectViewModel.dispatch(SelectPicCoverAction(false, ""))
    }

    private fun handlePickedMedia(intent: Intent) {
        val mediaData =
            intent.getParcelableArrayListExtra<MediaData>("media_list")
        // Takes the first picked item's path. An absent or empty list gives an empty string.
        val coverPath = mediaData?.firstOrNull()?.mediaPath ?: ""
        coverSelectViewModel.dispatch(SelectPicCoverAction(false, coverPath))
    }

    private fun cropPictureCover(coverSelectModel: CoverSelectModel) {
        val aspectRatio = contributeViewModel.getRenderAspectRatio()
        // A zero ratio cannot drive the crop. The method logs and returns without a dialog or any
        // dispatched action.
        if (aspectRatio == 0f) {
            Logger.e(TAG, "封面裁剪失败：获取裁剪比例错误")
            return
        }

        // Start time for the elapsed-time log after cropping.
        val startTime = System.currentTimeMillis()
        // The dialog is created, given its message and shown through isReady before the crop work
        // starts.
        LoadingDialog(requireContext()).apply {
            /**
             * 创建dialog
             */
            this.createDialog()

            /**
             * 设置文案
             */
            this.setMessage(getString(StringResources.cover_process))

            /**
             * 展示dialog
             */
            this.isReady()
        }.run {
            // The crop runs on Dispatchers.IO in ContributeViewModel's scope, not the fragment's.
            contributeViewModel.viewModelScope.launch(Dispatchers.IO) {
                this@run.setButtonClickListener(ClickThrottleListener {
                    // cancel here is the imported coroutine extension applied to the launch scope,
                    // so it cancels this crop job. The CancelGenerateCover action for the cover's
                    // uuid is dispatched and the dialog is dismissed after it.
                    this.cancel()
                    contributeViewModel.dispatch(CancelGenerateCover(coverSelectModel.uuid))
                    this@run.dismiss()
                })

                // Crops the original picture to the render aspect ratio into the templatecover
                // cache under the uuid. Without a fragment context the path is null.
                val coverPath = this@CoverSelectFragment.context?.let {
                    CoverUtils.createCoverImage(
                        cacheService.getInternalCachePath(it, "templatecover") ?: "",
                        coverSelectModel.originalCoverPath,
                        coverSelectModel.uuid,
                        aspectRatio
                    )
                }
                Logger.d(TAG, "图片裁剪耗时： ${System.currentTimeMillis() - startTime}")

                // Back on the main thread to dismiss the dialog and dispatch.
                withContext(Dispatchers.Main) {
                    this@run.dismiss()

                    // A null path dispatches nothing, unlike the video path, which dispatches an
                    // empty string.
                    if (coverPath != null) {
                        contributeViewModel.dispatch(GenerateCoverPathAction(coverPath))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "CoverSelectFragment"
        /**
         * Matched in onActivityResult to recognise the picker launched by openPicker.
         */
        private const val REQUEST_CODE_PICKERS = 0x1
        /**
         * Added to a frame time at the session start, in the same unit as startTimeInVideo.
         */
        private const val FRAME_DURATION = 33000
    }
}
