/*
 * Returns the selected index followed by radius neighbours on each side, with the side in the
 * direction of travel listed first. The list always holds 2×radius+1 entries for a positive
 * radius, and some may be negative or past the end. Example: radius 2, target 5 and current 6 give
 * [5, 4, 3, 6, 7]; coming from 3 gives [5, 6, 7, 4, 3].
 */
package app.template.ui

/**
 * 滑动窗口策略
 *
 * @property radius 预加载半径，用于确定预加载的范围
 */
class WindowPreloadStrategy(private val radius: Int) : PreloadStrategy {
    override fun computeIndices(targetIndex: Int, currentIndex: Int): List<Int> {
        val indices = mutableListOf<Int>().apply {
            add(targetIndex)
        }
        // Equal indices take the else branch, so reselecting a page lists the right side first.
        if (targetIndex < currentIndex) {
            // 如果目标索引小于当前索引，优先处理向左边滑动的预加载
            addBackward(indices, targetIndex, radius) // 预加载左边到 radius
            addForward(indices, targetIndex, radius) // 预加载右边到 radius
        } else {
            // 如果目标索引大于当前索引，优先处理向右边滑动的预加载
            addForward(indices, targetIndex, radius) // 先预加载右边到 radius
            addBackward(indices, targetIndex, radius) // 预加载左边到 radius
        }
        return indices
    }

    /**
     * 向右边预加载
     */
    private fun addForward(indices: MutableList<Int>, targetIndex: Int, radius: Int) {
        // When radius is 0 or negative, the range 1..radius is empty and nothing is added.
        for (i in 1..radius) {
            indices.add(targetIndex + i)
        }
    }

    /**
     * 向左边预加载
     */
    private fun addBackward(indices: MutableList<Int>, targetIndex: Int, radius: Int) {
        for (i in 1..radius) {
            indices.add(targetIndex - i)
        }
    }
}
