/*
 * Callbacks from the player for seek results, progress and play state, where onPlayingChanged is
 * optional.
 */
package app.cut.player

interface PlayerProgressListener {
    // 跳转完成后的播放位置
    fun onPositionReady(position: Long)

    // 播放进度变化
    fun onProgressChanged(currentTime: Long)

    // 播放状态变化（播放/暂停）
    fun onPlayingChanged(isPlaying: Boolean) {}
}
