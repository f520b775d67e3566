/*
 * Holds what every player shares, its event registry, an optional config and a bound view, and
 * turns each notify call into an event on that registry. Subclasses call the notify methods as
 * their player reports preparation, buffering, errors, progress and downloads; each method builds
 * the event object its registry expects and passes it to that registry's notifyListeners. release
 * clears the registry's listeners, and setTimeout edits the stored config and applies it.
 */
package com.tencent.player

import com.tencent.logger.Logger
import com.tencent.player.core.PlayerEventRegistry
import media.player.api.factory.PlayerConfig
import resource.ids.Player
import resource.ids.VideoView

/**
 * Base of the players: keeps the config and the bound view, and turns the notify calls of a
 * player into events of its [PlayerEventRegistry].
 */
abstract class AbsWSPlayer : Player {

    /**
     * One registry per player, created with it and exposed through getEventRegistry.
     */
    private val eventRegistry = PlayerEventRegistry()

    private var config: PlayerConfig? = null

    private var boundView: VideoView? = null

    override fun getEventRegistry(): PlayerEventRegistry = eventRegistry

    fun getPlayerConfig(): PlayerConfig? = config

    fun setPlayerConfig(playerConfig: PlayerConfig?) {
        config = playerConfig
    }

    fun getVideoView(): VideoView? = boundView

    fun setVideoView(view: VideoView?) {
        boundView = view
    }

    override fun setTimeout(timeoutMs: Long) {
        // With no config the timeout is ignored; otherwise it is narrowed to Int milliseconds, so
        // values above Int.MAX_VALUE do not fit, and the config is applied again.
        getPlayerConfig()?.let {
            it.bufferTimeoutMs = timeoutMs.toInt()
            applyConfig(it)
        }
    }

    /** Drops every listener; the subclass then releases its own player. */
    override fun release() {
        eventRegistry.clearAll()
    }

    fun notifyPreparedListeners() = eventRegistry.preparedRegistry.notifyListeners(this)

    fun notifyCompletion() = eventRegistry.completionRegistry.notifyListeners(this)

    fun notifyFirstFrame() = eventRegistry.firstFrameRenderStartRegistry.notifyListeners(this)

    fun notifySeekComplete() = eventRegistry.seekCompleteRegistry.notifyListeners(this)

    /**
     * Buffering start and end share one registry; the Boolean in BufferingInfo tells them apart.
     */
    fun notifyBufferingStart() =
        eventRegistry.bufferingRegistry.notifyListeners(PlayerEventRegistry.BufferingRegistry.BufferingInfo(this, true))

    fun notifyBufferingEnd() =
        eventRegistry.bufferingRegistry.notifyListeners(PlayerEventRegistry.BufferingRegistry.BufferingInfo(this, false))

    fun notifyError(what: Int, extra: Int) =
        eventRegistry.errorRegistry.notifyListeners(PlayerEventRegistry.ErrorRegistry.ErrMsg(this, what, extra))

    /**
     * Unlike most events here, StateInfo carries only the two states and no player reference.
     */
    fun notifyStateChange(preState: Int, curState: Int) =
        eventRegistry.stateChangeRegistry.notifyListeners(PlayerEventRegistry.StateChangeRegistry.StateInfo(preState, curState))

    fun notifyVideoSizeChanged(width: Int, height: Int) =
        eventRegistry.videoSizeChangeRegistry.notifyListeners(PlayerEventRegistry.VideoSizeChangeRegistry.Size(this, width, height))

    fun notifyProgress(curPositionUs: Long, durationUs: Long) =
        eventRegistry.playProgressRegistry.notifyListeners(PlayerEventRegistry.PlayProgressRegistry.ProgressInfo(curPositionUs, durationUs))

    /**
     * The server IP and download progress share one registry; the first argument tags an IP event
     * with 0 and a progress event with 1.
     */
    fun notifyCdnIp(serverIp: String?) =
        eventRegistry.downloadRegistry.notifyListeners(PlayerEventRegistry.DownloadRegistry.DownloadInfo(0, serverIp))

    /**
     * The speed is truncated to whole KB per second before it is passed on.
     */
    fun notifyDownloadProgress(speedKBps: Double, downloadSize: Long, totalSize: Long) =
        eventRegistry.downloadRegistry.notifyListeners(
            PlayerEventRegistry.DownloadRegistry.DownloadInfo(
                1, progressInfo = PlayerEventRegistry.DownloadRegistry.ProgressInfo(speedKBps.toInt(), downloadSize, totalSize)
            )
        )

    /** The listeners have no finished event; the last progress event already carries the full size. */
    fun notifyDownloadFinished() {
        Logger.info("WSTPPlayer", "download finished: ${getVideoInfo()?.url}")
    }
}
