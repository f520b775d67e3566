/*
 * Preloads data for fragments around the selected ViewPager2 page. attach registers a page
 * callback that calls preloadAround 200 ms after each selection. preloadAround asks the strategy
 * for indices based on the new and previous positions, and calls preload on the Preloadable
 * fragments at those indices. currentIndex carries the previous selection from one call to the
 * next.
 */
package app.template.ui

import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.tencent.logger.Logger

/**
 * 分页数据预加载
 *
 * @property strategy 预加载策略
 */
class PageDataPreLoader(
    private val strategy: PreloadStrategy
) {

    /**
     * This starts at -1, so the first preload with a target of 0 or more is treated as a forward
     * move.
     */
    private var currentIndex = -1

    /**
     * 关联ViewPager2（注册页面切换监听）
     */
    fun attach(viewPager2: ViewPager2, fm: FragmentManager) {
        // Each attach call registers another callback; nothing in this class unregisters it.
        viewPager2.registerOnPageChangeCallback(PageChangeListener(viewPager2, fm))
    }

    /**
     * 计算并预加载
     */
    fun preloadAround(target: Int, fm: FragmentManager) {
        Logger.d("PageDataPreLoader","当前选中：$target")
        val targets = strategy.computeIndices(target, currentIndex)
        val fragments = fm.fragments
        // Indices are matched against this filtered fragment list, not against adapter positions;
        // getOrNull skips negative and out-of-range indices.
        val preloadables = fragments.filterIsInstance<Preloadable>()
        targets.forEach {
            preloadables.getOrNull(it)?.apply {
                Logger.d("PageDataPreLoader","预先加载：$it")
                preload()
            }
        }
        // This is updated after preloading, so the next call compares against this selection.
        currentIndex = target
    }

    private inner class PageChangeListener(
        private val viewPager2: ViewPager2,
        private val fragmentManager: FragmentManager
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 延迟200毫秒后再预加载
            viewPager2.postDelayed(
                PageSelectRunnable(position),
                200
            )
        }

        /**
         * Each runnable keeps the position from the moment of selection; a fast swipe posts
         * several, and none is cancelled.
         */
        private inner class PageSelectRunnable(private val position: Int) : Runnable {
            override fun run() {
                preloadAround(position, fragmentManager)
            }
        }
    }

    companion object {
        fun create(): PageDataPreLoader {
            return PageDataPreLoader(
                WindowPreloadStrategy(2)
            )
        }
    }
}
