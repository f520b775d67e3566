package app.edit.scene.mapping

/**
 * 顶栏折叠进度回调。
 *
 * @param progress 0f = 完全展开，1f = 完全折叠
 */
fun interface OffsetCallback {
    /**
     * Called only when the offset differs from the previous one.
     */
    fun onProgress(progress: Float)
}
