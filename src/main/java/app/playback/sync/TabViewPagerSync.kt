/*
 * Keeps an InternalTabLayout and a ViewPager2 in step in both directions, where tab index equals
 * pager index plus offset. Both are held weakly, so every callback does nothing once its widget is
 * collected. Callers must call bind once to register both listeners and place the tab strip on the
 * current page. The two scroll-state fields decide whether a page change moves the indicator and
 * the tab text.
 */
package app.playback.sync

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_SETTLING
import com.tencent.libui.widget.tabs.InternalTabLayout
import java.lang.ref.WeakReference

class TabViewPagerSync(
    tabLayout: InternalTabLayout,
    viewPager: ViewPager2,
    private val offset: Int,
) : ViewPager2.OnPageChangeCallback(), InternalTabLayout.OnTabSelectedListener {

    private val tabLayoutRef = WeakReference(tabLayout)
    private val viewPagerRef = WeakReference(viewPager)
    /**
     * These hold the last two states from onPageScrollStateChanged. Both start at 0, which is
     * ViewPager2's SCROLL_STATE_IDLE.
     */
    private var previousState = 0
    private var currentState = 0
    private var isDragging = false

    fun bind() {
        viewPagerRef.get()?.registerOnPageChangeCallback(this)
        tabLayoutRef.get()?.addOnTabSelectedListener(this)
        tabLayoutRef.get()?.setScrollPosition(
            toTabIndex(viewPagerRef.get()!!.currentItem),
            0f,
            true
        )
    }

    override fun onTabSelected(tab: InternalTabLayout.Tab) {
        val pagerIndex = toPagerIndex(tab.position)
        // With offset 1, tab 0 maps to pager -1 and is ignored. Skipping the current item avoids a
        // feedback loop with onPageSelected.
        if (viewPagerRef.get()?.currentItem != pagerIndex && pagerIndex > -1) {
            viewPagerRef.get()?.setCurrentItem(pagerIndex, false)
        }
    }

    override fun onTabUnselected(tab: InternalTabLayout.Tab) {}

    override fun onTabReselected(tab: InternalTabLayout.Tab) {}

    override fun onPageSelected(position: Int) {
        val tabLayout = tabLayoutRef.get()
        val tabPosition = toTabIndex(position)
        if (tabLayout != null && tabLayout.selectedTabPosition != tabPosition && tabPosition < tabLayout.tabCount) {
            // The tab selection updates the indicator only for an idle page change or a settle
            // that began from idle. After a drag, onPageScrolled has already moved the indicator.
            val shouldUpdateIndicator = (currentState == SCROLL_STATE_IDLE) ||
                (currentState == SCROLL_STATE_SETTLING && previousState == SCROLL_STATE_IDLE)
            val updateSelected = shouldUpdateIndicator
            tabLayout.selectTab(tabLayout.getTabAt(tabPosition), updateSelected)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        isDragging = state != SCROLL_STATE_IDLE
        previousState = currentState
        currentState = state
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val tabLayout = tabLayoutRef.get() ?: return
        // A settle that follows a drag keeps moving the indicator. A settle that began from idle
        // leaves both indicator and text alone.
        val updateIndicator = (currentState != SCROLL_STATE_SETTLING || previousState == SCROLL_STATE_DRAGGING)
        val updateText = (currentState != SCROLL_STATE_SETTLING || previousState != SCROLL_STATE_IDLE)
        // isDragging is true for any state other than idle, so this also runs while settling.
        if (isDragging) {
            tabLayout.setScrollPosition(
                toTabIndex(position),
                positionOffset,
                updateIndicator,
                updateText
            )
        }
    }

    private fun toPagerIndex(tabIndex: Int): Int {
        return tabIndex - offset
    }

    private fun toTabIndex(pagerIndex: Int): Int {
        return pagerIndex + offset
    }
}
