/*
 * Shows the chosen template's slots as a horizontal strip or a five-column grid and fills each
 * slot with the media picked for that slot index. Three activity-scoped view models are shared:
 * MediaSelectViewModel holds the picks, MediaPickerViewModel validates and processes them, and
 * TemplateViewModel holds the slots and runs the template download. onViewCreated loads the card
 * entity before anything reads slotDetails or slotCount, then builds the list and wires the
 * observers. Tapping next validates the picks, starts processing and download, and shows a
 * progress dialog. A status of 1 opens the editor, and -1 shows a toast and cancels the work.
 */
package com.tencent.videocut.picker.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.guide.Guide
import com.tencent.guide.GuideBuilder
import com.tencent.libui.viewpager.SmoothLinearLayoutManager
import com.tencent.tav.router.core.Router
import video.report.api.ClickTracker
import app.ui.dialog.LoadingDialog2
import app.ui.spacing.GridEdgeDecoration
import app.ui.spacing.HorizontalSpacingDecoration
import app.ui.ToastUtils
import app.page.PageSource
import app.device.service.PermissionService
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.lib.once.Once
import app.res4.MediaData
import app.res4.MediaDataWrapper
import com.tencent.videocut.picker.R
import app.res4.SlotMediaDataWrapper
import app.picker.adapter.TemplateMediaAdapter
import com.tencent.videocut.picker.databinding.TemplateSelectedFragmentBinding
import app.picker.guide.TemplateSelectGuide
import app.report4.TemplateReporter
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.picker.viewmodel.TemplateViewModel
import app.report7.ElementReporter
import app.report7.ReportListener
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.NetworkUtil
import app.util.TimeUtil2
import app.thread.MainThreadDispatcher

internal class TemplateSelectedMediaFragment : SelectedFragment(R.layout.template_selected_fragment), PageSource {

    // 初始化控件
    lateinit var binding: TemplateSelectedFragmentBinding
    /**
     * Set only when the delayed runnable in showPickerGuide runs, so it stays null until then;
     * every selection change dismisses it.
     */
    private var guide: Guide? = null
    /**
     * The same adapter instance the RecyclerView uses, kept here so observers and listeners can
     * read currentList; null until setupRecyclerView runs.
     */
    private var adapter: TemplateMediaAdapter? = null

    // LayoutManagers，线性布局管理器(横向滑动可选列表)、网格布局管理器（列表）
    private val linearLayoutManager: SmoothLinearLayoutManager by lazy {
        // Lazy and built with requireContext, so it must not be touched before the fragment is
        // attached.
        SmoothLinearLayoutManager(requireContext(), 150).apply {
            orientation = RecyclerView.HORIZONTAL
        }
    }

    private val gridLayoutManager: GridLayoutManager by lazy {
        // Five spans per row; the grid is only installed by setLayoutType.
        GridLayoutManager(context, 5)
    }

    // LayoutManagers，线性布局管理器装饰（横向滑动可选列表）、网格布局管理器装饰（列表）
    private val linearDecoration: HorizontalSpacingDecoration by lazy {
        // The first two arguments share one dimension and the third uses the centre distance,
        // mirroring the grid decoration below.
        HorizontalSpacingDecoration(
            resources.getDimensionPixelSize(R.dimen.media_select_list_left_right_distance),
            resources.getDimensionPixelSize(R.dimen.media_select_list_left_right_distance),
            resources.getDimensionPixelSize(R.dimen.media_select_list_center_distance)
        )
    }

    /**
     * Its Rect holds half the centre distance on the left and right; setLayoutType adds matching
     * horizontal padding whenever this decoration is attached.
     */
    private val gridDecoration: GridEdgeDecoration by lazy {
        GridEdgeDecoration(
            0,
            resources.getDimensionPixelSize(R.dimen.media_select_list_center_distance),
            Rect(
                resources.getDimensionPixelSize(R.dimen.media_select_list_center_distance_half),
                0,
                resources.getDimensionPixelSize(R.dimen.media_select_list_center_distance_half),
                0
            )
        )
    }

