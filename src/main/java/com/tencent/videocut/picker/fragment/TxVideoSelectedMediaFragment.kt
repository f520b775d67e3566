/*
 * Shows the selected media as a horizontal strip where the user can drag to reorder, tap, remove
 * and confirm. The selection lives in MediaSelectViewModel, shared with the activity. An observer
 * copies it into the adapter and reports the count to MediaPickerViewModel, which also supplies
 * scroll targets and whether the next button is enabled. While a drag is active the observer is
 * detached so emissions cannot undo the order being dragged, and it is re-attached when the drag
 * ends. onViewCreated binds the view first because every setup step reads binding.
 */
package com.tencent.videocut.picker.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import app.util.DensityUtils
import app.common.media.picker.MediaData
import app.common.media.picker.R
import app.common.media.picker.RecyclerViewHelper
import app.common.media.picker.SelectedMediaCallback
import app.common.media.picker.SelectedMediaItem
import app.common.media.picker.SelectedMediaTouchCallback
import app.common.media.picker.adapter.SelectedMediaAdapter
import app.common.media.picker.databinding.FragmentTxVideoSelectedBinding
import app.common.framework.android.core.report.ViewClickCollector
import video.report.api.ui.base.BaseFragment
import java.lang.ref.WeakReference

/**
 * 已选视频Fragment
 */
class TxVideoSelectedMediaFragment : BaseFragment(R.layout.fragment_tx_video_selected), SelectedMediaCallback {
    
    private lateinit var binding: FragmentTxVideoSelectedBinding
    private val adapter = SelectedMediaAdapter()
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()

    /**
     * Passes only the media to the adapter. Once the diff is applied, a pending scroll target is
     * used once and reset to -1, so later list updates do not scroll again.
     */
    private val selectedMediaObserver = Observer<List<SelectedMediaItem>> { list ->
        val realList = list.map { it.media }
        adapter.submitList(realList) {
            if (pendingScrollPosition >= 0) {
                binding.rvSelectedMediaList.scrollToPosition(pendingScrollPosition)
                pendingScrollPosition = -1
            }
        }
        // The count comes from the incoming list, not from the adapter, so it is reported even
        // before the diff finishes.
        mediaPickerViewModel.updateCount(list.size)
    }

    // 切换媒体时列表需要滚动到的位置
    private var pendingScrollPosition = -1

    /**
     * Returns a new list in which the element at from is moved to to and the elements between them
     * shift, rather than two slots being exchanged. For example, [A,B,C,D] with from 0 and to 2
     * gives [B,C,A,D]. If either index is out of range, an unchanged copy is returned. The input
     * list is never modified.
     */
    fun <T> swapMedia(list: List<T>, from: Int, to: Int): List<T> {
        fun checkRange(index: Int): Boolean = index >= 0 && index < list.size
        return list.toMutableList().also {
            if (checkRange(from) && checkRange(to)) {
                it.add(to, it.removeAt(from))
            }
        }
    }

    /**
     * Called during a drag. Each item's label is renumbered from 1 by its new position. The new
     * order goes both to the view model and straight to the adapter, because the observer is
     * detached while dragging.
     */
    override fun onMediaMove(from: Int, to: Int) {
        RecyclerViewHelper.resetRecyclerViewSelection(binding.rvSelectedMediaList)

        // 更新顺序
        val reorderedItems = swapMedia(mediaSelectViewModel.selectedItems, from, to).mapIndexed { index, item ->
            SelectedMediaItem(item.media, true, "${index + 1}")
        }
        mediaSelectViewModel.updateItems(reorderedItems)
        adapter.submitList(reorderedItems.map { it.media })
    }

    /**
     * On drag end, re-observing delivers the current selection again. The adapter's drag state is
     * set in a post so it runs after the current touch and layout pass.
     */
    override fun onDragStateChanged(isDragging: Boolean, selectedItemPosition: Int) {
        if (isDragging) {
            stopObservingSelection()
        } else {
            observeSelectedMedia()
            RecyclerViewHelper.resetRecyclerViewSelection(binding.rvSelectedMediaList)
        }
        binding.rvSelectedMediaList.post {
            adapter.setDragState(isDragging, selectedItemPosition)
        }
    }
    
    private fun observeViewModels() {
        // Only stores the target; the scroll happens in the next submitList completion callback.
        mediaPickerViewModel.scrollPosition().observe(viewLifecycleOwner, Observer { position ->
            pendingScrollPosition = position
        })
        
        mediaPickerViewModel.canGoNext().observe(viewLifecycleOwner, Observer { canGo ->
            binding.tvGoNext.isEnabled = canGo
        })

        observeSelectedMedia()
    }
    
