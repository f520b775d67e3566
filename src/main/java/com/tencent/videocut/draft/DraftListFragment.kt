/*
 * Shows the user's drafts in a RecyclerView fed by an activity-scoped DraftViewModel. Each
 * draftList emission is wrapped into DraftItems and submitted, with scrolling and animation chosen
 * by the view model's pending edit action, which is then reset. Tapping a draft checks storage
 * permission, then runs a DraftOpenManager task; a loading dialog tracks its progress LiveData
 * until success, failure or cancel. When confirmLiveData turns true, the edited draft's row is
 * scrolled into view and its window position (anchorPoint) drives the guide rectangle and layout
 * params pushed back to the view model. pendingDraft and waitingForPermission carry a tap across
 * the permission request so it can be retried.
 */
package com.tencent.videocut.draft

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.arch.core.util.Function
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.logger.Logger
import com.tencent.tav.router.core.Router
import com.tencent.videocut.data.DraftMetadata
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.draft.apply.DraftOpenManager
import com.tencent.videocut.draft.apply.DraftOpenProgress
import com.tencent.videocut.home.adapter.DraftListAdapter
import com.tencent.videocut.home.data.DraftDeleteViewState
import com.tencent.videocut.home.data.EditDraftAction
import com.tencent.vcut.R
import shared.platform.app.databinding.FragmentDraftListBinding
import shared.platform.app.draft.DraftContent
import shared.platform.app.home.model.DraftItem
import shared.platform.app.home.model.GuideItem
import shared.platform.app.permission.storage.PermissionChecker
import shared.platform.app.service.report.ReportService
import app.util.DensityUtils
import app.util.ScreenUtils
import shared.platform.app.utils.thread.HandlerHolder
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.ui.dialog.LoadingDialog
import shared.platform.ui.toast.Toaster

class DraftListFragment : BaseFragment(R.layout.fragment_draft_list) {

    /**
     * Assigned in onViewCreated; every method that touches views relies on it already being bound.
     */
    private lateinit var binding: FragmentDraftListBinding
    /**
     * Window position of the edited draft's row, set in scrollItemIntoView, shifted there by the
     * scroll distance and shifted again by the status bar height each time buildGuideItems runs.
     */
    private var anchorPoint: Point = Point()
    /**
     * Written and read only inside scrollItemIntoView, as the row's distance below the list top
     * plus the 90dp container offset.
     */
    private var contentOffset: Int = 0
    private val viewModel: DraftViewModel by activityViewModels()

    /**
     * Keeps the progress LiveData currently observed so detachProgressObserver can drop its
     * observers.
     */
    private var progressData: LiveData<DraftOpenProgress>? = null

    /**
     * Created on first use; its cancel button cancels the running open task and goes through
     * stopProgress so the observer and keep-screen-on flag are cleared too.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(context).apply {
            init()
            setTitle(getString(R.string.waiting_dialog_title))
            setCancelListener(View.OnClickListener {
                DraftOpenManager.cancelTask()
                stopProgress()
                ClickTracker.instance().track(it)
            })
        }
    }

    private val adapter: DraftListAdapter by lazy {
        DraftListAdapter(object : DraftListAdapter.ItemClickListener {
            override fun onSelectionChanged(item: DraftItem?) {
                if (item != null) {
                    viewModel.toggleDraftSelection(item.metadata)
                }
            }

            override fun onMoreClick(item: DraftItem?, position: Int) {
                viewModel.prepareRename(item?.metadata)
            }

            override fun onItemClick(item: DraftItem?) {
                // Clicks are ignored while confirmLiveData is true; the item is stored first so a
                // permission request can retry it later.
                if (item != null && viewModel.confirmLiveData.value != true) {
                    pendingDraft = item
                    openDraft(item)
                }
            }
        })
    }

    /**
     * Cleared by openDraft only after a task starts, so it survives a missing-permission return.
     */
    private var pendingDraft: DraftItem? = null
    /**
     * Set only from the rationale callback; onResume consumes it.
     */
    private var waitingForPermission = false

