/*
 * Shows the draft list for one scene, taken from the "draft_scene" argument, and handles opening,
 * managing and deleting drafts from it. The fragment observes the activity-scoped DraftViewModel.
 * List emissions become adapter updates, animated according to the model's edit action, and an
 * empty list swaps in the empty view. The menu-showing flag scrolls the edited draft into place,
 * then pushes a popup position and a highlight rectangle back to the model. Tapping a draft checks
 * storage permission and hands it to the routed DraftService, whose progress LiveData drives a
 * loading dialog.
 */
package com.tencent.videocut.base.draft.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.dialog.LoadingDialog2
import app.loading.model.HighLightRoundRect as HighlightRoundRect
import app.ui.ToastUtils
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import app.config2.AppConfigStore
import app.config2.AppContextHolder
import app.device.service.ConfigService
import com.tencent.videocut.base.draft.R
import com.tencent.videocut.base.draft.adapter.DraftListAdapter
import com.tencent.videocut.base.draft.data.DraftDeleteViewState
import com.tencent.videocut.base.draft.data.DraftScene
import com.tencent.videocut.base.draft.data.EditDraftAction
import app.draft.binding.DraftEmptyViewBinding as FragmentDraftListBinding
import draft.model.DraftDataWrapper
import draft.model.DraftViewConfig
import draft.permission.StoragePermissionHelper
import draft.report.DraftReporter
import com.tencent.videocut.base.edit.draft.DraftOpenProgress
import app.draft.media.DraftOpenListener
import app.draft.media.DraftService
import app.page.PageSource
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import app.draft.db.DraftContent
import app.draft.db.DraftService as DraftStoreService
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.ScreenUtils
import app.thread.MainThreadDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.max

class DraftListFragment : BaseFragment(R.layout.fragment_draft_list), PageSource {
    companion object {
        private const val TAG = "DraftListFragment"
        /**
         * Used as the item animator's add duration.
         */
        private const val TRANS_SCROLL_TIME = 250L
        /**
         * Delay before the list scrolls back to the top once a draft has opened.
         */
        private const val TRANS_VISIBLE_TIME = 500L
        /**
         * Clicks on the manage button and on an item's "more" button are ignored until this many
         * milliseconds have passed since the last onResume.
         */
        private const val RESUME_DELAY_THRESHOLD = 300L
    }

    /**
     * The page id depends only on draftScene, so it is "default" until readDraftScene has run or
     * when the argument is missing or unknown.
     */
    override fun getPageId(): String = when (draftScene) {
            "template" -> "10100012"
            "video_edit" -> "10200001"
            else -> "default"
        }
    override fun getPageParams(): Map<String, String> = super<PageSource>.getPageParams()

    private lateinit var binding: FragmentDraftListBinding

    // data
    private val viewModel by activityViewModels<DraftViewModel>()
    /**
     * Resolved through the Router on first use; openDraft, saveDraft and release all go through
     * this one instance.
     */
    private val draftOpenManager: DraftService by lazy {
        Router.getService(DraftService::class.java)
    }

    // dialog
    private val loadingDialog: LoadingDialog2 by lazy {
        // Built lazily on first show or first isShowing check. Its cancel button releases the
        // draft opener before closing the dialog, so an open in progress is dropped rather than
        // left running behind a closed dialog.
        LoadingDialog2(requireContext()).apply {
            createDialog()
            setDescription(getString(R.string.waiting_dialog_title))
            setCancelClickListener { view ->
                draftOpenManager.release()
                dismissLoadingDialog()
                ClickTracker.instance.track(view)
            }
        }
    }

