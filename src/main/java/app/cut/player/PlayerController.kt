/*
 * Wraps a Player created with the system player, relays its callbacks to one
 * PlayerProgressListener and keeps playback inside an optional TimeRange. Construction registers
 * this object for prepared, progress, state-change and seek-complete events. Callers then set a
 * surface, pass a data source through load and call prepare, after which onPrepared seeks to the
 * range start. Each progress callback checks the position against the range and seeks back to the
 * start when it falls outside, so playback loops over the range. seekTo records the requested
 * position so that onSeekComplete reports that position instead of the player's.
 */
package app.cut.player

import android.content.Context
import android.view.Surface
import com.tencent.player.core.PlayerEventRegistry
import com.tencent.player.core.WsPlayerFactory
import com.tencent.videocut.template.TimeRange
import resource.ids.Player
import resource.ids.VideoInfo2 as VideoInfo

class PlayerController(context: Context) : PlayerControl, Player.OnPlayProgressListener,
    Player.OnStateChangeListener, Player.OnPreparedListener, Player.OnSeekCompleteListener {

    private val player: Player = WsPlayerFactory.createPlayer(context, useSystemPlayer = true)
    private var playTimeRange: TimeRange? = null
    private var stateListener: PlayerProgressListener? = null
    /**
     * Last position passed to seekTo; while null, onSeekComplete falls back to the player's
     * current position.
     */
    private var lastPlayProgress: Long? = null

    override fun setListener(listener: PlayerProgressListener?) {
        stateListener = listener
    }

    init {
        player.setTimeout(5000)
        val registry = getEventRegistry()
        registry.preparedRegistry.addListener(this)
        registry.playProgressRegistry.addListener(this)
        registry.stateChangeRegistry.addListener(this)
        registry.seekCompleteRegistry.addListener(this)
    }

    fun setSurface(surface: Surface) {
        player.setSurface(surface)
    }

    fun prepare() {
        player.prepareAsync()
    }

    override fun setTimeRange(timeRange: TimeRange) {
        playTimeRange = timeRange
    }

    fun load(context: Context, videoInfo: VideoInfo) {
        player.setDataSource(context, videoInfo)
    }

    // 播放进度监听
    override fun onPlayProgress(position: Long, duration: Long) {
        stateListener?.onProgressChanged(position)
        playTimeRange?.let {
            // 超出裁剪区间时跳回起点
            if (position > it.duration + it.start || position < it.start) {
                seekTo(it.start)
            }
        }
    }

    // 播放器准备就绪
    override fun onPrepared(mp: Player) {
        // 播放前跳到片段的裁剪起始时间点
        playTimeRange?.let {
            seekTo(it.start)
        }
    }

    // seek完成
    override fun onSeekComplete(mp: Player) {
        stateListener?.onPositionReady(lastPlayProgress ?: mp.getCurrentPosition())
    }

    // 播放状态变化
    override fun onStateChange(oldState: Int, newState: Int) {
        val stateListener = stateListener ?: return
        if (oldState == newState) {
            return
        }
        // Only new state 5 is reported as playing; any other new state is reported as not playing.
        val isPlaying = newState == 5
        stateListener.onPlayingChanged(isPlaying)
    }

    // 播放
    override fun start() {
        player.start()
    }

    // 暂停
    override fun pause() {
        if (player.isPlaying()) {
            player.pause()
        }
    }

    // 切换播放状态
    override fun togglePlayback() {
        if (player.isPlaying()) {
            player.pause()
        } else {
            start()
        }
    }

    // seek到指定时间点
    override fun seekTo(position: Long, seekFrame: Boolean) {
        lastPlayProgress = position
        player.seekTo(position, seekFrame)
    }

    // 释放播放器资源
    fun release() {
        player.release()
    }

    // 停止播放
    fun stop() {
        player.stop()
    }

    // 获得事件注册器
    fun getEventRegistry(): PlayerEventRegistry {
        return player.getEventRegistry()
    }

    // 获取时间范围
    override fun getTimeRange(): TimeRange? {
        return playTimeRange
    }
}
