/*
 * Shows the template's media slots in a horizontal list and keeps the list's selection, playing
 * highlight and scroll position in step with the shared editor store. It also offers replace,
 * crop, recognize and volume actions through a popup above the selected item. Observers set up in
 * onViewCreated feed the adapter from view-model live data. An item click selects the item in both
 * the adapter and the view model. When scrolling settles, a delayed runnable shows the popup only
 * while the view model's mediaSelectionDirty flag is set, then clears it. Crop opens a cut page
 * whose result returns through onActivityResult as an applyClip action.
 */
package com.tencent.videocut.template.edit.main.media

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.template.viewmodel.StoreViewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.logger.Logger
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.main.media.replace.MediaReplaceFragment
import com.tencent.videocut.template.edit.main.text.TextEditViewModel
import com.tencent.videocut.template.edit.quaverio.actioncreator.applyClip
import app.thread.MainThreadDispatcher
import app.cut.param.CutParam
import app.cut.param.CutResult
import app.report7.ReportListener
import lib.core.editor.template.edit.R
import app.template.ui.binding2.MediaListBinding as FragmentMediaCutBinding
import app.template.edit.scenemap.TemplateEditReporter
import app.edit.slot.SlotMediaData
import app.editor.state.Arguments
import app.edit.action.OpenBottomDetailAction
import app.edit.action.OpenCutAction
import app.edit.action.SetModifyFlagAction
import app.edit.util.TouchForwarder
import video.report.api.ui.base.BaseFragment
import app.ui.spacing.HorizontalSpacingDecoration

class MediaCutFragment : BaseFragment(R.layout.fragment_media_cut), MediaListAdapter.ItemClickListener {

    /**
     * Assigned in onViewCreated, so popup creation, scrolling and margin animation must all run
     * after that point.
     */
    private lateinit var binding: FragmentMediaCutBinding
    private val templateEditViewModel: TemplateEditViewModel by activityViewModels()

    /**
     * Scoped to this fragment but built on the activity view model's store, so dispatches and
     * state reads all go through that one store.
     */
    private val textEditViewModel: TextEditViewModel by viewModels {
        StoreOnlyViewModelFactory(templateEditViewModel.store)
    }

