/*
 * Shows the template's text items in a vertical list that follows playback. Each player time
 * update maps to the last item starting at or before that time, and the list smooth-scrolls that
 * item to the top unless an item is in preview. Tapping an item dispatches a selection action and
 * seeks the player. After layout, AddDecorationTask adds spacing and then calls showPreview, which
 * posts ScrollToPreviewTask.
 */
package com.tencent.videocut.template.edit.main.text

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tencent.videocut.template.edit.main.preview.TemplatePreviewViewModel
import com.tencent.videocut.template.edit.main.text.adapter.TemplateEditTextAdapter
import com.tencent.videocut.template.edit.quaverio.actioncreator.refreshTextList
import com.tencent.videocut.template.edit.quaverio.actioncreator.selectTextItem
import com.tencent.videocut.template.edit.quaverio.actioncreator.updateStickers
import shared.app.feature.common.report.ReportableFragment
import shared.app.feature.common.store.action.ScrollStateAction
import shared.app.feature.template.edit.R
import app.template.ui.binding2.TextEmptyBinding as FragmentTextBinding
import shared.app.feature.template.edit.state.action.TextItemSelectedAction
import shared.app.feature.template.edit.ui.text.listener.TextItemListener
import shared.app.feature.template.edit.ui.text.model.TextItem
import shared.app.feature.template.edit.ui.text.model.TextItemBase
import shared.app.feature.template.edit.viewmodel.TemplateTextViewModelFactory
import video.report.api.ui.base.BaseFragment

/**
 * 文字 Fragment, 包含文字列表
 */
class TextFragment : BaseFragment(R.layout.fragment_text), ReportableFragment {

    companion object {
        private const val PAGE_ID = "10100011"
    }

    override fun getPageId(): String = PAGE_ID

    override fun getReportParams(): Map<String, String> = mapOf("mode_id" to templateId)

    private val previewViewModelLazy: Lazy<TemplatePreviewViewModel> = activityViewModels()

    /**
     * The factory reads previewViewModel's store, so resolving textViewModel first obtains the
     * activity-scoped preview view model, and both work on that store.
     */
    private val textViewModelLazy: Lazy<TemplateTextViewModel> =
        viewModels { TemplateTextViewModelFactory(previewViewModel.getStore()) }

    internal val previewViewModel: TemplatePreviewViewModel by previewViewModelLazy

    internal val textViewModel: TemplateTextViewModel by textViewModelLazy

    private lateinit var fragmentTextBinding: FragmentTextBinding

    private lateinit var templateEditTextAdapter: TemplateEditTextAdapter

    private var smoothScroller: LinearSmoothScroller? = null

    /**
     * The last index handed to the smooth scroller. Only smoothScrollToPosition writes it, so
     * repeated time updates inside the same item do not restart the scroll.
     */
    private var targetPosition = -1

