/*
 * Shows a tabbed font-style editor for text stickers: a ViewPager2 holds one page per font-style
 * category from the view model, and a mediator binds one tab to each page. The view model is built
 * from the activity-scoped CoverViewModel's store, so it works on the same cover editing state as
 * the rest of the screen. The pager is set up before the tabs, because the mediator needs the
 * pager to exist. Selecting a tab restyles it with that category's report element id, and the
 * listener is removed when the view is destroyed.
 */
package com.tencent.videocut.module.cover.text.sub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.libui.widget.tabs.TavTabLayout
import com.tencent.videocut.base.edit.widget.BoldFontTabItemFollowTheme
import com.tencent.videocut.base.edit.widget.TabType
import com.tencent.videocut.module.cover.CoverViewModel
import com.tencent.videocut.module.cover.text.sub.viewmodel.TextStickerFontStyleViewModel
import shared.core.app.material.helper.report.TabStyleHelper
import lib.videoapp.editor.modules.cover.CoverLayoutRes
import app.ui.binding4.FontStyleBinding as CoverFragmentTextStickerFontStyleBinding
import shared.core.app.module.cover.viewmodel.FontStyleViewModelFactory
import com.tencent.libui.widget.tabs.TabLayoutMediator
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper

class TextStickerFontStyleFragment : BaseFragment(CoverLayoutRes.cover_fragment_text_sticker_font_style) {
    private lateinit var binding: CoverFragmentTextStickerFontStyleBinding

    private val coverViewModel: CoverViewModel by activityViewModels()
    /**
     * The factory runs only on first access, which is when the activity-scoped CoverViewModel is
     * also read.
     */
    private val fontStyleViewModel: TextStickerFontStyleViewModel by viewModels { FontStyleViewModelFactory(coverViewModel.store) }

    private lateinit var tabLayout: TavTabLayout
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: FragmentStateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and no container; the inflater and
        // container passed in are ignored.
        binding = CoverFragmentTextStickerFontStyleBinding.inflate(layoutInflater)
        return binding.root.apply { FragmentViewHelper.attach(this@TextStickerFontStyleFragment, this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tab layout is only set up when there are font styles.
        if (::tabLayout.isInitialized) {
            tabLayout.removeOnTabSelectedListener(tabListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupTabs passes the lateinit viewPager to the mediator, so it must
        // already be assigned.
        setupViewPager()
        setupTabs()
    }

    private fun setupTabs() {
        // With no categories the pager stays at zero pages and tabLayout stays uninitialized.
        if (fontStyleViewModel.fontStyles.isNullOrEmpty()) return
        tabLayout = binding.fontStyleTab
        tabLayout.addOnTabSelectedListener(tabListener)
        TabLayoutMediator(
            tabLayout,
            viewPager,
            callback = object : TabLayoutMediator.TabBindListener {
                override fun onBindTab(tab: InternalTabLayout.Tab, position: Int) {
                    val context = context
                    // The tab position indexes fontStyles directly, so tabs and pages must come
                    // from the same list.
                    val fontStyleItem = fontStyleViewModel.fontStyles[position]
                    // If the fragment is detached, the custom view and text are skipped, but the
                    // report style is still applied.
                    if (context != null) {
                        val tabItem = BoldFontTabItemFollowTheme(context)
                        tab.setCustomView(tabItem)
                        tabItem.tabType = TabType.CENTER_TAB
                        tab.setText(fontStyleItem.categoryName)
                    }
                    TabStyleHelper.applyTabStyle(tab.view, fontStyleItem.reportElementId)
                }
            }
        ).attach()
    }

    private fun setupViewPager() {
        viewPager = binding.fontStyleViewpager
        viewPagerAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // The category's id is passed to the page as a serializable argument under the key
                // "CategoryId".
                val categoryId = fontStyleViewModel.fontStyles[position].categoryId
                val args = Bundle().apply {
                    putSerializable("CategoryId", categoryId)
                }
                // Only position 3 gets the bold/italic page, and it receives no arguments. Every
                // other position gets a colour page: with five categories, pages 0, 1, 2 and 4 are
                // colour pages.
                return when (position) {
                    0, 1, 2 -> createColorFragment(args)
                    3 -> TextStickerBoldItalicFragment()
                    else -> createColorFragment(args)
                }
            }

            override fun getItemCount(): Int {
                return fontStyleViewModel.fontStyles.count()
            }
        }
        viewPager.setAdapter(viewPagerAdapter)
        // Swiping is off, so pages change only when a tab is selected.
        viewPager.setUserInputEnabled(false)
    }

    fun createColorFragment(args: Bundle): TextStickerColorFragment {
        return TextStickerColorFragment().apply {
            arguments = args
        }
    }

    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {}

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab?.let {
                // The selected tab's position picks the category whose report element id is used
                // for the selected style.
                val fontStyleItem = fontStyleViewModel.fontStyles[it.position]
                TabStyleHelper.applySelectedTabStyle(it.view, fontStyleItem.reportElementId)
            }
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {}
    }
}