    // views
    private val draftAdapter: DraftListAdapter by lazy {
        // The adapter is created on first access and captures draftScene at that moment, so it
        // must not be touched before readDraftScene runs in onViewCreated.
        DraftListAdapter(object : DraftListAdapter.ItemActionListener {
            override fun onItemClick(item: DraftDataWrapper?) {
                item?.let {
                    // Taps are ignored while the popup menu is showing. Otherwise the item is
                    // remembered in pendingDraftItem so the permission flow can retry it later.
                    if (viewModel.getMenuShowingState().value != true) {
                        pendingDraftItem = it
                        openDraftItem(it)
                    }
                }
            }

            override fun onSelectionChanged(item: DraftDataWrapper?) {
                item?.let { viewModel.toggleDraftSelection(it.metadata) }
            }

            override fun onMoreClick(item: DraftDataWrapper?, position: Int) {
                // Ignores the tap within RESUME_DELAY_THRESHOLD of onResume. A null item selects a
                // null draft for the popup.
                if (!isResumeDelayPassed()) {
                    return
                }
                viewModel.selectDraftForPopup(item?.metadata)
            }
        }, draftScene)
    }

    // status
    private var scrollOffset = 0
    /**
     * Holds the tapped draft until openDraftItem actually calls openDraft. It stays set across a
     * permission request so that onRequestPermissionsResult or onResume can retry it.
     */
    private var pendingDraftItem: DraftDataWrapper? = null
    /**
     * Set only when the user leaves for the settings screen from the permission dialog; onResume
     * checks it together with the current permission.
     */
    private var awaitingPermissionReturn = false
    /**
     * Latest list emitted while the fragment was not resumed; onResume applies it once and clears
     * it.
     */
    private var pendingDraftList: List<DraftMetadata>? = null
    private var lastResumeTime: Long = 0

    // bl
    private var openProgress: LiveData<DraftOpenProgress>? = null
    /**
     * Window coordinates of the item chosen for the menu. scrollToItem shifts y by the scroll
     * step, so it reflects where the item lands after scrolling.
     */
    private var scrollPoint: Point = Point()   // item的位置信息
    private var draftScene = ""

    // generic config
    private var viewConfig: DraftViewConfig = DraftViewConfig()

    // dynamic configs
    private var headerHeightDp = 80f
    private var horizontalMarginDp = 10f
    private var itemHeightDp = 55f
    private var cornerRadiusDp = 9f
    private var listPaddingDp = 10f
    private var spacingDp = 5f
    private var menuTopDp = 80f


    /**
     * Drops every observer this view lifecycle holds on the progress LiveData and forgets it, so a
     * finished open no longer updates the dialog.
     */
    private fun removeProgressObserver() {
        openProgress?.removeObservers(viewLifecycleOwner)
        openProgress = null
    }

    /**
     * Places the popup a fixed offset below the target item. For example, with scrollPoint.y of
     * 600 px at density 3, spacing 5 dp gives 15 px and menuTopDp 80 gives 240 px, so the top
     * margin is 855 px. The menu height is itemHeightDp, and its side margins are
     * horizontalMarginDp on both sides.
     */
    private fun updateMenuLayout() {
        viewModel.setItems(createMenuRects())
        val topOff = DensityUtils.DpConverter.toPx(menuTopDp)
        val extraOff = DensityUtils.DpConverter.toPx(spacingDp)
        val topY = scrollPoint.y + extraOff + topOff
        val menuLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            DensityUtils.DpConverter.toPx(itemHeightDp)
        )

        val startEnd = DensityUtils.DpConverter.toPx(horizontalMarginDp)
        menuLayoutParams.apply {
            topMargin = topY
            marginEnd = startEnd
            marginStart = startEnd
        }

