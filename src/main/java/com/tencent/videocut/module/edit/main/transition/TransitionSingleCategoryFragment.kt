/*
 * Shows one category of transitions, chosen by the "CategoryId" argument, as a horizontal list and
 * marks the transition at the currently selected position as selected. The view model belongs to
 * the parent fragment, so this page shares its state with the parent. Category data, selection
 * changes and changes to the media's transitions all end in applyItems, which rebuilds the list
 * and scrolls to the selected item. Clicking an item goes through the view model's selectItem. The
 * no-network view is hidden once category items arrive, and its retry button loads the category
 * again.
 */
package com.tencent.videocut.module.edit.main.transition

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import app.resources.LayoutIds
import app.video.editor.module.edit.databinding.FragmentTransitionSingleCategoryBinding
import app.edit.player.mapping.TransitionIconData
import app.edit.player.mapping.TransitionItemListener
import app.util.DensityUtils
import app.util.NetworkUtil
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.widget.NetWorkStateView
import com.tencent.videocut.model.TransitionModel

class TransitionSingleCategoryFragment : BaseFragment(LayoutIds.fragment_transition_single_category) {

    /**
     * Scoped to the parent fragment, so it can only be read while this fragment is attached to a
     * parent.
     */
    private val viewModel: TransitionPanelViewModel by viewModels(ownerProducer = {
        requireParentFragment()
    })

    private val adapter = TransitionItemAdapter().apply {
        setItemListener(object : TransitionItemListener {
            override fun onItemClick(view: View, position: Int, data: TransitionIconData) {
                // Once selectItem calls the callback, only the clicked row is redrawn.
                viewModel.selectItem(data, requireParentFragment().viewLifecycleOwner) {
                    notifyItemChanged(position)
                }
            }
        })
    }

    private lateinit var layoutManager: CenterLayoutManager

    private lateinit var binding: FragmentTransitionSingleCategoryBinding

    /**
     * Kept so that loading again can remove the old source's observers first; otherwise each retry
     * would add another observer and applyItems would run once for every old source.
     */
    private var categoryLiveData: LiveData<List<TransitionIconData>>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTransitionSingleCategoryBinding.bind(view)
        setupRecyclerView()
        observeData()
        setupRetryListener()
    }

    private fun setupRetryListener() {
        binding.noNetLayout.setOnRetryListener(object : NetWorkStateView.OnRetryListener {
            override fun onRetry() {
                loadCategoryItems()
            }
        })
    }

    private fun observeData() {
        loadCategoryItems()

        // A change of selection always animates the scroll.
        viewModel.selectLiveData { it.timeLineState.selectedItem }.observe(viewLifecycleOwner) {
            applyItems(animate = true)
        }

        viewModel.selectLiveData { it.mediaModel.transitions }.observe(viewLifecycleOwner) {
            // A change to the transitions only animates once the fragment is resumed, so the first
            // render jumps straight to the item.
            applyItems(it, animate = this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        }

        adapter.bindViewModel(viewModel)
    }

    private fun setupRecyclerView() = binding.transitionList.apply {
        // With no item animator, rows that submitList replaces are rebound in place without a
        // change animation.
        itemAnimator = null
        this@TransitionSingleCategoryFragment.layoutManager =
            CenterLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        layoutManager = this@TransitionSingleCategoryFragment.layoutManager

        val start = DensityUtils.dp2px(15.0f)
        val spacing = DensityUtils.dp2px(10.0f)
        val end = DensityUtils.dp2px(15.0f)

        // For three items, item 0 gets a 15dp left and 10dp right offset, item 1 gets 10dp right,
        // and item 2 gets 15dp right.
        addItemDecoration(SpacingItemDecoration(start, end, spacing) {
            val position = getChildAdapterPosition(it)
            (position == 0) to (this@TransitionSingleCategoryFragment.adapter.itemCount == position + 1)
        })

        adapter = this@TransitionSingleCategoryFragment.adapter

        this@TransitionSingleCategoryFragment.context?.let {
            setNoNetLayoutVisible(!NetworkUtil.isNetworkConnected(it))
        }
    }

    private fun loadCategoryItems() {
        // If the argument is missing, an empty id is passed to the view model.
        val tabId = arguments?.getString("CategoryId") ?: ""

        // Stops observing the previous source before swapping in the new one.
        categoryLiveData?.removeObservers(viewLifecycleOwner)
        categoryLiveData = viewModel.getTransitionLiveData(tabId)
        categoryLiveData?.observe(viewLifecycleOwner) {
            applyItems(categoryItems = it, animate = false)
        }
    }

    /**
     * The default values read the latest transitions and category items, so the selection and
     * transition observers only need to pass animate.
     */
    private fun applyItems(
        items: List<TransitionModel> = viewModel.allTransitions,
        categoryItems: List<TransitionIconData> = categoryLiveData?.value ?: emptyList(),
        animate: Boolean
    ) {
        binding.noNetLayout.setLoadingState(false)

        if (categoryItems.isNotEmpty()) {
            setNoNetLayoutVisible(false)
        }

        val selectedIndex = viewModel.getCurrentSelectIndex()
        // When no position is selected, nothing is submitted and the list keeps its last state.
        if (selectedIndex == -1) return

        val transitionModel = items.firstOrNull { it.position == selectedIndex }
        // Changed rows are replaced by copies. With A, B and C where B was selected and the
        // selected transition uses C's material id, C becomes selected, B is cleared and A is kept
        // as it is.
        val applyItems = categoryItems.map {
            when {
                transitionModel?.materialId == it.res.resId -> TransitionIconData(
                    it.res.copy(
                        isSelected = true
                    )
                )
                it.res.isSelected -> TransitionIconData(
                    it.res.copy(
                        isSelected = false
                    )
                )
                else -> it
            }
        }
        adapter.submitList(applyItems) {
            // Scroll to the selected transition once the new list is laid out
            binding.transitionList.post {
                // categoryItems and applyItems are in the same order, so this index is also the
                // item's position in the submitted list.
                val index =
                    categoryItems.indexOfFirst { transitionModel?.materialId == it.res.resId }
                if (index >= 0) {
                    if (animate) {
                        binding.transitionList.smoothScrollToPosition(index)
                    } else {
                        layoutManager.centerOnPosition(index)
                    }
                }
            }
        }
    }

    private fun setNoNetLayoutVisible(visible: Boolean) {
        binding.noNetLayout.visibility = if (visible) View.VISIBLE else View.GONE
    }

    class SpacingItemDecoration(
        val startOffset: Int,
        val endOffset: Int,
        val spacing: Int,
        val positionChecker: (View) -> Pair<Boolean, Boolean>
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val (isFirst, isLast) = positionChecker(view)
            // Every item gets spacing on its right. The last item replaces that with endOffset,
            // and only the first item gets a left offset.
            outRect.right = spacing
            if (isFirst) {
                outRect.left = startOffset
            }

            if (isLast) {
                outRect.right = endOffset
            }
        }
    }

    companion object {
        /**
         * Stores the id under the same key that loadCategoryItems reads.
         */
        fun newInstance(id: String): TransitionSingleCategoryFragment {
            val fragment = TransitionSingleCategoryFragment()
            val bundle = Bundle()
            bundle.putString("CategoryId", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
