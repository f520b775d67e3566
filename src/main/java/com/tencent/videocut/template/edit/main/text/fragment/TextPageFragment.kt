/*
 * Shows a template's text entries in a vertical list, picks the entries for one page type, and
 * keeps the list and the preview player in step. Text state is read from the text page view model,
 * and its list is filtered, compared with what the adapter holds, and resubmitted only when it
 * changed. Tapping an entry seeks the player into that entry's time range, and pausing scrolls the
 * list to the entry that started most recently before the playhead. Layout-dependent work such as
 * spacing and the first preview jump runs in posted runnables, so it comes after the list has been
 * measured.
 */
package com.tencent.videocut.template.edit.main.text.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import app.edit.action2.ChangePlayerStatusAction
import app.page.PageSource
import app.device.service.PermissionService
import com.tencent.vcut.R
import app.template.ui.binding2.TextEmptyBinding as FragmentTextPageBinding
import sticker.text.listener.TextEditListener
import app.template.edit.textmap.fold.TemplateEditSubTextModel as SubTextModel
import app.template.edit.textmap.fold.TemplateEditTextModel as TextModel
import app.template.edit.textmap.fold.isConsistentWith
import app.editor.state.TemplateEditState
import app.edit.action.EditTextClickAction
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.util.DensityUtils
import app.ui.spacing.VerticalSpacingDecoration
import com.tencent.tav.router.core.Router
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import com.tencent.videocut.template.edit.main.preview.TemplatePreviewViewModel
import com.tencent.videocut.template.edit.main.text.adapter.TemplateEditTextAdapter
import com.tencent.videocut.template.edit.quaverio.actioncreator.createTextPreviewClickAction

class TextPageFragment : BaseFragment(R.layout.fragment_text_page), PageSource {

    private lateinit var fragmentTextPageBinding: FragmentTextPageBinding
    private lateinit var templateEditTextAdapter: TemplateEditTextAdapter
    private var smoothScroller: LinearSmoothScroller? = null

    /**
     * Read once. When arguments is null this is null, and getCurPageTextList then treats the page
     * as the recorded type.
     */
    private val pageTypeLazy = lazy {
        arguments?.getString(KEY_TEXT_PAGE_TYPE, TEXT_PAGE_TYPE_TEMPLATE)
    }

    private val previewViewModelLazy = activityViewModels<TemplatePreviewViewModel>()

    /**
     * The factory gets the activity-scoped preview view model's store, so dispatches from this
     * page go to that store.
     */
    private val textPageViewModelLazy = viewModels<TextPageViewModel> {
        StoreOnlyViewModelFactory(previewViewModel.store)
    }

    /**
     * Last position passed to the smooth scroller, so a repeated request for the same index does
     * nothing; -1 means no scroll is remembered.
     */
    private var lastScrollPosition = -1

    /**
     * Evaluated on every read. It is also reported as mode_id and handed to the adapter.
     */
    private val templateId: String
        get() = previewViewModel.selectValue { it.templateModel.materialId }