    /**
     * Any permission result is treated as the storage request: granted means the pending draft is
     * opened again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PermissionChecker.hasPermission(requireContext())) {
            pendingDraft?.let { openDraft(it) }
        } else {
            Toaster.showToast(binding.root.context, R.string.creation_acquire_storage_failed)
            // The rejection is reported only when no rationale would be shown, which after a
            // denial means the system will not prompt again.
            if (!shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE")) {
                Router.getService(ReportService::class.java)
                    .report("storage_permission", "picker_storage_permission_reject", true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Retries a grant that arrives while the fragment was paused after a rationale, rather
        // than through onRequestPermissionsResult.
        if (waitingForPermission && PermissionChecker.hasPermission(requireContext())) {
            waitingForPermission = false
            pendingDraft?.let { openDraft(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDraftListBinding.bind(view)
        // Sets up the click listener and the RecyclerView before any observer can submit a list.
        bindListeners()
        observeViewModel()
    }

    private fun initRecyclerView() {
        with(binding.recyclerView) {
            adapter = this@DraftListFragment.adapter
            layoutManager = LinearLayoutManager(this@DraftListFragment.context, RecyclerView.VERTICAL, false)
            setClipToPadding(true)
            setItemAnimator(object : DefaultItemAnimator() {
                override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
                    holder?.itemView?.apply {
                        // DefaultItemAnimator.animateAdd sets the view's alpha to 0 and queues a
                        // fade-in; restoring alpha to 1 lets the loaded view animation show
                        // instead, and returning true asks for the queued animations to run.
                        super.animateAdd(holder)
                        alpha = 1f
                        startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.draft_item_add_animation
                            )
                        )
                    }
                    return true
                }

                override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
                    holder?.itemView?.apply {
                        startAnimation(
                            AnimationUtils.loadAnimation(
                                this@DraftListFragment.context,
                                R.anim.draft_item_delete_animation
                            )
                        )
                    }
                    // Removal plays the view animation alongside the default fade-out from the
                    // superclass.
                    return super.animateRemove(holder)
                }
            }.also {
                // Durations are in milliseconds.
                it.addDuration = 250
                it.removeDuration = 100
                // With change animations off, resubmitted items rebind in place without a
                // cross-fade.
                it.supportsChangeAnimations = false
            })
        }
    }

    private fun observeViewModel() {
        viewModel.draftList.observe(
            viewLifecycleOwner
        ) { drafts -> onDraftsChanged(drafts) }
        // Emits true for an empty list, switching between the list and the empty view.
        Transformations.map(viewModel.draftList, EmptyCheckMapper).observe(
            viewLifecycleOwner
        ) { isEmpty -> updateEmptyState(isEmpty) }
        viewModel.deleteState.observe(
            viewLifecycleOwner
        ) { state ->
            if (state == DraftDeleteViewState.STATE_INIT_VISIBLE || state == DraftDeleteViewState.STATE_GONE) {
                updateManageButton()
            }
        }
        viewModel.confirmLiveData.observe(viewLifecycleOwner) {
            onManageModeChanged(it)
        }
    }

    private fun bindListeners() {
        binding.tvManageDraft.setOnClickListener {
            // Flips multi-delete mode from its current visibility.
            viewModel.setMultipleDeleteMode(!viewModel.isDeleteVisible())
            ClickTracker.instance().track(it)
        }
        initRecyclerView()
    }

    private fun openDraft(draft: DraftItem) {
        if (!PermissionChecker.hasPermission(requireContext())) {
            requestStoragePermission()
            return
        }

        // Progress, success and failure all come back through this listener; success opens the
        // editor and records the DRAFT_TO_EDIT action before the list scrolls back to the top.
        DraftOpenManager.startTask(binding.root.context, draft.metadata, object : DraftOpenManager.DraftOpenListener {
            override fun onSuccess(draftContent: DraftContent) {
                DraftOpenManager.openDraft(binding.root.context, draftContent)
                viewModel.markDraftToEdit()
                stopProgress()
                HandlerHolder.postDelayed(Runnable {
                    binding.recyclerView.smoothScrollToPosition(0)
                }, DRAFT_SCROLL_TO_TOP_DELAY_MS)
            }

            override fun onShowProgress(progressLiveData: LiveData<DraftOpenProgress>) {
                startProgress(progressLiveData)
            }

            override fun onWarn(type: DraftType, code: Int) {
                Logger.e(DRAFT_LOG_TAG, "草稿打开警告，失败Code: $code")
            }

            override fun onFailed(type: DraftType, code: Int) {
                stopProgress()
                Toaster.showToast(context, R.string.dynamic_res_load_failed)
                Logger.e(DRAFT_LOG_TAG, "草稿打开失败，失败Code: $code")
            }
        })
        // Reached only after the task starts; the permission branch returns earlier and keeps the
        // draft for a retry.
        pendingDraft = null
    }

    private fun requestStoragePermission() {
        // Only a rationale needs tracking here; grants and denials from the dialog reach
        // onRequestPermissionsResult.
        PermissionChecker.requestPermission(this, object : PermissionChecker.Callback {
            override fun onRationale() {
                waitingForPermission = true
            }

            override fun onGranted() {
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * 根据当前的编辑动作刷新草稿列表
     */
    private fun onDraftsChanged(drafts: List<DraftMetadata>) {
        // Every item starts unchecked, so any edit highlight is cleared on each list change.
        val wrappedDrafts = drafts.map { DraftItem(it, false) }
        // The action is read once per emission and reset at the end, so each action shapes exactly
        // one submission.
        val draftAction = viewModel.editState.action()
        when (draftAction) {
            // Opening a draft resubmits the list; onSuccess then scrolls to the top.
            EditDraftAction.DRAFT_TO_EDIT -> adapter.submitList(wrappedDrafts)
            EditDraftAction.SINGLE_DRAFT_DELETE,
            EditDraftAction.MULTIPLE_DRAFT_DELETE -> {
                adapter.submitList(wrappedDrafts)
            }
            EditDraftAction.DRAFT_RENAME -> {
                // Finds the renamed draft by id; when none matches, this branch submits nothing.
                val targetPosition = drafts.indexOfFirst { it.id == viewModel.editState.metadata()?.id }
                if (targetPosition != -1) {
                    // Only a row with a bound view holder gets the animated title; the new list is
                    // submitted when the animation ends, after the text was already changed.
                    val target = binding.recyclerView.findViewHolderForAdapterPosition(targetPosition)?.itemView
                    val textView = target?.findViewById<TextView>(R.id.tv_title)
                    if (textView != null) {
                        textView.text = wrappedDrafts[targetPosition].metadata.name

                        AnimationUtils.loadAnimation(textView.context, R.anim.draft_rename_animation)
                            .apply {
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationRepeat(animation: Animation?) = Unit

                                    override fun onAnimationEnd(animation: Animation?) {
                                        adapter.submitList(wrappedDrafts, false)
                                    }

                                    override fun onAnimationStart(animation: Animation?) = Unit
                                })
                            }.also { textView.startAnimation(it) }
                    }
                }
            }
            EditDraftAction.DRAFT_COPY -> {
                // If row 0 is at or below the list top, the list jumps to the top and submits at
                // once; otherwise it smooth-scrolls first and submits once scrolling goes idle.
                if (isAnchorVisible()) {
                    binding.recyclerView.layoutManager?.scrollToPosition(0)
                    adapter.submitList(wrappedDrafts)
                } else {
                    scrollToTop {
                        binding.recyclerView.smoothScrollToPosition(0)
                        adapter.submitList(wrappedDrafts)
                    }
                }
            }
            else -> {
                // Every other action, including none, submits with the same false flag used by
                // rename and refreshSelection.
                adapter.submitList(wrappedDrafts, false)
            }
        }
        viewModel.resetEditState()
    }

    /**
     * Converts dp to pixels; callers use the result as an Int.
     */
    private fun Float.px() = DensityUtils.dp(this)

    private fun buildGuideItems(): List<GuideItem> {
        val items = mutableListOf<GuideItem>()
        // Screen width minus a 16dp margin on each side, e.g. 1080px with 16dp = 48px gives 984px.
        val width = (ScreenUtils.width() - 2 * 16f.px()).toFloat()
        val radius = 12f.px().toFloat()
        val height = 85f.px()

        val rect = Rect()
        // The top of the visible display frame is taken as the status bar height.
        activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)
        val statusBarHeight = rect.top
        // Mutates anchorPoint, so showGuide computes its top from the adjusted y.
        anchorPoint.y -= statusBarHeight
        // The guide rectangle starts at the anchor, is 85dp tall and has 12dp rounded corners.
        items.add(GuideItem(RectF(anchorPoint.x.toFloat(), anchorPoint.y.toFloat(), anchorPoint.x + width, anchorPoint.y.toFloat() + height), radius))
        return items
    }

    private fun scrollItemIntoView(position: Int) {
        val offsetContainer = 90f.px()
        val recyclerView = binding.recyclerView
        // 定位真实焦点view
        val location = IntArray(2)
        val containerLoc = IntArray(2)
        // If no DraftViewHolder is laid out at this position, location stays (0, 0).
        recyclerView.findViewHolderForLayoutPosition(position).let { it as? DraftListAdapter.DraftViewHolder }?.binding?.root?.getLocationInWindow(location)
        recyclerView.getLocationInWindow(containerLoc)
        anchorPoint = Point(location[0], location[1])
        val containerPoint = Point(containerLoc[0], containerLoc[1])
        contentOffset = (anchorPoint.y - containerPoint.y).coerceAtLeast(0) + offsetContainer
        val remainingHeight = recyclerView.height - contentOffset
        // Negative scrolls up when the row starts above the list; positive scrolls down when 90dp
        // or less remain below it. Example: list 1000px, row 950px down, 90dp = 270px:
        // contentOffset 1220, remaining -220, so the list scrolls 490px.
        val targetOffset = when {
            anchorPoint.y < containerPoint.y -> anchorPoint.y - containerPoint.y
            remainingHeight <= offsetContainer -> {
                contentOffset = recyclerView.height - offsetContainer
                offsetContainer - remainingHeight
            }
            else -> 0
        }
        // Without a scroll the guide shows at once; otherwise it waits until the list comes to
        // rest.
        if (targetOffset == 0) {
            showGuide()
            refreshSelection(true)
        } else {
            addScrollIdleListener {
                showGuide()
                refreshSelection(true)
            }
            recyclerView.smoothScrollBy(0, targetOffset)
        }
        // Runs before the idle callback, so showGuide reads the row's position after the scroll.
        anchorPoint.y -= targetOffset
    }

    private fun addScrollIdleListener(runnable: Runnable) {
        with(binding.recyclerView) {
            this.addOnScrollListener(ScrollIdleListener(runnable))
        }
    }

    /**
     * One-shot: it removes itself on the first idle state before running the task.
     */
    class ScrollIdleListener(
        private val runnable: Runnable
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.removeOnScrollListener(this)
                runnable.run()
            }
        }
    }

    private fun scrollToTop(runnable: Runnable) {
        binding.recyclerView.apply {
            // The listener is registered before the scroll starts so the idle state that ends it
            // is not missed.
            addScrollIdleListener(runnable)
            smoothScrollToPosition(0)
        }
    }

    /**
     *  确认状态变化时控制列表能否滚动, 并定位当前编辑的草稿
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onManageModeChanged(isEdit: Boolean) {
        // Scrolling is set to the opposite of the edit flag.
        binding.recyclerView.setScrollEnable(!isEdit)
        val draftList = adapter.getNonEmptyItems()
        val editDraftMetadata = viewModel.editState.metadata()
        if (isEdit) {
            val position = draftList.indexOfFirst { it.metadata.id == editDraftMetadata?.id }
            scrollItemIntoView(position)
        } else {
            refreshSelection(false)
        }
    }

    /**
     * Rebuilds items from the view model's list; only with forceChecked true is the edited draft
     * marked checked, and false clears every mark.
     */
    private fun refreshSelection(forceChecked: Boolean) {
        val selectedDraftMetadata = viewModel.editState.metadata()
        val result = viewModel.draftList.value
            ?.map { DraftItem(metadata = it,
                isEditChecked = (forceChecked && it.id == selectedDraftMetadata?.id)
            ) } ?: emptyList()
        adapter.submitList(result, false)
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // An empty list hides the RecyclerView and makes the manage button unclickable with a
        // disabled color.
        if (isEmpty) {
            binding.recyclerView.visibility = View.GONE
            binding.clEmptyView.visibility = View.VISIBLE
            binding.tvManageDraft.isClickable = false
            binding.tvManageDraft.setTextColor(ContextCompat.getColor(binding.root.context, R.color.common_disable_btn_bg_color_b8))
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.clEmptyView.visibility = View.GONE
            binding.tvManageDraft.isClickable = true
            binding.tvManageDraft.setTextColor(ContextCompat.getColor(binding.root.context, R.color.common_assist_c2))
        }
    }

    private fun updateManageButton() {
        val isMultipleDelete = viewModel.isDeleteVisible()
        // The adapter's edit mode and the button label both follow delete visibility: cancel while
        // deleting, manage otherwise.
        adapter.setEditMode(isMultipleDelete)
        binding.tvManageDraft.text = if (isMultipleDelete) {
            getString(R.string.tavcut_cancel)
        } else {
            getString(R.string.creation_draft_manage)
        }
    }

    private fun observeProgress(progressLiveData: LiveData<DraftOpenProgress>?) {
        progressData = progressLiveData
        // Progress is applied only while the dialog is showing.
        progressLiveData?.observe(viewLifecycleOwner, object : Observer<DraftOpenProgress> {
            override fun onChanged(t: DraftOpenProgress) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.setProgress(t.progress)
                }
            }

        })
    }

    private fun startProgress(progressLiveData: LiveData<DraftOpenProgress>) {
        // The guard keeps a second progress callback from showing the dialog again or adding a
        // second observer.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show()
            observeProgress(progressLiveData)
            binding.root.keepScreenOn = true
        }
    }

    private fun stopProgress() {
        // Only a showing dialog is torn down, so repeated calls from success, failure and cancel
        // do nothing more.
        if (loadingDialog.isShowing()) {
            detachProgressObserver()
            loadingDialog.dismiss()
            binding.root.keepScreenOn = false
        }
    }

    private fun detachProgressObserver() {
        // Removes every observer this view lifecycle registered on that LiveData.
        progressData?.removeObservers(viewLifecycleOwner)
        progressData = null
    }

    private fun showGuide() {
        // buildGuideItems shifts anchorPoint.y by the status bar height, so the margin below uses
        // the adjusted value.
        viewModel.setSelectedDrafts(buildGuideItems())
        val height = 85f.px()
        val margin = 5f.px()
        // Places the 60dp-high view 5dp below the 85dp guide rectangle.
        val top = anchorPoint.y + margin + height
        val params = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            60f.px(),
        )
        val param = 16f.px()
        params.topMargin = top
        params.marginEnd = param
        params.marginStart = param
        viewModel.updateLayoutParams(params)
    }

    // 判断锚点是否可见
    private fun isAnchorVisible(): Boolean {
        val location = IntArray(2)
        val containerLoc = IntArray(2)
        val containerPoint: Point
        binding.recyclerView.findViewHolderForLayoutPosition(0).let {
            it as? DraftListAdapter.DraftViewHolder
        }?.binding?.root?.getLocationInWindow(location)
        binding.recyclerView.getLocationInWindow(containerLoc)
        containerPoint = Point(containerLoc[0], containerLoc[1])
        // True when row 0's top is at or below the list's top; with no holder for row 0 its
        // location is (0, 0).
        return containerPoint.y <= location[1]
    }

    companion object {
        /**
         * Delay in milliseconds before the list scrolls back to the top after a draft opens.
         */
        private const val DRAFT_SCROLL_TO_TOP_DELAY_MS = 500L
        private const val DRAFT_LOG_TAG = "DraftOpenManager"
    }
}

/**
 * Stateless mapper for Transformations.map: true exactly when the draft list is empty.
 */
object EmptyCheckMapper : Function<List<DraftMetadata>, Boolean> {
    override fun apply(input: List<DraftMetadata>) = input.isEmpty()
}