    // 初始化 ViewModel
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()
    private val templateViewModel: TemplateViewModel by activityViewModels()

    // UI 更新
    private val mediaListObserver = object : Observer<List<MediaDataWrapper>> {

        // Rebuilds one wrapper per template slot from the selected list. With three slots and
        // picks whose selectIndex values are 0 and 2, the result is [slot0+media, slot1+null,
        // slot2+media]. If two picks share an index, firstOrNull keeps the earlier one.
        override fun onChanged(t: List<MediaDataWrapper>) {
            adapter?.apply {
                val newList = templateViewModel.slotDetails.mapIndexed { index, slot ->
                    val selected = t.firstOrNull {
                        it.selectIndex == index
                    }
                    SlotMediaDataWrapper(
                        slot,
                        selected?.data
                    )
                }
                submitList(newList)
                // Receives the number of picked wrappers, not the number of slots.
                mediaPickerViewModel.updateMediaType(t.size)
                // If findEmptySlot returns a slot for the new list, that slot's durationUs becomes
                // the picker's minimum duration.
                findEmptySlot(newList)?.let {
                    mediaPickerViewModel.updateMinDuration(it.durationUs.toLong())
                }
                guide?.dismiss()
            }
        }
    }

    // 加载dialog，用于下载模板时展示loading
    private val loadingProgressDialog: LoadingDialog2 by lazy {
        // Lazy, so the dialog is first built inside showLoadingDialog and needs binding to be set
        // by then.
        LoadingDialog2(binding.root.context).apply {
            createDialog()
            // Despite the name, this only binds page reporting to the dialog and registers the
            // cancel-button report; it does not dismiss anything.
            closeLoadingDialog(this)
            // Cancel stops compression and template apply and detaches the download observers
            // before dismissing, so no later progress or status reaches the closed dialog.
            setCancelClickListener { view ->
                resetMediaSelection()
                dismiss()
                ClickTracker.getInstance().onViewClicked(view)
            }
            // Back and outside taps cannot dismiss the dialog; it closes only through the cancel
            // button or a final download status.
            setCancelable(false)
            setDescription(getString(R.string.template_deal_title))
            setDescriptionColor(ResourcesCompat.getColor(resources, R.color.template_download_dialog_text_color, null))
        }
    }

    // 上报参数：视频数、图片数、总时长
    private val reportParams = object : ReportListener {
        // Counts picks of data.type 0 as video_num and data.type 1 as pic_num. Both counts and the
        // converted total duration are sent as strings.
        override fun getParam(): MutableMap<String, Any> {
            val videoCnt = mediaSelectViewModel.selectedList.count { it.data.type == 0 }
            val picCnt = mediaSelectViewModel.selectedList.count { it.data.type == 1 }

            return mutableMapOf<String, Any>(
                "video_num" to videoCnt.toString(),
                "pic_num" to picCnt.toString(),
                "total_video_length" to TimeUtil2.nanosToMicros(mediaSelectViewModel.getTotalDuration()).toString()
            )
        }
    }

