/*
 * Shows one music category's sub-categories as tabs over a ViewPager2 of list pages. Arguments
 * give the parent category id and the sub-category list; onViewCreated reads them before building
 * the pager adapter and then the tabs, because the tab callback indexes into that list. Visibility
 * changes, from hiding or from the user-visible hint, are pushed down to child fragments, and
 * music selection events are forwarded to children that listen for them.
 */
package app.music.subcategory

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.download.ui.MusicReporter
import app.download.ui.R
import app.music.binding.MusicSubCategoryBinding as FragmentMusicSubCategoryLayoutBinding
import app.music.list.CategoryPagerAdapter
import app.report7.ElementReporter
import com.tencent.libui.widget.tabs.TabLayoutMediator
import com.tencent.libui.widget.tabs.BoldFontTabItem
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.videocut.entity.MusicCategory
import com.tencent.videocut.entity.MusicEntity
import music.select.MusicSelectListener
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.attach

class MusicSubCategoryFragment : BaseFragment(R.layout.fragment_music_sub_category_layout), MusicSelectListener {

    /**
     * Parent category id, empty when the argument is absent; sent with every tab report.
     */
    private var categoryId = ""
    /**
     * Tabs are configured by position from this list, so pages and tabs line up with it.
     */
    private var subCategoryList: List<MusicCategory> = listOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent and runs the base class's attach on the root before returning
        // it.
        val binding = FragmentMusicSubCategoryLayoutBinding.inflate(layoutInflater)
        attach(binding.root)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden means not visible, so the flag is inverted before being passed on.
        setChildFragmentsVisible(!hidden)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated in onCreateView instead of inflating a second copy.
        val binding = FragmentMusicSubCategoryLayoutBinding.bind(view)
        // Must run before setupViews, since the adapter and the tab callback read the fields it
        // fills.
        readArguments()
        setupViews(binding)
    }

    private fun readArguments() {
        // Missing arguments fall back to an empty id and an empty list.
        categoryId = arguments?.getString(KEY_CATEGORY_ID) ?: ""
        subCategoryList = arguments?.getParcelableArrayList<MusicCategory>(KEY_SUB_CATEGORY_LIST) ?: emptyList()
    }

    private fun setupViews(binding: FragmentMusicSubCategoryLayoutBinding) {
        bindViewPager(binding)
        setupTabs(binding)
    }

    private fun bindViewPager(binding: FragmentMusicSubCategoryLayoutBinding) {
        // The adapter gets this fragment as host and the same list and id read from the arguments.
        binding.musicListVp.adapter = CategoryPagerAdapter(this).apply {
            setCategories(subCategoryList)
            setCurrentCategoryId(categoryId)
        }
    }

    private fun setupTabs(binding: FragmentMusicSubCategoryLayoutBinding) {
        // With one sub-category or none, the strip keeps the visibility set in the layout; it is
        // only shown for two or more.
        if (subCategoryList.size > 1) {
            binding.musicSubcategoryTl.visibility = View.VISIBLE
        }
        // Selection reports use tab.tag, which the configure callback below sets to the
        // sub-category id.
        binding.musicSubcategoryTl.addOnTabSelectedListener(tabListener)
        // 自定义 tabItem
        TabLayoutMediator(binding.musicSubcategoryTl, binding.musicListVp, true, true, object : TabLayoutMediator.OnConfigureTabCallback {
            override fun onConfigureTab(tab: InternalTabLayout.Tab, position: Int) {
                val tabItem = BoldFontTabItem(binding.musicSubcategoryTl.context)
                tabItem.background = ResourcesCompat.getDrawable(tabItem.resources, R.drawable.music_category_tab_bg, null)
                tab.setCustomView(tabItem)
                tabItem.setColors(
                    R.color.music_tab_text_selected,
                    R.color.music_tab_text_default
                )
                tabItem.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                tabItem.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // 底部留 3px 的距离
                tabItem.setPadding(
                    tabItem.paddingLeft,
                    tabItem.paddingTop,
                    tabItem.paddingRight,
                    3
                )
                // Indexes the list by pager position; the adapter received this same list in
                // bindViewPager.
                val subCategory = subCategoryList[position]
                tab.setText(subCategory.categoryName)
                tab.setTag(subCategory.categoryId)
                MusicReporter.reportMusicCateTab(tab.view, ElementReporter.toOneBasedString(position), categoryId, subCategory.categoryId)
            }
        }).attach()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        setChildFragmentsVisible(isVisibleToUser)
    }

    /**
     * 通知子 fragment viewpager2 嵌套的 fragment 的可见性
     */
    private fun setChildFragmentsVisible(isVisibleToUser: Boolean) {
        val fragments = childFragmentManager.fragments
        fragments.ifEmpty {
            return
        }
        fragments.forEach {
            // Every child gets the hint, not only the page currently shown.
            it.userVisibleHint = isVisibleToUser
        }
    }

    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {
        }

        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab ?: return
            // tab.position is zero-based, so the third tab reports "3"; if no tag was set,
            // tag.toString() gives "null".
            MusicReporter.reportMusicCateTab(tab.view, (tab.position + 1).toString(), categoryId, tab.tag.toString())
        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {
        }
    }

    companion object {
        private const val KEY_CATEGORY_ID = "category_id"
        private const val KEY_SUB_CATEGORY_LIST = "sub_category_list"
    }

    override fun onMusicSelected(musicEntity: MusicEntity) {
        // childFragmentManager needs the fragment to be attached, so selections arriving while
        // detached are dropped.
        if (!isAdded) {
            return
        }
        val fragments = childFragmentManager.fragments
        fragments.forEach {
            // Only children that implement the listener get the event; others are skipped.
            if (it is MusicSelectListener) {
                it.onMusicSelected(musicEntity)
            }
        }
    }

}
