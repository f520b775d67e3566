/*
 * Receives item moves and drag start and end events from the selected-media drag helper.
 */
package app.res4

/**
 * 素材交换接口
 */
interface MediaSwapListener {
    fun onItemMoved(from: Int, to: Int)
    fun onMediaSwapFinished(isActiveUp: Boolean, position: Int = -1)
}
