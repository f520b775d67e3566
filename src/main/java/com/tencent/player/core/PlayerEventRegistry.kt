/*
 * Groups one listener registry per player event, each an ObservableListeners subclass built with
 * an Informer that unpacks an event payload and calls the matching method on a Player listener
 * interface. A payload is either the Player itself or a small data class that bundles event
 * values, such as a video size, error codes or download data. Every registry is created lazily on
 * first read, and clearAll empties all of them. Each informer ignores a null payload, so no
 * listener method runs for it.
 */
package com.tencent.player.core

import resource.ids.Player
import g.i.y.listener.ObservableListeners

class PlayerEventRegistry {

    /**
     * Each registry is built only when first read, and the default lazy delegate is synchronized,
     * so concurrent first reads share one instance.
     */
    val preparedRegistry by lazy {
        PreparedRegistry()
    }

    val firstFrameRenderStartRegistry by lazy {
        FirstFrameRenderStartRegistry()
    }

    val completionRegistry by lazy {
        CompletionRegistry()
    }

    val bufferingRegistry by lazy {
        BufferingRegistry()
    }

    val seekCompleteRegistry by lazy {
        SeekCompleteRegistry()
    }

    val videoSizeChangeRegistry by lazy {
        VideoSizeChangeRegistry()
    }

    val errorRegistry by lazy {
        ErrorRegistry()
    }

    val stateChangeRegistry by lazy {
        StateChangeRegistry()
    }

    val downloadRegistry by lazy {
        DownloadRegistry()
    }

    val playProgressRegistry by lazy {
        PlayProgressRegistry()
    }

    /**
     * This reads every lazy property, so any registry not yet used is created here just to be
     * emptied; the calls run in declaration order.
     */
    fun clearAll() {

        preparedRegistry.clearListeners()

        firstFrameRenderStartRegistry.clearListeners()

        completionRegistry.clearListeners()

        bufferingRegistry.clearListeners()

        seekCompleteRegistry.clearListeners()

        videoSizeChangeRegistry.clearListeners()

        errorRegistry.clearListeners()

        stateChangeRegistry.clearListeners()

        downloadRegistry.clearListeners()

        playProgressRegistry.clearListeners()

    }

    /**
     * The payload is the Player itself, handed straight to onPrepared; the same pattern repeats
     * for completion, first frame and seek complete.
     */
    class PreparedRegistry :
        ObservableListeners<Player.OnPreparedListener, Player>(object : ObservableListeners.Informer<Player.OnPreparedListener, Player> {
            override fun inform(listener: Player.OnPreparedListener, params: Player?) {
                params?.run {
                    listener.onPrepared(this)
                }
            }
        })

    class CompletionRegistry :
        ObservableListeners<Player.OnCompletionListener, Player>(object : ObservableListeners.Informer<Player.OnCompletionListener, Player> {
            override fun inform(listener: Player.OnCompletionListener, params: Player?) {
                params?.run {
                    listener.onCompletion(this)
                }
            }
        })

    class FirstFrameRenderStartRegistry :
        ObservableListeners<Player.OnFirstFrameRenderStartListener, Player>(object : ObservableListeners.Informer<Player.OnFirstFrameRenderStartListener, Player> {
            override fun inform(listener: Player.OnFirstFrameRenderStartListener, params: Player?) {
                params?.run {
                    listener.onFirstFrameRenderStart(this)
                }
            }
        })

    class BufferingRegistry :
        ObservableListeners<Player.OnBufferingListener, BufferingRegistry.BufferingInfo>(
            object : ObservableListeners.Informer<Player.OnBufferingListener, BufferingInfo> {
                // The startOrEnd flag picks the callback: BufferingInfo(p, true) reaches
                // onBufferingStart(p), and BufferingInfo(p, false) reaches onBufferingEnd(p).
                override fun inform(listener: Player.OnBufferingListener, params: BufferingInfo?) {
                    if (params != null) {
                        if (params.startOrEnd) {
                            listener.onBufferingStart(params.player)
                        } else {
                            listener.onBufferingEnd(params.player)
                        }
                    }
                }
            }
        ) {
        data class BufferingInfo(val player: Player, val startOrEnd: Boolean)
    }

