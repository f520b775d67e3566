package com.tencent.libui.widget.tabs

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Keeps an [InternalTabLayout] and a [ViewPager2] in step: one tab per page, made by [callback] on
 * [attach]; selecting a tab shows its page and turning a page selects its tab. With [autoRefresh]
 * the tabs are rebuilt whenever the pager's adapter data changes.
 */
class TabLayoutMediator(
    private val tabLayout: InternalTabLayout,
    private val viewPager: ViewPager2,
    private val autoRefresh: Boolean = true,
    private val smoothScroll: Boolean = true,
    private val callback: OnConfigureTabCallback
) {

    /** Sets up the tab for the page at [position]: its text, icon or custom view. */
    fun interface OnConfigureTabCallback {
        fun onConfigureTab(tab: InternalTabLayout.Tab, position: Int)
    }

    /** The same callback under the name some screens use. */
    fun interface TabBindListener : OnConfigureTabCallback {
        fun onBindTab(tab: InternalTabLayout.Tab, position: Int)

        override fun onConfigureTab(tab: InternalTabLayout.Tab, position: Int) = onBindTab(tab, position)
    }

    private var adapter: RecyclerView.Adapter<*>? = null
    private var attached = false

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        private var scrollState = ViewPager2.SCROLL_STATE_IDLE

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Only a drag moves the indicator along; a programmatic jump selects the tab below.
            if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                tabLayout.setScrollPosition(position, positionOffset, false)
            }
        }

        override fun onPageSelected(position: Int) {
            if (tabLayout.selectedTabPosition != position && position < tabLayout.tabCount) {
                tabLayout.selectTab(tabLayout.getTabAt(position))
            }
        }
    }

    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab) {
            if (viewPager.currentItem != tab.position) {
                viewPager.setCurrentItem(tab.position, smoothScroll)
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab) {}

        override fun onTabReselected(tab: InternalTabLayout.Tab) {}
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = populateTabs()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = populateTabs()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = populateTabs()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = populateTabs()
    }

    /** Links the two views. The pager must already have its adapter. */
    fun attach() {
        check(!attached) { "TabLayoutMediator is already attached" }
        val pagerAdapter = checkNotNull(viewPager.adapter) {
            "TabLayoutMediator attached before ViewPager2 has an adapter"
        }
        adapter = pagerAdapter
        attached = true
        viewPager.registerOnPageChangeCallback(pageCallback)
        tabLayout.addOnTabSelectedListener(tabListener)
        if (autoRefresh) pagerAdapter.registerAdapterDataObserver(dataObserver)
        populateTabs()
        tabLayout.setScrollPosition(viewPager.currentItem, 0f, true)
    }

    /** Unlinks the views and removes the tabs; [attach] may be called again. */
    fun detach() {
        if (autoRefresh) adapter?.unregisterAdapterDataObserver(dataObserver)
        tabLayout.removeOnTabSelectedListener(tabListener)
        viewPager.unregisterOnPageChangeCallback(pageCallback)
        adapter = null
        attached = false
        tabLayout.removeAllTabs()
    }

    private fun populateTabs() {
        tabLayout.removeAllTabs()
        val count = adapter?.itemCount ?: 0
        for (position in 0 until count) {
            val tab = tabLayout.newTab()
            callback.onConfigureTab(tab, position)
            tabLayout.addTab(tab, false)
        }
        if (count > 0) {
            val current = viewPager.currentItem.coerceAtMost(count - 1)
            if (current != tabLayout.selectedTabPosition) {
                tabLayout.selectTab(tabLayout.getTabAt(current))
            }
        }
    }
}