        // Only the video_edit and template scenes set a popup position; any other scene still sets
        // the highlight items but no position.
        when (draftScene) {
            "video_edit" -> viewModel.setPopupPosition(
                R.drawable.draft_menu_bg,
                menuLayoutParams
            )

            "template" -> viewModel.setPopupPosition(
                R.drawable.three_button_menu_bg,
                menuLayoutParams
            )
        }
    }


    /**
     * Opening settings is the only choice that arms the retry in onResume.
     */
    private fun requestStoragePermission() {
        StoragePermissionHelper.showPermissionDialog(
            this,
            object : StoragePermissionHelper.PermissionCallback {
                override fun onRequestStorage() {

                }

                override fun onOpenSettings() {
                    awaitingPermissionReturn = true
                }

                override fun onCancel() {
                }
            }
        )
    }

    /**
     * Builds a single highlight rectangle at scrollPoint, spanning the screen width minus both
     * horizontal margins and menuTopDp tall. For example, a 1080 px screen with 30 px margins
     * gives a 1020 px wide rectangle.
     */
    private fun createMenuRects(): List<HighlightRoundRect> {
        val rects = mutableListOf<HighlightRoundRect>()
        val screenWidth = ScreenUtils.screenWidth(AppContextHolder.appContext)
        val hMargin = DensityUtils.DpConverter.toPx(horizontalMarginDp)
        val width = (screenWidth - hMargin * 2).toFloat()
        val cornerPx = DensityUtils.DpConverter.toPx(cornerRadiusDp).toFloat()
        val height = DensityUtils.DpConverter.toPx(menuTopDp)
        rects.add(
            HighlightRoundRect(
                area = RectF(
                    scrollPoint.x.toFloat(), scrollPoint.y.toFloat(),
                    scrollPoint.x + width, scrollPoint.y + height.toFloat()
                ),
                radius = cornerPx
            )
        )
        return rects
    }

    /**
     * A grant retries the remembered draft. On a denial, a toast is shown. If the system would no
     * longer show a rationale, meaning the user chose not to be asked again, a config flag records
     * the rejection.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (StoragePermissionHelper.hasStoragePermission(requireContext())) {
            pendingDraftItem?.let { openDraftItem(it) }
        } else {
            ToastUtils.showToastRes(
                context = binding.root.context,
                R.string.creation_acquire_storage_failed
            )
            val shouldShowRationale = shouldShowRequestPermissionRationale(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            if (!shouldShowRationale) {
                Router.getService(ConfigService::class.java)
                    .setBoolean("storage_permission", "picker_storage_permission_reject", true)
            }
        }
    }

    /**
     * The resume time is recorded first, so the click guards measure from this resume.
     */
    override fun onResume() {
        super.onResume()
        lastResumeTime = SystemClock.elapsedRealtime()
        // Applied like the scene observer's value, without a state reset, which would close the
        // template sheet as it opens again.
        pendingDraftList?.let {
            pendingDraftList = null
            updateDraftList(it, false)
        }
        // Retries the remembered draft only when the user came back from settings and the
        // permission is now granted; the flag is cleared before the retry.
        if (awaitingPermissionReturn && StoragePermissionHelper.hasStoragePermission(
                requireContext()
            )) {
            awaitingPermissionReturn = false
            pendingDraftItem?.let { openDraftItem(it) }
        }
    }


    /**
     * Order matters here. draftScene must be read before initView builds the adapter and picks
     * sizes, and before observeViewModel asks for the list of that scene.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDraftListBinding.bind(view)
        readDraftScene()
        initView()
        observeViewModel()
    }

    /**
     * Strictly greater than the threshold, so a click exactly 300 ms after resume is still
     * ignored.
     */
    private fun isResumeDelayPassed(): Boolean {
        return SystemClock.elapsedRealtime() - lastResumeTime > RESUME_DELAY_THRESHOLD
    }

    private fun readDraftScene() {
        draftScene = arguments?.getString("draft_scene") ?: ""
    }

    /**
     * The bind listener reports each bound item. video_edit reports the draft id directly.
     * template loads the full draft on the IO dispatcher to report its template material id, or an
     * empty string when the draft or model is missing.
     */
    private fun initDraftListView() {
        draftAdapter.setBindListener(object : DraftListAdapter.BindListener {
            override fun onItemBound(
                holder: DraftListAdapter.DraftItemViewHolder,
                position: Int,
                data: DraftDataWrapper
            ) {
                when (draftScene) {
                    "video_edit" -> {
                        DraftReporter.reportDraftItemClick(
                            holder.itemView,
                            position,
                            data.metadata.id
                        )
                    }

                    "template" -> {
                        lifecycleScope.launch(Dispatchers.IO) {
                            val draftContent =
                                Router.getService(DraftStoreService::class.java)
                                    .loadDraft(data.metadata.id)
                            DraftReporter.reportModeDraftClick(
                                holder.itemView,
                                draftContent?.templateModel?.materialId ?: ""
                            )
                        }
                    }
                }
            }
        })
        binding.recyclerView.adapter = draftAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // DefaultItemAnimator's animateAdd queues its fade and sets the view's alpha to 0.
        // Resetting alpha to 1 afterwards keeps the item visible while the XML add animation
        // plays. Returning true asks the RecyclerView to run pending animations.
        binding.recyclerView.itemAnimator = object : DefaultItemAnimator() {
            override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
                val item = holder?.itemView
                if (item != null) {
                    super.animateAdd(holder)
                    // 显式重置状态
                    item.alpha = 1f
                    item.startAnimation(AnimationUtils.loadAnimation(item.context, R.anim.draft_item_add_animation))
                }
                return true
            }

            // The XML delete animation runs alongside the default remove fade, which is cut to 100
            // ms below.
            override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
                holder?.itemView?.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.draft_item_delete_animation,
                    ),
                )
                return super.animateRemove(holder)
            }
        }.apply {
            addDuration = TRANS_SCROLL_TIME
            removeDuration = 100L
            // Change animations are off, so in-place updates such as the edited-draft mark do not
            // cross-fade.
            supportsChangeAnimations = false
        }
    }

    //状态改变监听
    private fun observeViewModel() {
        // Emissions while not resumed are only stored; onResume then applies them with animate set
        // to false.
        viewModel.getDraftListByScene(draftScene).observe(viewLifecycleOwner) {
            // Emissions while not resumed are held and applied in onResume.
            if (!isResumed) {
                pendingDraftList = it
                return@observe
            }
            pendingDraftList = null
            updateDraftList(it)
        }
        // A second mapping of the same list drives the empty-state switch, independent of the
        // resumed check above.
        Transformations.map(viewModel.getDraftListByScene(draftScene)) {
            it.isEmpty()
        }.observe(viewLifecycleOwner) {
            setLoadingState(it)
        }
        // Only the initial-visible and gone states refresh the manage button; other delete states
        // leave it as is.
        viewModel.getDeleteViewState().observe(viewLifecycleOwner) {
            when (it) {
                DraftDeleteViewState.STATE_INIT_VISIBLE, DraftDeleteViewState.STATE_GONE -> {
                    refreshManageButton()
                }
                else -> Unit
            }
        }

        // Emissions while not resumed are dropped, not stored.
        viewModel.getMenuShowingState().observe(viewLifecycleOwner) {
            if (!isResumed) return@observe
            applyManageMode(it)
        }

        viewModel.getRefreshLiveData().observe(viewLifecycleOwner) {
            if (!isResumed) return@observe
            if (it) {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        // Reapplies the scene list's current value without resetting the edit state; the scene
        // value itself is not used.
        viewModel.getSceneLiveData().observe(viewLifecycleOwner) { scene ->
            val filteredDrafts = viewModel.getDraftListByScene(draftScene).value
            if (filteredDrafts != null) {
                updateDraftList(filteredDrafts, false) // 根据 scene 重新更新列表
            }
        }
    }

    /**
     * Reads the optional view config first, because the empty-state layout below and the empty
     * image in setLoadingState both depend on it.
     */
    private fun initView() {
        arguments?.apply {
            getParcelable<DraftViewConfig>("draft_view_config")?.let {
                viewConfig = it
            }
        }
        when (viewConfig.draftScene) {
            // TX_VIDEO hides the header texts and shows the no-draft view. Its top padding is
            // computed from listPaddingDp before the scene block below changes the sizes.
            DraftScene.TX_VIDEO -> {
                binding.apply {
                    tvManageDraft.visibility = View.GONE
                    tvMyDraft.visibility = View.GONE
                    tvYouAreFunny.visibility = View.GONE
                    tvDraftWillBeSave.visibility = View.GONE
                    thereIsNoDraft.visibility = View.VISIBLE
                }
                // for txvideo
                binding.recyclerView.setPadding(0, DensityUtils.DpConverter.toPx(listPaddingDp), 0, 0)
            }
            else -> {
                binding.apply {
                    tvManageDraft.visibility = View.VISIBLE
                    tvMyDraft.visibility = View.VISIBLE
                    tvYouAreFunny.visibility = View.VISIBLE
                    tvDraftWillBeSave.visibility = View.VISIBLE
                    thereIsNoDraft.visibility = View.GONE
                }
            }
        }

        // 按钮点击
        binding.tvManageDraft.setOnClickListener(ClickThrottleListener(isGlobal = true) { v ->
            // resume后300ms内不响应点击事件
            if (isResumeDelayPassed()) {
                // Toggles delete mode from its current visibility; the global throttle also limits
                // rapid repeats.
                viewModel.setDeleteMode(isDelete = !viewModel.isDeleteModeVisible())
            }
        })

        // The size fields are changed here, before initDraftListView and before any menu is laid
        // out, so the later layout code reads the values for the scene.
        when (draftScene) {
            "template" -> {
                binding.tvMyDraft.setText(R.string.template_draft_list_title)
                headerHeightDp = 90f
                horizontalMarginDp = 16f
                itemHeightDp = 60f
                cornerRadiusDp = 12f
                listPaddingDp = 12f
                spacingDp = 5f
                menuTopDp = 85f
            }

            "video_edit" -> {
                binding.tvMyDraft.setText(R.string.video_edit_draft_list_title)
                val marginHorizontal = resources.getDimensionPixelSize(R.dimen.d15)
                binding.tvMyDraft.setPadding(marginHorizontal, 0, marginHorizontal, 0)
                binding.tvManageDraft.setPadding(marginHorizontal, 0, marginHorizontal, 0)
                binding.root.setBackgroundResource(R.color.gray_color_f7)
            }
        }

        initDraftListView()
    }

    /**
     * Compares the window y of the list with that of the item at layout position 0. If that holder
     * is not laid out, the item location stays (0, 0), so the result is true only when the list's
     * top is at or above y 0.
     */
    private fun isFirstItemOffscreen(): Boolean {
        val rv = binding.recyclerView
        val itemLoc = IntArray(2)
        val rvLoc = IntArray(2)

        val holder = rv.findViewHolderForLayoutPosition(0) as? DraftListAdapter.DraftItemViewHolder
        holder?.rootView?.getLocationInWindow(itemLoc)
        rv.getLocationInWindow(rvLoc)

        val itemPt = Point(rvLoc[0], rvLoc[1])
        return itemPt.y <= itemLoc[1]
    }


    /**
     * The adapter's select mode and the button's label both follow the model's delete-mode
     * visibility.
     */
    private fun refreshManageButton() {
        val deleteVisible = viewModel.isDeleteModeVisible()
        draftAdapter.setSelectMode(deleteVisible)
        // 更新按钮显示
        if (deleteVisible) {
            binding.tvManageDraft.text = getString(R.string.tavcut_cancel)
        } else {
            binding.tvManageDraft.text = getString(R.string.creation_draft_manage)
        }
    }

    /**
     * Cleanup runs only while the dialog shows, so repeated calls from cancel, complete and
     * failure do no harm.
     */
    private fun dismissLoadingDialog() {
        if (loadingDialog.isShowing) {
            removeProgressObserver()
            loadingDialog.dismiss()
            binding.root.keepScreenOn = false
        }
    }

    /**
     * Rebuilds the adapter items from the model's current list, not from the adapter. With animate
     * true, the draft matching the edit state's single draft is marked. For example, when entering
     * manage mode the edited draft is highlighted, and leaving it clears the mark.
     */
    private fun refreshDraftItems(animate: Boolean) {
        val editingDraft = viewModel.getEditState().singleDraft
        val items = viewModel.getDraftListByScene(draftScene).value?.map {
            // 仅在animate为true时标记当前编辑的草稿
            DraftDataWrapper(it, it.id == editingDraft?.id && animate)
        } ?: emptyList()
        draftAdapter.updateData(items, false)
    }


    /**
     * The isShowing guard stops a second progress callback from attaching another observer or
     * re-showing the dialog.
     */
    private fun startDraftOpen(draftOpenProgressLiveData: LiveData<DraftOpenProgress>) {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
            showOpenProgress(draftOpenProgressLiveData)
            binding.root.keepScreenOn = true
        }
    }


    /**
     * Without storage permission, it only shows the permission dialog and keeps pendingDraftItem
     * for a retry. With permission, it starts the open and clears the pending item right after the
     * call, not when the open finishes.
     */
    private fun openDraftItem(item: DraftDataWrapper) {
        if (!StoragePermissionHelper.hasStoragePermission(requireContext())) {
            requestStoragePermission()
            return
        }

        draftOpenManager.openDraft(binding.root.context, item.metadata, AppConfigStore.draftOpenConfig, object : DraftOpenListener {
            override fun onComplete(draftContent: DraftContent) {
                // On success, the opened content is saved and the model is told editing starts
                // before the dialog is closed. The list then scrolls to the top after
                // TRANS_VISIBLE_TIME.
                draftOpenManager.saveDraft(binding.root.context, draftContent)
                viewModel.startDraftToEdit()
                dismissLoadingDialog()
                // 延迟滚动回顶部
                MainThreadDispatcher.postToMainThreadDelayed(
                    {
                        binding.recyclerView.smoothScrollToPosition(0)
                    },
                    TRANS_VISIBLE_TIME,
                )
            }

            override fun onWarn(type: DraftType, code: Int) {
                Logger.d.b(TAG, "草稿打开警告，失败Code: ${code}")
            }

            override fun onFailed(type: DraftType, code: Int) {
                dismissLoadingDialog()
                // Code -9 selects the draft_online_media_past_due message; every other failure
                // code shows the generic load-failed message.
                val stringId =
                    if (code == -9) R.string.draft_online_media_past_due else R.string.dynamic_res_load_failed
                ToastUtils.showToastRes(context, stringId)
                Logger.d.b(TAG, "草稿打开失败，失败Code: ${code}")
            }

            override fun onShowProgress(draftOpenProgressLiveData: LiveData<DraftOpenProgress>) {
                startDraftOpen(draftOpenProgressLiveData)
            }
        })
        pendingDraftItem = null
    }

    // 将目标item滚动到可展示菜单的位置后再显示菜单
    private fun scrollToItem(position: Int) {
        val topOff = DensityUtils.DpConverter.toPx(headerHeightDp)
        val rv = binding.recyclerView
        val itemLoc = IntArray(2)
        val rvLoc = IntArray(2)

        val holder = rv.findViewHolderForLayoutPosition(position) as? DraftListAdapter.DraftItemViewHolder
        holder?.rootView?.getLocationInWindow(itemLoc)
        rv.getLocationInWindow(rvLoc)

        scrollPoint = Point(itemLoc[0], itemLoc[1])
        val rvPt = Point(rvLoc[0], rvLoc[1])

        val rawOff = max(scrollPoint.y - rvPt.y, 0)
        scrollOffset = rawOff + topOff

        val bottomY = rv.height - scrollOffset
        val itemBottomY = scrollPoint.y

        val step = when {
            itemBottomY < rvPt.y -> itemBottomY - rvPt.y
            bottomY <= topOff -> {
                scrollOffset = binding.recyclerView.height - topOff
                topOff - bottomY
            }

            else -> 0
        }
        // With no scroll needed, the menu is laid out at once. Otherwise layout waits for the list
        // to go idle.
        if (step == 0) {
            updateMenuLayout()
            refreshDraftItems(true)
        } else {
            addScrollIdleListener {
                updateMenuLayout()
                refreshDraftItems(true)
            }
            rv.smoothScrollBy(0, step)
        }
        // Runs before the idle callback fires, so the deferred updateMenuLayout sees the item's
        // position after the scroll.
        scrollPoint.y -= step
    }

    /**
     * Scenes other than template and video_edit change no empty view.
     */
    private fun setEmptyViewVisibility(visibility: Int) {
        when (draftScene) {
            "template" -> {
                binding.templateDraftEmptyView.visibility = visibility
            }

            "video_edit" -> {
                binding.clEmptyViewContainer.visibility = visibility
            }
        }
    }

    /**
     * Each progress value is forwarded only while the dialog shows; a null LiveData just clears
     * the stored reference.
     */
    private fun showOpenProgress(liveData: LiveData<DraftOpenProgress>?) {
        openProgress = liveData
        liveData?.observe(viewLifecycleOwner) {
            if (loadingDialog.isShowing) {
                loadingDialog.setProgress(it.progress)
            }
        }
    }

    /**
     * Entering manage mode freezes list scrolling and moves the currently edited draft into place
     * for the menu. Leaving it unfreezes the list and removes the edited-draft mark without
     * animation.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun applyManageMode(manageMode: Boolean) {
        binding.recyclerView.scrollEnable = !manageMode

        val items = draftAdapter.getValidItems()
        val curDraft = viewModel.getEditState().singleDraft

        if (manageMode) {
            val targetIndex = items.indexOfFirst { it.metadata.id == curDraft?.id }
            scrollToItem(targetIndex)
        } else {
            refreshDraftItems(false)
        }
    }


    /**
     * Empty swaps the list for the scene's empty view and disables and greys the manage button; a
     * non-empty list reverses each of these.
     */
    private fun setLoadingState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.recyclerView.visibility = View.GONE
            setEmptyViewVisibility(View.VISIBLE)
            binding.emptyContentImage.setImageResource(viewConfig.emptyImgSrcId)
            binding.tvManageDraft.isClickable = false
            binding.tvManageDraft.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.common_disable_btn_bg_color_b8
                )
            )
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            setEmptyViewVisibility(View.GONE)
            binding.tvManageDraft.isClickable = true
            binding.tvManageDraft.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.common_assist_c2
                )
            )
        }
    }

    /**
     * Goes through the same adapter setter that initDraftListView uses for its scene reporting.
     */
    fun setItemReportListener(listener: DraftListAdapter.BindListener) {
        draftAdapter.setBindListener(listener)
    }

    /**
     * The edit action decides how the new list appears. A copy either jumps to the top, or
     * smooth-scrolls there first and updates once idle. A rename updates without animation and
     * then animates the first title. Deletes update with the adapter's default animation.
     */
    private fun updateDraftList(data: List<DraftMetadata>, animate: Boolean = true) {
        val items = data.map { DraftDataWrapper(it, false) }
        val editState = viewModel.getEditState()
        when (editState.editAction) {
            EditDraftAction.DRAFT_COPY -> {
                if (isFirstItemOffscreen()) {
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                    draftAdapter.updateData(items)
                } else {
                    scrollToTopThen {
                        binding.recyclerView.smoothScrollToPosition(0)
                        draftAdapter.updateData(items)
                    }
                }
            }

            EditDraftAction.DRAFT_RENAME -> {
                // 重命名后对首个item的标题播放动画
                draftAdapter.updateData(items, false)
                // Posted so the animation starts after the update has been laid out and position 0
                // has a view holder.
                binding.recyclerView.post {
                    binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView
                        ?.findViewById<TextView>(R.id.tv_title)?.apply {
                            startAnimation(
                                AnimationUtils.loadAnimation(
                                    context,
                                    R.anim.draft_rename_animation
                                )
                            )
                        }
                }
            }

            EditDraftAction.SINGLE_DRAFT_DELETE, EditDraftAction.MULTIPLE_DRAFT_DELETE -> {
                draftAdapter.updateData(items)
            }

            else -> {
                draftAdapter.updateData(items, false)
            }
        }
        // The list observer uses the default, so the edit state is reset right away, even when the
        // COPY update is deferred. The scene observer passes false: its first value comes as the
        // template sheet opens, and a reset would close the sheet again.
        if (animate) {
            viewModel.resetState()
        }
    }

    /**
     * One-shot: the listener removes itself on the first idle state and then runs the action.
     */
    private fun addScrollIdleListener(listener: Runnable) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this)
                    listener.run()
                }
            }
        })
    }


    /**
     * The idle listener is attached before the scroll starts, so the idle state that ends this
     * scroll triggers the action.
     */
    private fun scrollToTopThen(action: Runnable) {
        val rv = binding.recyclerView
        addScrollIdleListener(action)
        rv.smoothScrollToPosition(0)
    }
}
