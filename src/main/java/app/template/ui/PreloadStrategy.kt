/*
 * Contract for choosing which page indices to preload, given the newly selected index and the
 * previous one.
 */
package app.template.ui

/**
 * 预加载策略接口，计算需要预加载的目标位置集合
 */
interface PreloadStrategy {
    fun computeIndices(targetIndex: Int, currentIndex: Int): List<Int>
}