    class SeekCompleteRegistry :
        ObservableListeners<Player.OnSeekCompleteListener, Player>(object : ObservableListeners.Informer<Player.OnSeekCompleteListener, Player> {
            override fun inform(listener: Player.OnSeekCompleteListener, params: Player?) {
                params?.run {
                    listener.onSeekComplete(this)
                }
            }
        })

    class VideoSizeChangeRegistry :
        ObservableListeners<Player.OnVideoSizeChangedListener, VideoSizeChangeRegistry.Size>(object : ObservableListeners.Informer<Player.OnVideoSizeChangedListener, Size> {
            // The Size fields are spread into three arguments, so Size(p, 1920, 1080) becomes
            // onVideoSizeChanged(p, 1920, 1080).
            override fun inform(listener: Player.OnVideoSizeChangedListener, params: Size?) {
                params?.run {
                    listener.onVideoSizeChanged(this.player, this.width, this.height)
                }
            }
        }) {
        data class Size(val player: Player, val width: Int, val height: Int)
    }

    class ErrorRegistry :
        ObservableListeners<Player.OnErrorListener, ErrorRegistry.ErrMsg>(object : ObservableListeners.Informer<Player.OnErrorListener, ErrMsg> {
            /**
             * The what and extra values pass through unchanged; this registry does not interpret
             * the codes.
             */
            override fun inform(listener: Player.OnErrorListener, params: ErrMsg?) {
                params?.run {
                    listener.onError(this.player, this.what, this.extra)
                }
            }
        }) {
        data class ErrMsg(val player: Player, val what: Int, val extra: Int)
    }

    class StateChangeRegistry :
        ObservableListeners<Player.OnStateChangeListener, StateChangeRegistry.StateInfo>(object :
            ObservableListeners.Informer<Player.OnStateChangeListener, StateInfo> {
            /**
             * Only the two state integers reach the listener, previous state first; StateInfo
             * carries no Player.
             */
            override fun inform(listener: Player.OnStateChangeListener, params: StateInfo?) {
                params?.run {
                    listener.onStateChange(this.preState, this.curState)
                }
            }
        }) {
        data class StateInfo(val preState: Int, val curState: Int)
    }

    class DownloadRegistry :
        ObservableListeners<
                Player.OnDownloadListener,
                DownloadRegistry.DownloadInfo
                >(object :
            ObservableListeners.Informer<Player.OnDownloadListener, DownloadInfo> {
            override fun inform(listener: Player.OnDownloadListener, params: DownloadInfo?) {
                params?.run {
                    // func: 0 = server ip, 1 = download progress, 2 = request for more data
                    when (this.func) {

                        0 -> {
                            // serverIp is nullable and passed as it is, so DownloadInfo(0), which
                            // keeps the default, calls onServerIp with null.
                            listener.onServerIp(this.serverIp)
                        }

                        1 -> {
                            // With func 1 but a null progressInfo, no progress is reported.
                            this.progressInfo?.run {
                                listener.onDownloadProgress(this.speed, this.downloadSize, this.totalSize)
                            }
                        }

                        2 -> {
                            listener.onRequestMoreData()
                        }

                    }
                }
            }
        }) {
        companion object

        // Only the field that matches func needs a value; the others default to null.
        data class DownloadInfo(
            val func: Int,
            val serverIp: String? = null,
            val progressInfo: ProgressInfo? = null
        )

        // speed is an Int while both sizes are Longs, so byte counts beyond the Int range still
        // fit.
        data class ProgressInfo(val speed: Int, val downloadSize: Long, val totalSize: Long)
    }

    /**
     * Unlike every other registry here, this one passes an extra true to the ObservableListeners
     * constructor.
     */
    class PlayProgressRegistry : ObservableListeners<
            Player.OnPlayProgressListener,
            PlayProgressRegistry.ProgressInfo>(object : ObservableListeners.Informer<Player.OnPlayProgressListener, ProgressInfo> {
        override fun inform(listener: Player.OnPlayProgressListener, params: ProgressInfo?) {
            params?.run {
                listener.onPlayProgress(this.curPositionUs, this.durationUs)
            }
        }
    }, true
    ) {
        // Both values are Longs and go to onPlayProgress unchanged, current position first, then
        // duration.
        data class ProgressInfo(val curPositionUs: Long, val durationUs: Long)
    }
}
