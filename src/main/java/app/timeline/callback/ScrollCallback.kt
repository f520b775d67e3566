package app.timeline.callback

/**
 * 滑动监听
 */
interface ScrollCallback {
    /**
     * 滑动开始
     */
    fun onStart()

    /**
     * 滑动
     */
    fun onScroll(distance: Float)

    /**
     * fling操作中的速度回调
     */
    fun onFling(velocity: Float)
}
