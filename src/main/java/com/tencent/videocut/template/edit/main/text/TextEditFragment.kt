/*
 * Hosts a tabbed pager of text-editing pages and keeps its set of pages in step with the captions
 * held in the shared template store. The text view model is built over the activity-scoped
 * template view model's store, so both read the same state. Its text list decides which page types
 * the adapter shows, and its edit source moves the pager to the matching page and then dispatches
 * an audio action. Tab selection restyles titles and reports clicks, and each tab present at
 * creation is reported once. initView must run before initObserver, because the observers use the
 * adapter that initView creates.
 */
package com.tencent.videocut.template.edit.main.text

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.edit.main.TemplateEditViewModel
import com.tencent.videocut.template.edit.main.text.adapter.TextPagerAdapter
import com.tencent.videocut.template.edit.main.text.fragment.TextPageFragment
import com.tencent.videocut.template.edit.quaverio.EditTextFrom

import video.report.api.ui.base.BaseFragment

import com.tencent.app.template.edit.R
import app.template.ui.binding2.TextTabBinding as FragmentTextEditContainerBinding
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.template.edit.textmap.caption.TextEditReporter
import app.edit.action.AddAudioAction
import app.edit.util.StickerTextUtils
import app.thread.MainThreadDispatcher
import app.report7.ElementReporter as ReportHelper

class TextEditFragment : BaseFragment(R.layout.fragment_text_edit_container) {

    private val templateEditViewModel: TemplateEditViewModel by activityViewModels()

    /**
     * The factory gets the template view model's store, so this fragment-scoped model works on the
     * same state as the activity-level model.
     */
    private val textEditViewModel: TextEditViewModel by viewModels {
        StoreOnlyViewModelFactory(templateEditViewModel.store)
    }

