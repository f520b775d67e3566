/*
 * Checks that TabLayoutMediator links InternalTabLayout and ViewPager2. Attach builds one tab per
 * adapter item, titled by the callback, and selecting on either side moves the other. An item
 * inserted into the adapter adds a tab without moving the selection. Pages is a minimal adapter
 * whose count follows its mutable titles list.
 */
package com.tencent.libui.widget.tabs

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabLayoutMediatorTest {

    private class Pages(val titles: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View(parent.context).apply {
                // ViewPager2 requires its pages to fill it, so each page view is MATCH_PARENT in
                // both directions.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

        override fun getItemCount() = titles.size
    }

    @Test
    fun tabsAndPagesSelectEachOtherAndTabsFollowTheAdapter() {
        val context = RuntimeEnvironment.getApplication()
        val pages = Pages(mutableListOf("a", "b", "c"))
        val pager = ViewPager2(context).apply { adapter = pages }
        val tabs = InternalTabLayout(context)
        TabLayoutMediator(tabs, pager) { tab, position -> tab.setText(pages.titles[position]) }.attach()

        assertEquals(listOf("a", "b", "c"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals(0, tabs.selectedTabPosition)

        // Selecting the third tab moves the pager to page 2.
        tabs.getTabAt(2)!!.select()
        assertEquals(2, pager.currentItem)

        // Without smooth scrolling, the page change happens at once, with no animation to wait
        // for.
        pager.setCurrentItem(1, false)
        assertEquals(1, tabs.selectedTabPosition)
        assertEquals(true, tabs.getTabAt(1)!!.view.isSelected)

        // The title is added before the notification, so getItemCount already reports 4 and the
        // new tab's callback reads "d" at position 3.
        pages.titles.add("d")
        pages.notifyItemInserted(3)
        assertEquals(4, tabs.tabCount)
        // An insertion after the selected tab leaves the selection at 1.
        assertEquals(1, tabs.selectedTabPosition)
    }
}