    /**
     * Bind first, because every later step reads binding. Load the card before setupRecyclerView
     * and initUI, which read the template's slots and slot count.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = TemplateSelectedFragmentBinding.bind(view)
        loadTemplateCardFromIntent()
        setupRecyclerView()
        initUI()
        observeViewModels()
        setupGoNextButton()
    }

    private fun setupRecyclerView() {
        binding.rvSelectedMediaList.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(linearDecoration)
            // The assignment inside apply fills the fragment's field, which the listeners and
            // observers read later.
            adapter = TemplateMediaAdapter(requireContext()).apply {
                this@TemplateSelectedMediaFragment.adapter = this
                setListener(object : TemplateMediaAdapter.TemplateMediaActionListener {
                    // Passes the media and its slot index to selectMediaAt; the list itself
                    // refreshes only when mediaListObserver fires.
                    override fun onMediaRemove(mediaData: MediaData, index: Int) {
                        mediaSelectViewModel.selectMediaAt(mediaData, index)
                    }

                    override fun onMediaPreview(mediaData: MediaData) {
                        // The preview list holds only the filled slots, in slot order, with empty
                        // slots dropped.
                        val currentList = this@TemplateSelectedMediaFragment.adapter?.currentList
                            ?.mapNotNull { it.mediaData } ?: emptyList()
                        mediaPickerViewModel.postShowData(currentList, mediaData)
                    }
                })
            }.also { it.submitList(templateViewModel.slotDetails.map { slot -> SlotMediaDataWrapper(slot) }) }
            clipToPadding = true
            // With no animator, each submitList swaps items without change animations.
            itemAnimator = null
        }
        // Runs after the linear manager is installed, so a template with five or fewer slots
        // starts with the pull container hidden.
        updateBottomPanelVisibility(templateViewModel.slotCount)
        showPickerGuide()
    }

    private fun loadTemplateCardFromIntent() {
        val cardEntity = activity?.intent?.getParcelableExtra<TemplateCardEntity>("template_card_entity")
        templateViewModel.setCardEntity(cardEntity)
    }

    private fun initUI() {
        binding.selectedTitle.text = getString(R.string.template_selected_title, templateViewModel.slotCount)

        // The throttled action does nothing unless isSelectionValid accepts the picks.
        binding.tvGoNext.setOnClickListener(ClickThrottleListener(clickAction = {
            val selected = mediaSelectViewModel.selectedList.map { it.data }
            if (mediaPickerViewModel.isSelectionValid(selected)) {
                mediaPickerViewModel.clearLocalMedia()
                templateViewModel.bindDownloadListener()
                // Observers are attached before the dialog is shown and processing starts, so the
                // first progress and status values are not missed.
                observeDownloadState()
                showLoadingDialog()
                // Deduplicates by mediaPath, so two slots holding the same file send that file
                // once.
                mediaPickerViewModel.onMediaSelected((mediaSelectViewModel.selectedList.distinctBy { it.data.mediaPath }
                        .map { it.data }))
                templateViewModel.bindStepProgress(mediaPickerViewModel.progressLiveData, mediaPickerViewModel.stateLiveData)
            }
        }))

        // Stays disabled until the next-button-enable LiveData emits true.
        binding.tvGoNext.isEnabled = false
    }

    private fun observeViewModels() {
        // Each page index emitted by the picker view model scrolls the strip to that position.
        mediaPickerViewModel.pageIndexLiveData.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                scrollListTo(t)
            }
        })
        mediaSelectViewModel.selectMediaLiveData.observe(viewLifecycleOwner, mediaListObserver)
        mediaPickerViewModel.getNextBtnEnableLiveData().observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                binding.tvGoNext.isEnabled = t
            }
        })
        // Copies each processed item returned under "media_list" into the slot whose current media
        // has the same mediaPath, then hands the full slot list to the template view model. A slot
        // that was given a.mp4 gets the returned a.mp4 item, and slots with no match stay as they
        // were. The Boolean in the pair is not read here.
        mediaPickerViewModel.resultLiveData.observe(viewLifecycleOwner, object : Observer<Pair<Boolean, Intent>> {
            override fun onChanged(t: Pair<Boolean, Intent>) {
                val compressedMediaList = t.second.getParcelableArrayListExtra<MediaData>("media_list")
                // Returns early if the adapter has not been created yet.
                val result = adapter?.currentList?.toMutableList() ?: return
                result.forEachIndexed { index, slotMediaDataWrapper ->
                    compressedMediaList.firstOrNull {
                        it.mediaPath == slotMediaDataWrapper.mediaData?.mediaPath
                    }?.let {
                        result[index] = slotMediaDataWrapper.copy(mediaData = it)
                    }
                }
                templateViewModel.setMediaData(result)
            }

        })
    }

    /**
     * Registers next-button reporting with the template id; reportParams supplies its counts.
     */
    private fun setupGoNextButton() {
        TemplateReporter.reportNext(
            binding.tvGoNext, templateViewModel.templateId, reportParams
        )
    }