    override fun getPageParams(): Map<String, String> {
        return mapOf("mode_id" to templateId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentTextPageBinding = FragmentTextPageBinding.bind(view)
        setupViews()
        initObserver()
        addScrollListener()
    }

    /**
     * 列表区域可用高度：根布局高度减去底部预留高度和 50dp
     */
    private fun getContentHeight(): Float {
        // Example: with a 1000 px root, the reserve is 1000 × 0.23489933 ≈ 235 px, so the list
        // gets 765 px minus 50 dp.
        return fragmentTextPageBinding.root.height - getListHeightFraction() - DensityUtils.dp2px(50f)
    }

    /**列表底部预留高度，按根布局高度比例计算*/
    private fun getListHeightFraction(): Float {
        val root = fragmentTextPageBinding.root
        // Before layout the root height is 0, so a 298 dp fallback keeps the reserve from being
        // zero.
        val rootHeight = if (root.height > 0) root.height else DensityUtils.dp2px(298f)
        return rootHeight * 0.23489933f
    }

    private fun addScrollListener() {
        fragmentTextPageBinding.templateTextList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag pauses playback. Programmatic smooth scrolls pass through other
                // states and leave the player alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    previewViewModel.dispatch(ChangePlayerStatusAction(false))
                }
            }
        })
    }

    private fun initObserver() {
        textPageViewModel.selectLiveData {
            it.textEditState.textList
        }.observe(viewLifecycleOwner) { textList ->
            val srcList = templateEditTextAdapter.currentList

            val listAfterFilter = getCurPageTextList()
            if (isSameTextList(srcList, listAfterFilter)) return@observe

            templateEditTextAdapter.submitList(listAfterFilter)
            updateTextList(listAfterFilter)
        }

        previewViewModel.selectLiveData {
            it.previewState.isPlaying
        }.observe(viewLifecycleOwner) { isPlaying ->
            if (!isPlaying) {
                val curTime = previewViewModel.playerRepo.progressUs.value ?: 0L
                seekToNearest(curTime)
            }
        }
    }

    private fun setupRecyclerView() {
        templateEditTextAdapter = TemplateEditTextAdapter(templateId, object : TextEditListener {
            override fun onTextSelected(item: TextModel, position: Int) {
                // The player is seeked before the preview click is dispatched.
                seekToItem(item)
                textPageViewModel.dispatch(createTextPreviewClickAction(item))
            }

            override fun onChildTextSelected(
                parent: TextModel?,
                subItem: SubTextModel,
                position: Int
            ) {
                // The seek happens only when a parent exists; the child click is dispatched either
                // way.
                parent.apply { parent?.let { seekToItem(it) } }
                textPageViewModel.dispatch(
                    EditTextClickAction(subItem, position, subItem.parentId)
                )
            }
        })

        with(fragmentTextPageBinding.templateTextList) {
            adapter = templateEditTextAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // 设置 ItemDecoration 含底部间距
            post {
                DecorationRunnable(this, this@TextPageFragment).run()
            }
        }

        smoothScroller = object : LinearSmoothScroller(context) {
            // Fixed duration whatever the distance, and SNAP_TO_START puts the target item at the
            // top of the list.
            override fun calculateTimeForScrolling(dx: Int): Int {
                return SCROLL_TIME_MILLIS //约 200ms
            }

            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
    }

    /**
     * Sizes the gap between rows so the visible area ends close to a half row, then shows the
     * preview. It needs the fragment's measured heights, so it runs only from a post.
     */
    private class DecorationRunnable(
        private val view: RecyclerView,
        private val fragment: TextPageFragment
    ) : Runnable {
        override fun run() {
            val contentHeight = fragment.getContentHeight()
            // Number of 40 dp rows that fit, as a fraction.
            val maxShowCount = contentHeight / DensityUtils.dp2px(40f)

            // 计算中间位置偏差（-0.1 ~ 0.1），实际上是 -0.5 ~ 0.5
            val fixFactor = maxShowCount - (maxShowCount.toInt() + 0.5f)
            // Example: 6.7 rows gives 0.2, so offset = 0.2 × 40/6 ≈ 1.33, which the floor raises
            // to 4 dp. With 6.3 rows: -0.2, target 5, (6.3 − 5 − 0.5) × 8 = 6.4 dp.
            val offset = when {
                fixFactor > 0.1f -> {
                    //  最后一排被截断了一部分，反推出剩尾余间距
                    fixFactor * (40f / maxShowCount.toInt())
                }
                fixFactor < -0.1f -> {
                    val target = maxShowCount.toInt() - 1f
                    (maxShowCount - target - 0.5f) * (40f / target)
                }
                else -> 0f
            }

            // The bottom spacing adds the list-height reserve to the dimension resource, so the
            // last rows can scroll above the reserved area.
            view.addItemDecoration(VerticalSpacingDecoration(
                0,
                (view.resources.getDimensionPixelSize(
                    R.dimen.text_list_bottom_margin
                ) + fragment.getListHeightFraction()).toInt(),
                DensityUtils.dp2px(offset.coerceAtLeast(4f))
            ))
            // Called after the decoration is added, so the jump to the previewing item uses the
            // final spacing.
            fragment.showPreview()
        }
    }

    private fun showPreview() {
        with(fragmentTextPageBinding.templateTextList) {
            post {
                val hasPreview = textPageViewModel.selectValue { it.textEditState.textList }
                    .any { it.isPreviewing }
                if (hasPreview) {
                    val textList = textPageViewModel.selectValue { it.textEditState.textList }
                    val textModel = textList.firstOrNull { it.isPreviewing } ?: return@post
                    // The player seeks to the previewing entry's start plus its stay offset,
                    // unchanged, unlike seekToItem. The list jumps to the entry's index in the
                    // filtered page list without animating.
                    val previewTime = textModel.startTime + textModel.playEndStayOffset
                    previewViewModel.playerRepo.seekData.value = PreviewProgressRepository.SeekData(previewTime)

                    val nearestIndex = getCurPageTextList().indexOfFirst { it.isPreviewing }
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                        nearestIndex, 0
                    )
                }
            }
        }
    }

    private fun updateTextList(textList: List<TextModel>) {
        // Delayed 100 ms so the new list has time to lay out before the visible range is read.
        fragmentTextPageBinding.root.postDelayed({
            val layoutManager = fragmentTextPageBinding.templateTextList.layoutManager as? LinearLayoutManager
            val fullStartPosition = layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0
            val fullEndPosition = layoutManager?.findLastCompletelyVisibleItemPosition() ?: 0
            // The last two fully visible rows count as out of view. Example: rows 3 to 9 fully
            // visible → the previewing index must be within 3..7, so index 8 scrolls.
            val reducedEndPosition = fullEndPosition - 2
            val index = textList.indexOfFirst { it.isPreviewing }
            if (index < fullStartPosition || index > reducedEndPosition) {
                // Cleared so the scroll runs even if this index was the last one scrolled to.
                lastScrollPosition = -1
                smoothScrollToPosition(index)
            }
        }, 200L / 2)

        // The empty view and the list always have opposite visibility.
        fragmentTextPageBinding.textEmpty.visibility = if (textList.isNotEmpty()) View.GONE else View.VISIBLE
        fragmentTextPageBinding.templateTextList.visibility = if (textList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun smoothScrollToPosition(nearestIndex: Int) {
        if (nearestIndex == -1 || lastScrollPosition == nearestIndex) return
        // Null until setupRecyclerView has run.
        val scroller = smoothScroller ?: return
        scroller.targetPosition = nearestIndex
        lastScrollPosition = nearestIndex
        fragmentTextPageBinding.templateTextList.layoutManager?.startSmoothScroll(scroller)
    }

    private fun getCurPageTextList(): List<TextModel> {
        val hasVideoRec = Router.getService(PermissionService::class.java).hasFlag("enable_template_video_rec")
        val currentPageType = getPageType()
        // Entries whose captionInfo is null have a null source. The template page keeps them, and
        // the other page types drop them.
        val listAfterFilter = textPageViewModel.selectValue { it.textEditState.textList }
            .filter {
                val source = it.captionInfo?.source
                when(currentPageType) {
                    TEXT_PAGE_TYPE_RECOGNITION_VIDEO -> {
                        source == StickerModel.CaptionSource.VIDEO
                    }
                    TEXT_PAGE_TYPE_TEMPLATE -> {
                        if (hasVideoRec) {
                            source != StickerModel.CaptionSource.RECORD &&
                                    source != StickerModel.CaptionSource.VIDEO
                        } else {
                            source != StickerModel.CaptionSource.RECORD
                        }
                    }
                    else -> {
                        source == StickerModel.CaptionSource.RECORD
                    }
                }
            }
        return listAfterFilter
    }

    /**
     * 在文字片段的时间范围内计算预览时间点并跳转
     */
    private fun seekToItem(it: TextModel) {
        // One extra microsecond is added when there is no stay offset, so the seek lands just past
        // the start.
        val addStartToAvoidJudgeFirstText = if (it.playEndStayOffset == 0L) 1L else 0L
        // The stay offset is scaled by the entry's duration. Example: duration 2,000,000 and
        // offset 1,000,000 → rate 0.5, extend 500,000, so the target is start + 500,000.
        val posEndRate = it.duration.toFloat() / 4000000L
        val endExtend = (it.playEndStayOffset * posEndRate).toLong()
        val smallInnerEnd = it.startTime + endExtend + addStartToAvoidJudgeFirstText
        //   尾部提前1帧，避免跳到下一片段最前面
        val coercedTime =
            smallInnerEnd.coerceAtLeast(it.startTime)
                .coerceAtMost((it.startTime + it.duration - 41666.668f).toLong())
        previewViewModel.playerRepo.seekData.value = PreviewProgressRepository.SeekData(coercedTime)
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun seekToNearest(curTime: Long) {
        val textList = textPageViewModel.selectValue { it.textEditState.textList }
        val nearestIndex = findNearestIndex(curTime, getCurPageTextList())
        val hasPreviewing = textList.any { it.isPreviewing }
        // The whole state list is checked, not the filtered one. While any entry previews, a pause
        // leaves the list where it is.
        if (!hasPreviewing) {
            smoothScrollToPosition(nearestIndex)
        }
    }

    /**
     * Returns the entry with the latest start at or before the target, and the first one on ties.
     * It returns -1 if the list is empty or every entry starts later. Example: starts 0 s, 2 s, 5
     * s with target 3 s → index 1.
     */
    private fun findNearestIndex(targetTimeUs: Long, list: List<TextModel>): Int {
        val size = list.size
        var minIndex = -1
        var minValue = Long.MAX_VALUE
        for (i in 0 until size) {
            if (targetTimeUs < list[i].startTime) continue
            val diff = targetTimeUs - list[i].startTime
            if (diff < minValue) {
                minValue = diff
                minIndex = i
            }
        }
        return minIndex
    }

    private fun isSameTextList(listBefore: List<TextModel>, listAfter: List<TextModel>): Boolean {
        if (listBefore.size != listAfter.size) {
            return false
        }
        for (i in listBefore.indices) {
            val before = listBefore[i]
            val after = listAfter[i]
            // Same size and isConsistentWith at each index. Any difference in order counts as a
            // change.
            if (!before.isConsistentWith(after)) {
                return false
            }
        }
        return true
    }

    override fun getPageId(): String {
        return "10100011"
    }

    fun getPageType(): String? = pageTypeLazy.value

    /**
     * These delegates must stay below the lazy fields they read. Properties initialize in
     * declaration order, so declaring them earlier would delegate to a field that is not set yet.
     */
    private val previewViewModel by previewViewModelLazy

    private val textPageViewModel by textPageViewModelLazy

    companion object {
        const val TEXT_PAGE_TYPE_TEMPLATE = "text_edit_page_type_template"
        const val TEXT_PAGE_TYPE_RECOGNITION_VIDEO = "text_page_type_recognition_video"

        private const val KEY_TEXT_PAGE_TYPE = "text_page_type"
        private const val SCROLL_TIME_MILLIS: Int = 200
    }
}