    private lateinit var textEditContainerBinding: FragmentTextEditContainerBinding
    private lateinit var pagerAdapter: TextPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textEditContainerBinding = FragmentTextEditContainerBinding.bind(view)
        initView()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter when the view is destroyed drops the pager's link to its child
        // pages; a new adapter is created on the next onViewCreated.
        textEditContainerBinding.textSetPager.adapter = null
    }

    private fun initObserver() {
        // Rebuilds the page list on each change to the text list. Pages keep a fixed order:
        // template text, then record recognition, then video recognition, each only when a caption
        // of that kind exists. For example, captions with only RECORD and VIDEO sources give two
        // pages, with RECOGNIZE_TEXT at index 0.
        textEditViewModel.selectLive { it.textEditState.textList }.observe(viewLifecycleOwner, Observer { textList ->
            val hasRecord = textList.any { it.captionInfo?.source == StickerModel.CaptionSource.RECORD }
            val hasVideoRecord = StickerTextUtils.hasVideoRecordCaption(textList)
            val hasVideo = textList.any { it.captionInfo?.source == StickerModel.CaptionSource.VIDEO }
            if (textList.isNotEmpty()) {
                val selectIndex = textEditContainerBinding.textSetPager.currentItem
                val pages = ArrayList<TextPagerAdapter.TextPageShowType>().apply {
                    if (hasVideoRecord){
                        add(TextPagerAdapter.TextPageShowType.TEMPLATE_TEXT)
                    }
                    if (hasRecord) {
                        add(TextPagerAdapter.TextPageShowType.RECOGNIZE_TEXT)
                    }
                    if (hasVideo) {
                        add(TextPagerAdapter.TextPageShowType.RECOGNIZE_VIDEO)
                    }
                }
                pagerAdapter.setPages(pages)
                // Keeps the current index if it still fits the new list, otherwise falls back to
                // 0. With pages of [RECOGNIZE_VIDEO] and an old index of 1, the pager moves to 0.
                val selectPage = if (selectIndex in 0 until pages.size) selectIndex else 0
                // This check skips setCurrentItem when none of the three flags is set and the page
                // list is empty.
                if (selectPage in 0 until pages.size) {
                    textEditContainerBinding.textSetPager.setCurrentItem(selectPage, false)
                }
            }
            // An empty text list hides the tab strip but leaves the adapter's pages as they were.
            textEditContainerBinding.tabContainer.visibility = if (textList.isEmpty()) View.GONE else View.VISIBLE
        })
        // Only the record and video sources choose a page. The jump happens only if that page is
        // already in the adapter, so it relies on the text-list observer having added the page
        // first.
        textEditViewModel.selectLive { it.textEditState.editTextFrom }.observe(viewLifecycleOwner, Observer { textEditFrom ->
            val pageType = when (textEditFrom) {
                EditTextFrom.FROM_RECORD -> TextPagerAdapter.TextPageShowType.RECOGNIZE_TEXT
                EditTextFrom.FROM_VIDEO -> TextPagerAdapter.TextPageShowType.RECOGNIZE_VIDEO
                else -> null
            }
            if (pageType != null) {
                val list = pagerAdapter.getPages()
                val index = list.indexOf(pageType)
                if (index in list.indices) {
                    textEditContainerBinding.textSetPager.setCurrentItem(index, false)
                    // The audio action is posted to the main thread to run later, after the pager
                    // has switched pages, instead of being dispatched inline.
                    MainThreadDispatcher.postToMainThread {
                        templateEditViewModel.dispatch(AddAudioAction())
                    }
                }
            }
        })
    }

    private fun initView() {
        setupViewPager(textEditContainerBinding)
        with(textEditContainerBinding.textCategoryTabs) {
            setTabMode(2)
            setTabSelectBold(true)
            addOnTabSelectedListener(object : InternalTabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
                    updateTabView(false, tab)
                }

                override fun onTabSelected(tab: InternalTabLayout.Tab?) {
                    updateTabView(true, tab)
                    if (tab != null) {
                        // Reports the click with the template's material id and a name taken from
                        // the fragment at the tab's position.
                        TextEditReporter.reportElementClick(view = tab.view,
                            modeId = templateEditViewModel.select { vm -> vm.templateModel.materialId },
                            elementId = getTabName(pagerAdapter.getItem(tab.position)))
                    }
                }

                override fun onTabReselected(tab: InternalTabLayout.Tab?) {
                }
            })
            setupWithViewPager(textEditContainerBinding.textSetPager)
            setTabRippleColor(null)
            setSelectedTabIndicatorGravity(0)
        }
        // Runs once, so tabs that setPages adds later in the text-list observer are not reported
        // here.
        registerTabs()
    }

    // 注册tab的上报
    private fun registerTabs() {
        // When the adapter has no pages, lastIndex is -1, the range is empty and only the flush
        // runs. Positions with no tab are skipped.
        val lastIndex: Int = pagerAdapter.count - 1
        for (i in 0..lastIndex) {
            val modulName = getTabName(pagerAdapter.getItem(i))
            val tab = textEditContainerBinding.textCategoryTabs.getTabAt(i) ?: continue
            TextEditReporter.reportElement(
                tab.view,
                templateEditViewModel.select { vm -> vm.templateModel.materialId },
                modulName
            )
        }
        ReportHelper.flush()
    }

    private fun setupViewPager(tabBinding: FragmentTextEditContainerBinding) {
        pagerAdapter = TextPagerAdapter(childFragmentManager)
        tabBinding.textSetPager.adapter = pagerAdapter
    }

    /**
     * Any fragment that is not a TextPageFragment, or whose page type matches neither string, gets
     * the identify tab name.
     */
    private fun getTabName(fragment: Fragment): String {
        return when {
            fragment is TextPageFragment && fragment.getPageType() == "text_edit_page_type_template" -> "mode_text_title_tab"
            fragment is TextPageFragment && fragment.getPageType() == "text_page_type_recognition_video" -> "mode_text_video_tab"
            else -> "mode_text_identify_tab"
        }
    }

    private fun updateTabView(isSelected: Boolean, tab: InternalTabLayout.Tab?) {
        // Returns without restyling when the fragment is not attached to a context.
        val context = context ?: return
        val textColor = if (isSelected) ContextCompat.getColor(context, R.color.white)
        else ContextCompat.getColor(context, R.color.white_alpha_90)
        tab?.view?.let {
            // This return leaves the whole method, so a tab without a tab_text view keeps its
            // current look.
            val title = it.findViewById<TextView>(R.id.tab_text) ?: return
            title.textSize = 15f
            title.text = tab.text
            title.paint.isFakeBoldText = isSelected
            title.setTextColor(textColor)
        }
    }

    companion object
}