    /**
     * Switches only when the requested manager is not already installed. Each branch removes the
     * other decoration and adds its own, so exactly one spacing decoration stays attached. The
     * linear branch clears the padding, while the grid branch pads left by the full centre
     * distance and right by half. If the type is unchanged, the else branch re-assigns the current
     * manager.
     */
    override fun setLayoutType(layoutType: ListLayoutType) {
        val isLinear = layoutType == ListLayoutType.Linear
        val newLayoutManager = when {
            isLinear && binding.rvSelectedMediaList.layoutManager != linearLayoutManager -> {
                binding.rvSelectedMediaList.removeItemDecoration(gridDecoration)
                binding.rvSelectedMediaList.addItemDecoration(linearDecoration)
                binding.rvSelectedMediaList.setPadding(0, 0, 0, 0)
                linearLayoutManager
            }

            !isLinear && binding.rvSelectedMediaList.layoutManager != gridLayoutManager -> {
                binding.rvSelectedMediaList.removeItemDecoration(linearDecoration)
                binding.rvSelectedMediaList.addItemDecoration(gridDecoration)
                binding.rvSelectedMediaList.apply {
                    setPadding(
                        resources.getDimensionPixelSize(R.dimen.media_select_list_center_distance),
                        0,
                        resources.getDimensionPixelSize(R.dimen.media_select_list_center_distance_half),
                        0
                    )
                }
                gridLayoutManager
            }

            else -> binding.rvSelectedMediaList.layoutManager
        }

        binding.rvSelectedMediaList.layoutManager = newLayoutManager
    }

    /**
     * The picker counts as selectable only while the pull container is visible.
     */
    override fun isSelectionEnabled(): Boolean {
        return binding.llPullContainer.isVisible
    }

    /**
     * Lets callers check for binding before touching views, since binding is lateinit.
     */
    override fun isViewInit(): Boolean {
        return this::binding.isInitialized
    }

    /**
     * Clears earlier observers first, so repeated next taps never stack duplicate progress or
     * status handlers.
     */
    private fun observeDownloadState() {
        removeDownloadObservers()
        templateViewModel.progressLiveData.observe(
            viewLifecycleOwner, object : Observer<Float> {
                override fun onChanged(value: Float) {
                    updateDownloadProgress(value)
                }
            }
        )
        templateViewModel.progressStatus.observe(
            viewLifecycleOwner, object : Observer<Int?> {
                override fun onChanged(value: Int?) {
                    // Only 1 and -1 are handled; null and any other value leave the dialog open.
                    when (value) {
                        1 -> {
                            templateViewModel.navigateToEdit(requireActivity())
                            resetMediaSelection()
                            dismissLoadingDialog()
                        }

                        -1 -> {
                            // Picks the network-error message when there is no connection and the
                            // general download-error message otherwise; the toast is skipped when
                            // the fragment has no context.
                            context?.let { ctx ->
                                if (!NetworkUtil.isNetworkConnected(ctx)) {
                                    ToastUtils.instance.showCenterToast(ctx, ctx.getString(R.string.template_download_network_error))
                                } else {
                                    ToastUtils.instance.showCenterToast(ctx, ctx.resources.getString(R.string.template_download_error))
                                }
                            }
                            resetMediaSelection()
                            dismissLoadingDialog()
                        }
                    }
                }
            }
        )
    }

    /**
     * The isShowing guards in these three helpers make repeated show, dismiss or progress calls
     * harmless when the dialog is already in that state.
     */
    private fun showLoadingDialog() {
        if (!loadingProgressDialog.isShowing()) {
            loadingProgressDialog.show()
        }
    }