    private val mediaCutViewModel: MediaCutViewModel by viewModels {
        StoreViewModelFactory(templateEditViewModel.store)
    }
    /**
     * Registers this fragment as the click listener on creation, so item clicks and binds return
     * to onItemClick and onItemBound.
     */
    private val mediaListAdapter by lazy { MediaListAdapter().also { it.setClickListener(this) } }
    /**
     * Lazy because creation reads binding.root.context. Even onItemClick's isShowing check creates
     * it, so the first access must come after onViewCreated.
     */
    private val operationPopupWindow by lazy {
        createOperationPopupWindow()
    }
    /**
     * Kept as one instance so that removeFromMainThread cancels the same object that was posted
     * when scrolling became idle.
     */
    private val showOperationWindowRunnable by lazy {
        Runnable { showOperationWindow() }
    }
    /**
     * Falls back to NO_POSITION (-1) when the store yields nothing, which makes the reported "num"
     * become "0".
     */
    private val selectPosition get() = templateEditViewModel.selectValue { it.mediaCutState.selectedMediaPosition }
        ?: RecyclerView.NO_POSITION
    private val templateId get() = templateEditViewModel.selectValue { it.templateModel.materialId }
    /**
     * Built fresh on each call, so the popup's report always carries the current selection; "num"
     * is one-based, e.g. selected position 2 is reported as "3".
     */
    private val paramProvider = object : ReportListener {
        override fun getParam(): Map<String, Any> {
            return mapOf(
                "num" to (selectPosition + 1).toString(),
                "mode_id" to templateId
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, non-OK results and null data are ignored. A missing "result" bundle
        // or "res" clip also returns without dispatching.
        if (requestCode == TEMPLATE_CUT_REQ_CODE && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.getBundleExtra("result") ?: return
            val mediaClip: MediaClip = bundle.getParcelable("res") ?: return
            // A clip without a resource passes an empty id on to applyClip.
            val resourceId = mediaClip.resource?.uuid ?: ""
            // May be null; it is forwarded unchanged.
            val cutResult = bundle.getParcelable<CutResult>("clip_info")
            mediaCutViewModel.dispatch(applyClip(resourceId, cutResult))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede initRecyclerView and observeViewModels, because both read binding.
        binding = FragmentMediaCutBinding.bind(view)
        initRecyclerView()
        observeViewModels()
    }

    private fun openCrop() {
        // Needs both a selected slot and its slot id; if either is missing, nothing opens.
        val slotMediaData = mediaCutViewModel.selectSlotMediaData ?: return
        val slotId = slotMediaData.slotDetail?.slotID ?: return
        // The third value of the triple only changes the log text below.
        val (clip, originSize, isPip) = mediaCutViewModel.findMediaClip(slotId)
        if (clip == null || originSize == null) return
        Logger.d(TAG, "openCrop: ${if (isPip) "PIP" else "Media"}")
        val bundle = Bundle().apply {
            // The origin size is copied into a new SizeF for the cut parameters.
            putParcelable("clip_rect", CutParam(clip, SizeF(originSize.width, originSize.height)))
            putString("template_id", templateId)
            // Can be -1 when the store has no selection.
            putInt("operation_media_position", selectPosition)
        }
        // The request code ties the cut page's result back to onActivityResult.
        mediaCutViewModel.dispatch(
            OpenCutAction(
                Arguments(
                    // 模板编辑页打开裁剪页的路由、页面参数
                    "templateCut",
                    bundle, reqCode = TEMPLATE_CUT_REQ_CODE
                )
            )
        )
    }

    private fun scrollToSlot(slotId: String) {
        // A -1 from indexOfFirst becomes null, so an unknown slot id causes no scroll.
        val position =
            mediaListAdapter.currentList.indexOfFirst { it.slotDetail.slotID == slotId }.takeIf { it >= 0 }
        position?.let {
            binding.mediaList.smoothScrollToPosition(it)
        }
    }

    private fun openEditPipPage() {
        // The popup closes first, even when there is no selection and the method then returns.
        dismissOperationWindow()
        if (mediaCutViewModel.selectSlotMediaData == null) {
            return
        }
        templateEditViewModel.dispatch(SetModifyFlagAction(true, false))
    }

    private fun openReplacePage() {
        // Same order as openEditPipPage: dismiss, then require a selection before dispatching.
        dismissOperationWindow()
        if (mediaCutViewModel.selectSlotMediaData == null) {
            return
        }
        mediaCutViewModel.dispatch(
            OpenBottomDetailAction(MediaReplaceFragment::class.java)
        )
    }

    private fun dismissOperationWindow() {
        if (operationPopupWindow.isShowing) {
            operationPopupWindow.dismiss()
        }
    }


    /**
     * 监听 ViewModel：媒体列表、播放器时间、当前选中、playingVideoIds 等
     */
    private fun observeViewModels() {
        // All observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again with a new view.
        mediaCutViewModel.getReplaceMediaDataLiveData().observe(viewLifecycleOwner) {
            mediaListAdapter.submitList(it)
        }
        mediaCutViewModel.playingVideoIdsLiveData.observe(viewLifecycleOwner) {
            mediaListAdapter.updatePlayingSlots(it)
            // After the playing highlight changes, the list scrolls to the highest playing
            // position.
            scrollToLastSelected()
        }

        mediaCutViewModel.closestVideoIdLiveData.observe(viewLifecycleOwner) { slotId ->
            scrollToSlot(slotId)
        }

        // This observer and the next both call updateListExpanded with the changed value plus the
        // view model's current other value, so a change in either re-evaluates the layout.
        templateEditViewModel.selectLiveData { it.previewState.isPlaying }.observe(viewLifecycleOwner) {
            updateListExpanded(mediaCutViewModel.isEditing, it)
        }

        templateEditViewModel.selectLiveData { it.mediaCutState.isEditing }.observe(viewLifecycleOwner) { isEdit ->
            updateListExpanded(isEdit, mediaCutViewModel.isPlaying)
        }

        // Only a true emission scrolls back to the start.
        mediaCutViewModel.currentPlayerTimeLiveData.observe(viewLifecycleOwner) { isRestart ->
            if (isRestart) {
                scrollToFirst()
            }
        }

        // 监听当前选中媒体变化，更新列表选中高亮
        mediaCutViewModel.selectLiveData { it.mediaCutState.selectedMediaData }
            .observe(viewLifecycleOwner) { slotMediaData ->
                if (slotMediaData != null) {
                    // 非空时同步列表选中态
                    mediaListAdapter.selectSlotMedia(slotMediaData)
                }
            }
    }

    /**
     * 根据播放器/编辑状态，展开或收起列表（影响底部 margin 与显示模式）
     */
    private fun updateListExpanded(isEdit: Boolean, isPlaying: Boolean) {
        // Playback outside edit mode clears the adapter's selection.
        if (!isEdit && isPlaying) {
            mediaListAdapter.clearSelection()
        }
        // Acts only when the mode actually changes, so repeated emissions do not restart the
        // animation. Entering edit mode animates the margin from 0 to the computed value; leaving
        // reverses it.
        if (mediaListAdapter.isEditMode() != isEdit) {
            mediaListAdapter.setEditMode(isEdit)
            if (isEdit) {
                animateMarginBottom(0, computeBottomMargin())
            } else {
                animateMarginBottom(computeBottomMargin(), 0)
            }
        }
    }

    override fun onItemBound(
        view: View,
        position: Int,
        slotMediaData: SlotMediaData
    ) {
        // Reports each bound item with its adapter position and slot id.
        TemplateEditReporter.reportEditMode(
            view,
            position,
            templateId,
            slotMediaData.slotDetail.slotID
        )
    }

    override fun onItemClick(slotMediaData: SlotMediaData) {
        // 选中点击的媒体
        mediaListAdapter.selectSlotMedia(slotMediaData)
        // 列表滚动到选中 position，使选中 item 居中
        binding.mediaList.smoothScrollToPosition(mediaListAdapter.getSelectedPosition())
        // Runs after the adapter selection has been updated, so imageLoop receives the new
        // selected position; currentIsVideoGif receives whether the popup is currently showing.
        mediaCutViewModel.selectMedia(
            slotMediaData,
            currentIsVideoGif = operationPopupWindow.isShowing,
            imageLoop = mediaListAdapter.getSelectedPosition()
        )
    }

    private fun scrollToFirst() {
        binding.mediaList.smoothScrollToPosition(0)
    }

    private fun scrollToLastSelected() {
        // Takes the largest playing position, starting from -1; e.g. [1, 4, 2] gives 4, and an
        // empty list stays -1 and skips the scroll.
        val position = mediaListAdapter.getPlayingPositions().fold(RecyclerView.NO_POSITION) { a, b -> maxOf(a, b) }
        if (position != RecyclerView.NO_POSITION) {
            binding.mediaList.smoothScrollToPosition(position)
        }
    }

    private fun createOperationPopupWindow(): MediaOperationPopupWindow {
        // paramProvider is passed in so the popup's reports carry the current number and template
        // id.
        return MediaOperationPopupWindow(binding.root.context, paramProvider).apply {
            listener = (object : MediaOperationPopupWindow.ActionListener {
                override fun onReplaceClick() {
                    openReplacePage()
                }

                override fun onCropClick() {
                    openCrop()
                }

                override fun onRecognizeClick() {
                    // Runs only while the fragment is attached; the popup is dismissed after the
                    // dialog is shown.
                    this@MediaCutFragment.context?.let {
                        textEditViewModel.showRecognizeDialog(
                            context = it,
                            viewLifecycleOwner
                        )
                        dismissOperationWindow()
                    }
                }

                override fun onVolumeClick() {
                    openEditPipPage()
                }

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Touches on the popup are forwarded to the list. If the list consumes one,
                    // the popup hides at once and is dismissed 10 ms after up or cancel.
                    // Unconsumed touches stay with the popup.
                    val handled = TouchForwarder.dispatchTouchToView(binding.mediaList, event)
                    if (handled) {
                        hide()
                        // Masking strips the pointer-index bits, so multi-touch events compare
                        // correctly with ACTION_UP and ACTION_CANCEL.
                        val actionMasked = event.action and MotionEvent.ACTION_MASK
                        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                            MainThreadDispatcher.postToMainThreadDelayed(
                                {
                                    dismissOperationWindow()
                                },
                                10L
                            )
                        }
                    }
                    return handled
                }
            })
        }
    }

    /**
     * 配置 RecyclerView：布局管理器、Adapter、间距及滚动监听（滚动停止后延迟显示操作弹窗）
     */
    private fun initRecyclerView() {
        binding.mediaList.apply {
            layoutAnimation
            layoutManager = CenterLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mediaListAdapter
            itemAnimator = null
            val paddingStart = resources.getDimensionPixelSize(R.dimen.media_list_start)
            val paddingEnd = resources.getDimensionPixelSize(R.dimen.media_list_end)
            val innerMargin = resources.getDimensionPixelSize(R.dimen.media_list_center)
            // Adds start, end and between-item spacing from dimension resources.
            addItemDecoration(HorizontalSpacingDecoration(paddingStart, paddingEnd, innerMargin))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // While the popup is visible, scroll state changes neither post nor cancel the
                    // show runnable.
                    if (operationPopupWindow.isShowing) {
                        return
                    }
                    when {
                        // Idle posts the show runnable 10 ms later. Any other state removes a
                        // pending one, so the popup appears only once scrolling has settled.
                        newState == RecyclerView.SCROLL_STATE_IDLE -> {
                            MainThreadDispatcher.postToMainThreadDelayed(
                                showOperationWindowRunnable,
                                10L
                            )
                        }
                        else -> {
                            MainThreadDispatcher.removeFromMainThread(
                                showOperationWindowRunnable
                            )
                        }
                    }
                }
            })

        }
    }

    /**
     * 在选中媒体的 item 上方显示操作弹窗
     */
    private fun showOperationWindow() {
        // The flag limits the popup to one showing per fresh selection; without it, the popup is
        // dismissed instead.
        if (!mediaCutViewModel.mediaSelectionDirty) {
            dismissOperationWindow()
            return
        }
        val selectItem = mediaCutViewModel.selectSlotMediaData ?: return
        // The selected item must be laid out on screen. Otherwise nothing is shown and the flag
        // stays set, so the next idle state tries again.
        val parentView = binding.mediaList.layoutManager?.findViewByPosition(mediaListAdapter.getSelectedPosition()) ?: return
        // The second argument is true only for video items.
        operationPopupWindow.showAbove(parentView, selectItem.type == MediaType.VIDEO)
        mediaCutViewModel.mediaSelectionDirty = false
    }

    private fun animateMarginBottom(from: Int, to: Int) {
        // Writes bottomMargin on each frame of a 200 ms animation and reassigns layoutParams so
        // the list lays out again; layout params without margins are left alone.
        ValueAnimator.ofInt(from, to).apply {
            duration = 200L
            addUpdateListener {
                val lp = binding.mediaList.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    lp.bottomMargin = it.animatedValue as? Int ?: 0
                    binding.mediaList.layoutParams = lp
                }
            }
        }.start()
    }

    /**
     * 计算媒体列表底部 margin：根据容器高度、列表高度及音量布局高度，保证列表不紧贴底部
     */
    private fun computeBottomMargin(): Int {
        val height = binding.root.height
        val listHeight = binding.mediaList.height
        val dp70 = resources.getDimensionPixelOffset(R.dimen.d70)
        val volumeLayoutHeight = resources.getDimensionPixelSize(R.dimen.volume_layout_height)
        // Example with root 1000, list 300, volume layout 400 and d70 140: 1000-400 = 600 ≥ 300,
        // giving 400-140 = 260. With root 500: 100 < 300, giving 500-300-140 = 60.
        return if (height - volumeLayoutHeight >= listHeight) (volumeLayoutHeight - dp70) else (height - listHeight - dp70)
    }

    companion object {
        private const val TAG = "MediaCutFragment"

        // 打开裁剪页时使用的 requestCode
        private const val TEMPLATE_CUT_REQ_CODE = 7
    }
}
