/*
 * Shows one music category as swipeable pages of sub-categories, with a tab strip above the pager.
 * onViewCreated first reads the category id, an optional sub-category id to open first and the
 * sub-category list from the arguments. It then builds the pager adapter and binds one styled tab
 * per page through TabLayoutMediator. Tab exposure and tab selection are both reported with the
 * parent category id. Visibility changes and music entity changes are forwarded to the child page
 * fragments.
 */
package com.tencent.videocut.module.music.fragment

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import video.report.api.ui.base.BaseFragment
import app.base.fragment.attach
import com.tencent.videocut.report.helper.ReportHelper
import app.module.music.MusicReporter
import app.module.music.R
import app.module.music.adapter.MusicCategoryPagerAdapter
import app.module.music.databinding.FragmentMusicSubCategoryLayoutBinding
import app.module.music.listener.MusicEntityListener
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.tencent.libui.widget.tabs.BoldFontTabItem
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity

class MusicSubCategoryFragment : BaseFragment(R.layout.fragment_music_sub_category_layout), MusicEntityListener {
    /**
     * Parent category id. It is given to the pager adapter and sent with every tab report.
     */
    private var categoryId = ""
    /**
     * Sub-category to open first. When it is empty, the pager stays on its first page.
     */
    private var thirdCategoryId = ""
    /**
     * Feeds both the pager adapter and the tab titles, so tab position n shows subCategories[n].
     */
    private var subCategories: List<MusicCategory> = emptyList()
    /**
     * Reports a selection with a 1-based index, so position 0 is sent as "1". It also sends the
     * tab tag, which onBind sets to the sub-category id.
     */
    private val tabSelectedListener = object : InternalTabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab?.let {
                MusicReporter.reportTabSelected(it.view, (it.position + 1).toString(), categoryId, it.tag.toString())
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) = Unit

        override fun onTabReselected(tab: InternalTabLayout.Tab?) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMusicSubCategoryLayoutBinding.inflate(layoutInflater)
        return binding.root.also {
            attach(this, it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing this fragment sets the same visibility hint on every child page.
        setChildFragmentsVisible(!hidden)
    }

    /**
     * Passes visibility down to each child fragment through userVisibleHint. With no children it
     * returns without doing anything.
     */
    private fun setChildFragmentsVisible(visible: Boolean) {
        val child = childFragmentManager.fragments
        if (child.isNullOrEmpty()) {
            return
        }
        child.forEach {
            it.userVisibleHint = visible
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMusicSubCategoryLayoutBinding.bind(view)
        // Arguments must load before setupViews, because the adapter, the first page and the tab
        // titles all read the fields that loadArguments fills.
        loadArguments()
        setupViews(binding)
    }

    private fun loadArguments() {
        // Missing arguments become an empty string or an empty list through orEmpty, never null.
        categoryId = arguments?.getString(KEY_CATEGORY_ID).orEmpty()
        thirdCategoryId = arguments?.getString(KEY_THIRD_CATEGORY_ID).orEmpty()
        subCategories = arguments?.getParcelableArrayList(KEY_SUB_CATEGORY_LIST).orEmpty()
    }

    private fun setupViews(binding: FragmentMusicSubCategoryLayoutBinding) {
        setupViewPager(binding)
        // Tabs are set up after the pager has its adapter, and the mediator then links the tab
        // layout to that pager.
        setupTabs(binding)
    }

    private fun setupViewPager(binding: FragmentMusicSubCategoryLayoutBinding) {
        val adapter = MusicCategoryPagerAdapter(this)
        adapter.subCategories = subCategories
        adapter.categoryId = categoryId
        binding.musicListVp.adapter = adapter
        if (thirdCategoryId.isNotEmpty()) {
            // Finds the page of the requested sub-category. For ids [a, b, c] and thirdCategoryId
            // "c" the result is 2. A missing id gives -1, which becomes null, so no scroll is
            // posted.
            subCategories.indexOfFirst { it.categoryId == thirdCategoryId }.let {
                if (it == -1) null else it
            }?.let {
                // The page switch is posted to the pager's message queue. It therefore runs after
                // this setup and the tab attachment have returned, not during them.
                binding.musicListVp.post(PageScroller(it, binding))
            }
        }
    }

    private class PageScroller(
        private val position: Int,
        private val binding: FragmentMusicSubCategoryLayoutBinding
    ) : Runnable {
        override fun run() {
            binding.musicListVp.setCurrentItem(position)
        }
    }

    private fun setupTabs(binding: FragmentMusicSubCategoryLayoutBinding) {
        // The tab strip is made visible only when there are two or more sub-categories. Otherwise
        // its visibility stays as the layout defines it.
        if (subCategories.size > 1) {
            binding.musicSubcategoryTl.visibility = View.VISIBLE
        }
        binding.musicSubcategoryTl.addOnTabSelectedListener(tabSelectedListener)
        val tabLayoutMediator = TabLayoutMediator(
            binding.musicSubcategoryTl,
            binding.musicListVp,
            true,
            true,
            object : TabLayoutMediator.TabBindListener {

                override fun onBind(tab: InternalTabLayout.Tab, position: Int) {
                    val tabItem = BoldFontTabItem(binding.musicSubcategoryTl.context)
                    tabItem.background = ResourcesCompat.getDrawable(
                        tabItem.resources,
                        R.drawable.music_category_tab_bg,
                        null
                    )
                    tab.customView = tabItem
                    tabItem.setTextColors(R.color.music_tab_text_selected, R.color.music_tab_text_default)
                    // The text size is in dp. The bottom padding of 3 below is in raw pixels,
                    // because setPadding takes pixels.
                    tabItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    tabItem.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    tabItem.setPadding(
                        tabItem.paddingLeft,
                        tabItem.paddingTop,
                        tabItem.paddingRight,
                        3
                    )
                    val subCategory = subCategories[position]
                    tab.text = subCategory.categoryName
                    // The tag holds the sub-category id that onTabSelected reports later.
                    tab.tag = subCategory.categoryId
                    MusicReporter.reportTabExposed(
                        tab.view,
                        ReportHelper.tabIndex(position),
                        categoryId,
                        subCategory.categoryId
                    )
                }
            }
        )
        tabLayoutMediator.attach()
    }

    override fun onMusicEntityChanged(entity: MusicEntity) {
        // childFragmentManager throws when the fragment is not attached, so changes that arrive
        // before attach or after detach are dropped.
        if (!isAdded) return
        childFragmentManager.fragments.forEach {
            if (it is MusicEntityListener) {
                it.onMusicEntityChanged(entity)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Uses the same propagation as onHiddenChanged, for hosts that control visibility through
        // the hint.
        setChildFragmentsVisible(isVisibleToUser)
    }


    companion object {
        private const val KEY_CATEGORY_ID = "category_id"
        private const val KEY_SUB_CATEGORY_LIST = "sub_category_list"
        private const val KEY_THIRD_CATEGORY_ID = "third_category_id"
    }
}