    /**
     * Read from preview state on every access. The adapter gets the value current when initAdapter
     * runs.
     */
    private val templateId get() = previewViewModel.getState { it.getTemplateModel().materialId }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentTextBinding = FragmentTextBinding.bind(view)
        // Must precede initObserver, because the list observer calls the lateinit adapter. Until
        // initAdapter creates smoothScroller, smoothScrollToPosition does nothing.
        setupViews()
        initObserver()
        bindScrollListener()
    }

    private fun bindScrollListener() {
        fragmentTextBinding.templateTextList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag dispatches the action. Programmatic smooth scrolls settle
                // without dragging, so they don't trigger it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    previewViewModel.dispatch(ScrollStateAction(false))
                }
            }
        })
    }

    private fun initObserver() {
        textViewModel.selectLiveData { it.getMediaModel().stickers }.observe(viewLifecycleOwner) { stickers ->
            textViewModel.dispatch(updateStickers(stickers))
        }

        textViewModel.selectLiveData { it.getTextState().getTextItems() }.observe(viewLifecycleOwner) { newList ->
            templateEditTextAdapter.setData(newList)
            // An empty list shows the empty view and hides the list. A non-empty list does the
            // reverse.
            fragmentTextBinding.textEmpty.isVisible = newList.isEmpty()
            fragmentTextBinding.templateTextList.isVisible = newList.isNotEmpty()
        }

        previewViewModel.getPlayerState().getCurrentTime().observe(viewLifecycleOwner) { curTime ->
            val textList = textViewModel.getState {
                it.getTextState().getTextItems()
            }
            val index = findNearestIndex(curTime, textList)
            // Auto-follow is suspended while any item is in preview.
            val noneSelected = textList.none { it.isPreview() }
            if (noneSelected) {
                smoothScrollToPosition(index)
            }
        }
        // Dispatches refreshTextList only when the flag is true. False emissions are ignored.
        previewViewModel.selectLiveData { it.getEditState().needRefreshText() }.observe(viewLifecycleOwner) {
            if (it) {
                textViewModel.dispatch(refreshTextList())
            }
        }
    }

    /**
     * Returns the index of the item with the latest start time not after currentPT. For starts 0,
     * 1000 and 3000 with currentPT 2500, the diffs are 2500 and 1500, so the result is 1. Among
     * equal starts the first index wins, because the diff must be strictly smaller. An empty list,
     * or a time before every start, gives -1.
     */
    fun findNearestIndex(currentPT: Long, list: List<TextItem>): Int {
        var minDiff = Long.MAX_VALUE
        var index = -1

        for (i in list.indices) {
            val item = list[i]
            if (currentPT >= item.getStartTime() && currentPT - item.getStartTime() < minDiff) {
                minDiff = currentPT - item.getStartTime()
                index = i
            }
        }
        return index
    }

    private fun smoothScrollToPosition(index: Int) {
        val scroller = smoothScroller
        // Skips -1 (no item started yet), a repeat of the last target, and calls made before
        // initAdapter created the scroller.
        if (index == -1 || targetPosition == index || scroller == null) {
            return
        }
        scroller.targetPosition = index
        targetPosition = index
        fragmentTextBinding.templateTextList.layoutManager?.startSmoothScroll(scroller)
    }

    private fun setupViews() {
        initAdapter()
    }

    private fun initAdapter() {
        templateEditTextAdapter = TemplateEditTextAdapter(
            templateId, object : TextItemListener {
                override fun onSelectAddText(model: TextItemBase, position: Int) {
                    textViewModel.dispatch(TextItemSelectedAction(model, position))
                }

                override fun onSelectEditText(model: TextItem, index: Int) {
                    textViewModel.dispatch(selectTextItem(model))
                    previewViewModel.getPlayerState().getSeekTime().setValue(model.getStartTime() + 1) // 偏移一毫秒
                }
            })
        fragmentTextBinding.templateTextList.adapter = templateEditTextAdapter
        fragmentTextBinding.templateTextList.layoutManager =
            LinearLayoutManager(fragmentTextBinding.templateTextList.context, RecyclerView.VERTICAL, false)
        // Posted rather than run now, so the spacing is computed from the root height on a later
        // main-thread pass.
        fragmentTextBinding.templateTextList.post(AddDecorationTask(fragmentTextBinding.templateTextList, this))
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }

            // Returns 200 ms for any distance, so each scroll step takes that fixed time.
            override fun calculateTimeForScrolling(dx: Int): Int {
                return 200
            }
        }
    }

    /**
     * Root height minus the same bottom offset that AddDecorationTask adds to the list's bottom
     * spacing.
     */
    fun getAvailableHeight(): Float {
        return fragmentTextBinding.root.height - getBottomOffset()
    }

    /**
     * A fixed proportion of the root view height, so it is 0 before the root is laid out.
     */
    fun getBottomOffset() = fragmentTextBinding.root.height * 0.23489933f

    fun showPreview() {
        // Posted to the list, so ScrollToPreviewTask runs on a later pass, after the caller has
        // already added its decoration.
        fragmentTextBinding.templateTextList.post(ScrollToPreviewTask(fragmentTextBinding.templateTextList, this))
    }
}
