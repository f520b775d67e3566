/*
 * Shows the current media selection as a horizontal strip and lets the user preview, delete and
 * drag-reorder items. onViewCreated binds the layout, builds the RecyclerView with its animator,
 * spacing and touch helper, wires the clicks, and then starts observing the activity-scoped view
 * models. Each selection change resubmits the adapter list, updates the media type count and the
 * tips and duration header, and scrolls once to a pending page index. While a swap is active, the
 * selection observer is detached, and onItemMoved writes the reordered list straight to the view
 * model and the adapter.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.page.PageSource
import app.res4.MediaData
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.res4.MediaSwapListener
import app.core.video.picker.R
import app.res4.SelectedMediaTouchCallback
import app.picker.adapter.SelectMediaAdapter
import app.picker.binding.SelectedMediaBinding as FragmentTxVideoSelectedBinding
import ip.video.clip.mapper.toMaterialClipModel
import app.material.model.toMaterialClipWrapper
import app.material.ui.HotMaterialReporter
import app.material.ui.MaterialPreviewLauncher
import app.picker.material2.AlbumOperatorViewModel
import app.report7.ElementReporter
import app.clip.convert.getColorCompat
import app.clip.convert.getDimenInt
import app.clip.convert.getResString as getStringCompat
import app.util.DensityUtils
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import com.tencent.videocut.resource.utils.TVKHelper
import java.lang.ref.WeakReference

/**
 * 已选媒体图片列表展示Fragment
 *
 */