    private fun dismissLoadingDialog() {
        if (loadingProgressDialog.isShowing()) {
            loadingProgressDialog.dismiss()
        }
    }

    private fun updateDownloadProgress(value: Float) {
        if (loadingProgressDialog.isShowing()) {
            loadingProgressDialog.setProgress(value)
        }
    }

    private fun removeDownloadObservers() {
        templateViewModel.progressLiveData.removeObservers(viewLifecycleOwner)
        templateViewModel.progressStatus.removeObservers(viewLifecycleOwner)
    }

    /**
     * Used on cancel, success and failure alike, so every exit path stops pending work and
     * detaches the download observers.
     */
    private fun resetMediaSelection() {
        mediaPickerViewModel.cancelCompress()
        templateViewModel.cancelApply()
        removeDownloadObservers()
    }

    /**
     * The panel is hidden only when there are five or fewer slots and the list is linear. For
     * example, 4 slots in linear mode are hidden, while 6 slots, or any count in grid mode, stay
     * visible.
     */
    private fun updateBottomPanelVisibility(totalMediaCount: Int) {
        binding.llPullContainer.isVisible =
            !(totalMediaCount <= 5 && binding.rvSelectedMediaList.layoutManager == linearLayoutManager)
    }

    private fun showPickerGuide() {
        // The guide is shown when Once allows it or the show_guide_always flag is set. The delay
        // lets the list lay out, since the guide targets getChildAt(0) at run time.
        if (Once.shouldShow(1, "has_show_picker_guide") || isAlwaysShowGuide()) {
            binding.rvSelectedMediaList.apply {
                postDelayed(
                    {
                        guide = GuideBuilder()
                            .apply {
                                setTargetView(getChildAt(0))
                                setAlpha(0)
                                setHighTargetCorner(true)
                                setEnterAnimationId(R.anim.guide_alpha_in_animation)
                                setExitAnimationId(R.anim.guide_alpha_out_animation)
                                // The component receives half the first item's width and height,
                                // converted from px to dp.
                                addComponent(
                                    TemplateSelectGuide(
                                        DensityUtils.px2dp(getChildAt(0).width / 2f).toInt(),
                                        DensityUtils.px2dp(getChildAt(0).height / 2f).toInt()
                                    )
                                )
                                setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                                    override fun onDismiss() {
                                        // Showings are recorded only on dismiss, so a guide that
                                        // is never dismissed does not count as shown.
                                        Once.recordTimes(1, "has_show_picker_guide")
                                    }

                                    override fun onShown() {
                                    }
                                })
                            }
                            .createGuide()
                            .apply {
                                show(requireActivity(), binding.root)
                            }
                    },
                    550
                )
            }
        }
    }

    private fun scrollListTo(index: Int) {
        // The scroll is posted to the main thread rather than run inside the observer callback.
        MainThreadDispatcher.postToMainThread(Runnable {
            binding.rvSelectedMediaList.smoothScrollToPosition(index)
        })
    }

    private fun isAlwaysShowGuide(): Boolean {
        // Looks up PermissionService through the router and checks the show_guide_always flag.
        return Router.getService(PermissionService::class.java)
            .hasFlag("show_guide_always")
    }

    private fun closeLoadingDialog(loadingProgressDialog: LoadingDialog2) {
        // Binds page reporting only when the dialog's inner dialog is non-null.
        loadingProgressDialog.dialog?.let {
            ElementReporter.bindDialogPage(it)
        }
        TemplateReporter.reportImportDownloadCancel(
            loadingProgressDialog.getCancelButton(), templateViewModel.templateId
        )
    }

    /**
     * Reports the template id under mode_id as this page's parameter.
     */
    override fun getPageParams(): Map<String, String> {
        return mapOf(
            "mode_id" to templateViewModel.templateId
        )
    }

    override fun getPageId(): String {
        return "10100006"
    }

    companion object
}
