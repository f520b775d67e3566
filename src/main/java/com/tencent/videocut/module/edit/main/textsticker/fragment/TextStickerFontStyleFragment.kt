/*
 * Shows the font-style options for a text sticker as a tabbed pager, with one page per entry in
 * the style view model's fontStyles list. onViewCreated runs setupViewPager before setupTabs
 * because the tab mediator needs the pager and its adapter in place. Each page receives its
 * category id through a Bundle. Each tab gets a themed custom view and reports to TextModeTracker
 * with its category's report element id, both when the tab is built and when it is selected. The
 * style view model is built from the activity-scoped EditViewModel's store, so it works on the
 * same store as the rest of the edit screen.
 */
package com.tencent.videocut.module.edit.main.textsticker.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.resources.LayoutIds
import app.ui.binding4.FontStyleBinding
import app.text.report.TextModeTracker
import app.edit.viewmodel.ReducerViewModelFactory
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.module.edit.main.EditViewModel
import com.tencent.videocut.module.edit.main.textsticker.viewmodel.TextStickerFontStyleViewModel

class TextStickerFontStyleFragment : BaseFragment(LayoutIds.fragment_text_sticker_font_style) {
    private lateinit var binding: FontStyleBinding
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TavTabLayout
    private val editViewModel by activityViewModels<EditViewModel>()
    /**
     * viewModels is lazy, so this factory and the activity-scoped EditViewModel are only reached
     * on first access to fontStyleViewModel.
     */
    private val fontStyleViewModel by viewModels<TextStickerFontStyleViewModel> {
        ReducerViewModelFactory(editViewModel.store)
    }
    private lateinit var viewPagerAdapter: FragmentStateAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FontStyleBinding.inflate(layoutInflater)
        return binding.root.also { FragmentViewHelper.attach(this, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // the tab layout is only set up when there are font styles to show
        if (::tabLayout.isInitialized) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        setupTabs()
    }

    private fun setupViewPager() {
        viewPager = binding.fontStyleViewpager
        viewPagerAdapter = object : FragmentStateAdapter(this) {
            // The page count follows fontStyles; an empty list gives zero pages, and setupTabs
            // then returns early.
            override fun getItemCount(): Int = fontStyleViewModel.fontStyles.size
            // A Bundle is built for every position, but only the colour pages use it. With five
            // styles, pages 0, 1, 2 and 4 are colour pages and page 3 gets the bold/italic
            // fragment with no arguments.
            override fun createFragment(position: Int) = let {
                val categoryId = fontStyleViewModel.fontStyles[position].categoryId
                val bundle = Bundle().apply {
                    putSerializable("CategoryId", categoryId)
                }
                when (position) {
                    3 -> TextStickerBoldItalicFragment() // 字型
                    else -> createColorFragment(bundle)
                }
            }
        }
        viewPager.adapter = viewPagerAdapter
        // Pages cannot be swiped, so the user moves between them through the tabs.
        viewPager.isUserInputEnabled = false
    }

    private fun createColorFragment(bundle: Bundle?) = TextStickerColorFragment().also {
        it.arguments = bundle
    }

    private fun setupTabs() {
        // Returning here leaves tabLayout uninitialized, which is why onDestroyView checks
        // isInitialized before removing the listener.
        if (fontStyleViewModel.fontStyles.isEmpty()) {
            return
        }
        tabLayout = binding.fontStyleTab
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        // The mediator calls this for each position, indexing fontStyles with the same position
        // the adapter uses, so tabs and pages stay aligned.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            val context = context
            val categoryData = fontStyleViewModel.fontStyles[position]
            // When the fragment has no context, the tab keeps its default view and no text, but
            // the report below still runs.
            if (context != null) {
                BoldFontTabItemFollowTheme(context).apply {
                    tab.setCustomView(this)
                    this.tabType = TabType.CENTER_TAB
                }
                tab.setText(categoryData.categoryName)
            }
            TextModeTracker.reportElementAndFlush(tab.view, categoryData.reportElementId)
        }.attach()
    }

    /**
     * This is a property initializer, so it runs at construction, well before onViewCreated
     * registers it.
     */
    private val tabSelectedListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
            // no op
        }

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab ?: return
            // The tab position indexes fontStyles directly, so tabs must stay in the same order as
            // the list.
            val categoryData = fontStyleViewModel.fontStyles[tab.position]
            TextModeTracker.reportElementView(tab.view, categoryData.reportElementId)
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
            // no op
        }
    }

    companion object
}