class TxVideoSelectedMediaFragment: BaseFragment(R.layout.fragment_tx_video_selected),
    MediaSwapListener, PageSource {
    /**
     * Assigned in onViewCreated, so every method that touches it must run after the view exists.
     */
    private lateinit var binding: FragmentTxVideoSelectedBinding
    private val mediaAdapter = SelectMediaAdapter()
    private val mediaPickerViewModel: MediaPickerViewModel by activityViewModels()
    private val mediaSelectViewModel: MediaSelectViewModel by activityViewModels()
    private val editViewModel: AlbumOperatorViewModel by activityViewModels()

    /**
     * Kept in a field so the same instance can be removed and added again around swaps. The scroll
     * runs in the submitList commit callback, after the new items exist. For example, a page index
     * of 3 scrolls to position 3 once, then resets to -1.
     */
    private val selectedMediaObserver = Observer<List<MediaDataWrapper>> {
        mediaAdapter.submitList(it.map { it.data }) {
            if (scrollPos >= 0) {
                binding.rvSelectedMediaList.scrollToPosition(scrollPos)
                scrollPos = -1
            }
        }
        mediaPickerViewModel.updateMediaType(it.size)
        updateSelectedInfo(it)
    }
    /**
     * -1 means no scroll is pending. The observer lambda reads this only when it runs, so
     * declaring it after the observer is fine.
     */
    private var scrollPos = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTxVideoSelectedBinding.bind(view)
        setupRecyclerView()
        setupClickListeners()
        observeViewModels()
        TVKHelper.init(binding.root.context)
    }

    private fun observeViewModels() {
        // Only records the index. The scroll happens after the next selection list is committed.
        mediaPickerViewModel.pageIndexLiveData.observe(viewLifecycleOwner) {
            scrollPos = it
        }
        mediaPickerViewModel.getNextBtnEnableLiveData().observe(viewLifecycleOwner) { enable ->
            binding.tvGoNext.isEnabled = enable
        }
        observeMedia()
    }

    private fun setupRecyclerView() {
        binding.rvSelectedMediaList.apply {
            layoutManager = LinearLayoutManager(context)
                .apply { orientation = LinearLayoutManager.HORIZONTAL }
            adapter = mediaAdapter
            clipToPadding = true
            // With the add duration at zero, the default add finishes at once, and the view
            // animation started in animateAdd supplies the visible appearance.
            itemAnimator = SelectedItemAnimator(this)
                .apply { addDuration = 0; }
            // Adds 12dp before the first item and 5dp after every item.
            addItemDecoration(SpacingItemDecoration(DensityUtils.dpToPx(12f), DensityUtils.dpToPx(5f)))
        }

        // The callback gets this fragment, which is the MediaSwapListener, wrapped in a
        // WeakReference.
        val touchCallback = SelectedMediaTouchCallback(WeakReference(this))
        val touchHelper = ItemTouchHelper(touchCallback)
        touchHelper.attachToRecyclerView(binding.rvSelectedMediaList)

        mediaAdapter.setSelectMediaListener(object : SelectMediaAdapter.SelectMediaListener {
            override fun onItemClick(mediaData: MediaData) {
                // The preview gets the whole selection in its current order and opens at the
                // clicked item's uuid. Nothing opens if the fragment has no activity.
                val mediaList = mediaSelectViewModel.selectedList
                    .map { it.data.toMaterialClipModel().toMaterialClipWrapper() }
                activity?.supportFragmentManager?.let { fm ->
                    MaterialPreviewLauncher.openPreview(
                        mediaData.uuid, mediaList,
                        fm, "", mediaData.materialType
                    )
                }
            }

            override fun onItemDelete(mediaData: MediaData) {
                // Only the view model is changed here. The adapter and header refresh when
                // selectMediaLiveData delivers the new list.
                mediaSelectViewModel.deselectMedia(mediaData)
            }
        })
    }

    private fun setupClickListeners() {
        binding.tvGoNext.setOnClickListener {
            // If there is no album operator, the view models are not bound, but reporting still
            // runs.
            editViewModel.getAlbumOperator()?.run {
                bindViewModels(mediaSelectViewModel, mediaPickerViewModel)
            }
            updateNextTexts()
            ClickTracker.getInstance().report(it)
        }
        binding.root.setOnClickListener {
            // Consumes clicks on the selected area.
        }
        // Renders the header from the current selection before the first LiveData delivery.
        updateSelectedInfo(mediaSelectViewModel.selectedList)
        ElementReporter.report(binding.tvGoNext, "button")
    }

    private fun observeMedia() {
        // viewLifecycleOwner can only be used while a view exists, so observing is skipped
        // otherwise.
        if (view == null) {
            return
        }
        mediaSelectViewModel.selectMediaLiveData.observe(viewLifecycleOwner, selectedMediaObserver)
    }

    private fun updateNextTexts() {
        // Only items with a materialId are reported. The id and source lists stay index-aligned
        // because both come from the same filtered list.
        val list = mediaSelectViewModel.selectedList.filter { it.data.materialId.isNotEmpty() }
        HotMaterialReporter.reportNextStep(binding.tvGoNext, list.map { it.data.materialId }, list.map { it.data.materialSource })
    }

    private fun removeMediaObserver() {
        mediaSelectViewModel.selectMediaLiveData.removeObserver(selectedMediaObserver)
    }

    private fun updateSelectedInfo(selected: List<MediaDataWrapper>) {
        // The empty and non-empty states set text, size, colour and top margin together, so each
        // state fully overrides the other.
        when (selected.isEmpty()) {
            true -> {
                binding.tvTotalTime.isVisible = false
                // Blank shooting tips fall back to the operator's title. If there is no operator
                // either, the text becomes null.
                val title = mediaPickerViewModel.pickersConfig.shootingTips.takeIf { it.isNotEmpty() }
                    ?: editViewModel.getAlbumOperator()?.getTitle()
                binding.tvSelectTips.text = title
                binding.tvSelectTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
                binding.tvSelectTips.setTextColor(binding.tvSelectTips.context.getColorCompat(R.color.tv_video_default_text_color))
                (binding.tvSelectTips.layoutParams as ViewGroup.MarginLayoutParams).apply{
                    topMargin = 0
                }
            }
            false -> {
                binding.tvTotalTime.isVisible = true
                // Without a context the format pattern is empty, so the duration text ends up
                // empty.
                binding.tvTotalTime.text = String.format(
                    context?.getString(R.string.temp_selected_time).orEmpty(),
                    MediaFileChecker.formatDuration(mediaSelectViewModel.getTotalDuration())
                )
                binding.tvSelectTips.text = binding.tvSelectTips.context.getStringCompat(R.string.common_selected_tips_text)
                binding.tvSelectTips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
                binding.tvSelectTips.setTextColor(binding.tvSelectTips.context.getColorCompat(R.color.tv_video_selected_tips_gray))
                (binding.tvSelectTips.layoutParams as ViewGroup.MarginLayoutParams).apply{
                    topMargin = binding.tvSelectTips.context.getDimenInt(R.dimen.d23)
                }
            }
        }
    }

    override fun onMediaSwapFinished(isSwap: Boolean, selectedMarkNumber: Int) {
        // true detaches the selection observer. false reattaches it and applies the checker effect
        // to the list.
        when (isSwap) {
            true -> {
                removeMediaObserver()
            }
            else -> {
                observeMedia()
                MediaFileChecker.applyEffect(binding.rvSelectedMediaList)
            }
        }
        // Posted so the adapter's selection mode changes after the RecyclerView's pending layout
        // pass.
        binding.rvSelectedMediaList.post {
            mediaAdapter.setSelectionMode(isSwap, selectedMarkNumber)
        }
    }

    override fun onItemMoved(from: Int, to: Int) {
        MediaFileChecker.applyEffect(binding.rvSelectedMediaList)
        // For example, [A,B,C] moved from 0 to 2 becomes [B,C,A] with marks "1","2","3". An
        // out-of-range move keeps the order but still renumbers.
        val result = mediaSelectViewModel.selectedList
            .swap(from, to)
            .mapIndexed { index, item -> MediaDataWrapper(item.data, true, (index + 1).toString()) }
        mediaSelectViewModel.setSelectedList(result)
        // Submitted directly because the observer may be detached during a swap.
        mediaAdapter.submitList(result.map { it.data })
    }

    /**
     * Moves the item rather than exchanging two items: the elements between the two positions
     * shift by one. It always returns a new list and leaves the receiver unchanged.
     */
    private fun <T> List<T>.swap(from: Int, to: Int): MutableList<T> {
        val mutable = this.toMutableList()
        val inRange: (Int) -> Boolean = { it in indices }
        if (inRange(from) && inRange(to)) {
            val item = mutable.removeAt(from)
            mutable.add(to, item)
        }
        return mutable
    }

    override fun getPageId(): String {
        return "page_material_choose"
    }

    /**
     * Starts the XML appear or hide animation with linear timing on the item view, then lets
     * DefaultItemAnimator run its own bookkeeping.
     */
    class SelectedItemAnimator(private val recyclerView: RecyclerView) : DefaultItemAnimator() {
        override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
            val animation = AnimationUtils.loadAnimation(
                recyclerView.context,
                R.anim.selected_item_appear_animation
            )
            animation.interpolator = LinearInterpolator()
            holder?.itemView?.startAnimation(animation)
            return super.animateAdd(holder)
        }

        override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
            val animation = AnimationUtils.loadAnimation(
                recyclerView.context,
                R.anim.selected_item_hide_animation
            )
            animation.interpolator = LinearInterpolator()
            holder?.itemView?.startAnimation(animation)
            return super.animateRemove(holder)
        }

    }

    class SpacingItemDecoration(private val leftSideSpace: Int, private val rightSpace: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // NO_POSITION is -1, so a view without an adapter position, such as one being removed,
            // also gets the leading space.
            if (itemPosition <= 0) {
                outRect.left = leftSideSpace
            }
            // Every item gets trailing space, including the last.
            outRect.right = rightSpace
        }
    }
}