    private fun setupRecyclerView() {
        binding.rvSelectedMediaList.let { list ->
            list.layoutManager = LinearLayoutManager(list.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            list.adapter = adapter
            list.clipToPadding = true
            // Added items get no default fade duration; the custom animator plays its own appear
            // and hide animations.
            list.itemAnimator = SelectedItemAnimator(list).apply {
                addDuration = 0
            }
            list.addItemDecoration(
                SpacingDecoration(
                    DensityUtils.dpToPx(12f),
                    DensityUtils.dpToPx(8f)
                )
            )
        }

        // The touch callback gets only a weak reference to this fragment.
        ItemTouchHelper(
            SelectedMediaTouchCallback(
                WeakReference(this)
            )
        ).attachToRecyclerView(binding.rvSelectedMediaList)

        adapter.setOnItemActionListener(object : SelectedMediaAdapter.OnItemActionListener {
            override fun onItemClick(mediaData: MediaData) {
                // The swap receives the whole current selection plus the tapped item.
                val selectedList = mediaSelectViewModel.selectedItems.map { it.media }
                mediaPickerViewModel.swapItem(selectedList, mediaData)
            }

            override fun onItemRemove(mediaData: MediaData) {
                mediaSelectViewModel.removeItem(mediaData)
            }
        })
    }
    
    private fun setupViews() {
        binding.tvGoNext.setOnClickListener { view ->
            // 获取下一步操作
            val selectedList = mediaSelectViewModel.selectedItems.map { it.media }
            // finish runs only when confirm returns true, while the click is reported to
            // ViewClickCollector in both cases.
            if (mediaPickerViewModel.confirm(selectedList)) {
                mediaPickerViewModel.finish(selectedList)
            }
            ViewClickCollector.getInstance().onViewClicked(view)
        }

        // Giving the root a click listener makes it clickable, so taps on the panel background are
        // consumed here instead of reaching views underneath.
        binding.root.setOnClickListener(NoOpClickListener)

        val tipString = mediaPickerViewModel.selectTips().text()
        // An empty tip from the view model falls back to the string resource.
        if (tipString.isNotEmpty()) {
            binding.tvSelectTips.text = tipString
        } else {
            binding.tvSelectTips.text = binding.root.context.getString(R.string.tx_video_select_tips)
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTxVideoSelectedBinding.bind(view)
        setupRecyclerView()
        setupViews()
        observeViewModels()
    }

    override fun getRootContainer(): ViewGroup {
        return binding.root
    }

    private fun observeSelectedMedia() {
        // Observing with viewLifecycleOwner needs a view, so a call after the view is gone, such
        // as a late drag end, returns early.
        if (view == null) return
        mediaSelectViewModel.selectedMedia().observe(viewLifecycleOwner, selectedMediaObserver)
    }

    private fun stopObservingSelection() {
        mediaSelectViewModel.selectedMedia().removeObserver(selectedMediaObserver)
    }

    /**
     * Every item gets right spacing and only the first gets left spacing. Because the check is
     * position <= 0, a view with no adapter position (-1) is also treated as first.
     */
    private class SpacingDecoration(private val leftOffset: Int, private val rightOffset: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val isFirst = position <= 0
            outRect.right = rightOffset
            if (isFirst) {
                outRect.left = leftOffset
            }
        }
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(view: View?) {

        }
    }

    private class SelectedItemAnimator(private val recyclerView: RecyclerView) : DefaultItemAnimator() {

        /**
         * Starts an appear animation loaded from resources on the item view, then defers to
         * DefaultItemAnimator for its normal bookkeeping.
         */
        override fun animateAdd(viewHolder: RecyclerView.ViewHolder?): Boolean {
            val animation = AnimationUtils.loadAnimation(recyclerView.context, R.anim.selected_item_appear_animation)
            animation.interpolator = LinearInterpolator()
            viewHolder?.itemView?.startAnimation(animation)
            return super.animateAdd(viewHolder)
        }

        /**
         * Mirrors animateAdd with the hide animation before the default remove handling.
         */
        override fun animateRemove(viewHolder: RecyclerView.ViewHolder?): Boolean {
            val animation = AnimationUtils.loadAnimation(recyclerView.context, R.anim.selected_item_hide_animation)
            animation.interpolator = LinearInterpolator()
            viewHolder?.itemView?.startAnimation(animation)
            return super.animateRemove(viewHolder)
        }
    }

    companion object
}
