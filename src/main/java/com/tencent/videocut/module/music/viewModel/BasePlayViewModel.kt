/*
 * Shares one lazily created music player and one mutable PlayConfig across every music screen's
 * view model. Callers choose a PlayItem through playOrToggle, playIfCurrent or loadItem.
 * startPlayback resets the player, sets a data source and prepares it asynchronously, and the
 * prepared listener starts playback only while shouldAutoPlay is set. Progress and state callbacks
 * write into playState and post it to playStateLiveData, but only after isReady has been set by
 * startPlayback.
 */
package com.tencent.videocut.module.music.viewModel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.config2.AppContextHolder
import app.music.playitem.PlayConfig
import app.music.playitem.PlayItem
import resource.ids.Player
import resource.ids.VideoInfo2
import media.player.api.factory.PlayerConfig
import com.tencent.player.core.WsPlayerFactory

open class BasePlayViewModel : ViewModel() {
    /**
     * Read by the prepared listener, so it must be set before prepareAsync and cleared by pause or
     * load to stop a pending prepare from starting playback.
     */
    private var shouldAutoPlay = false
    var wasPlaying = false
        private set

    /**
     * Created on first access; attachPlayer runs once inside apply, so all listeners are
     * registered exactly once per player instance.
     */
    val musicPlayer by lazy {
        WsPlayerFactory.createPlayer(AppContextHolder.appContext, PlayerConfig.create(getPlayerType())).apply {
            setTimeout(20_000L)
            attachPlayer(this)
        }
    }

    val playStateLiveData = MutableLiveData<PlayConfig>()
    /**
     * A single instance mutated in place and posted each time, so every LiveData emission is the
     * same object reference.
     */
    val playState = PlayConfig()

    // Player type handed to the player config; subclasses may override it
    open fun getPlayerType(): Int = 4

    private fun attachPlayer(player: Player) {
        // Loopback is off, so finishing a track fires the completion listener instead of
        // replaying.
        player.setLoopback(false)
        val eventRegistry = player.eventRegistry
        eventRegistry.run {
            preparedRegistry.addListener(object : Player.OnPreparedListener {
                override fun onPrepared(mp: Player) {
                    if (shouldAutoPlay) {
                        mp.start()
                    }
                }
            })
            completionRegistry.addListener(object : Player.OnCompletionListener {
                override fun onCompletion(mp: Player) {
                    // On completion, seekTo rewinds to the start, pauses, and publishes playTimeUs
                    // 0.
                    seekTo(0L)
                }
            })

            playProgressRegistry.addListener(object : Player.OnPlayProgressListener {
                override fun onPlayProgress(playTimeUs: Long, durationUs: Long) {
                    // Ignored while isReady is false, so an item chosen only through loadItem
                    // never shows progress from the previous source.
                    if (playState.isReady) {
                        playState.apply {
                            this.playTimeUs = playTimeUs
                            this.durationUs = durationUs
                        }.also {
                            playStateLiveData.value = it
                        }
                    }
                }
            })

            stateChangeRegistry.addListener(object : Player.OnStateChangeListener {
                override fun onStateChange(oldState: Int, newState: Int) {
                    if (playState.isReady) {
                        playState.apply {
                            // State 5 is the playing state
                            isPlaying = newState == 5
                        }.also {
                            playStateLiveData.value = it
                        }
                    }
                }
            })
            errorRegistry.addListener(PlaybackErrorListener())
        }
    }

    class PlaybackErrorListener : Player.OnErrorListener {
        override fun onError(mp: Player, what: Int, extra: Int) {
        }
    }

    /**
     * Does nothing unless the item is the current selection, e.g. resId "b" while "a" is selected
     * leaves the player untouched.
     */
    fun playIfCurrent(playItem: PlayItem, context: Context) {
        if (playState.selectResId == playItem.resId) {
            playOrToggle(playItem, context)
        }
    }

    fun startPlayback(item: PlayItem, context: Context) {
        // A playing player is paused and stopped before reset.
        if (musicPlayer.isPlaying) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        musicPlayer.reset()
        shouldAutoPlay = true

        val videoInfo = VideoInfo2.Builder(item.savePath, item.resId).build()
        musicPlayer.setDataSource(context, videoInfo)
        musicPlayer.prepareAsync()

        val newPlayConfig = playState.apply {
            playTimeUs = 0
            isPlaying = false
            selectResId = item.resId
            isReady = true
        }
        playStateLiveData.value = newPlayConfig
    }

    /**
     * Same item already prepared: pause if playing, otherwise resume. A different item, or the
     * same item after loadItem (isReady false), goes through a full startPlayback.
     */
    fun playOrToggle(playItem: PlayItem, context: Context) {
        if (playState.selectResId == playItem.resId && playState.isReady) {
            if (musicPlayer.isPlaying) {
                musicPlayer.pause()
            } else {
                shouldAutoPlay = true
                musicPlayer.start()
            }
        } else {
            startPlayback(playItem, context)
        }
    }

    /**
     * Selects the item without preparing it; isReady = false makes the next playOrToggle call go
     * through startPlayback.
     */
    fun loadItem(playItem: PlayItem) {
        shouldAutoPlay = false
        if (musicPlayer.isPlaying) {
            musicPlayer.pause()
            musicPlayer.stop()
        }

        val newPlayConfig = playState.apply {
            playTimeUs = 0
            isPlaying = false
            selectResId = playItem.resId
            isReady = false
        }
        playStateLiveData.value = newPlayConfig
    }

    fun seekTo(ms: Long) {
        musicPlayer.seekTo(ms)
        musicPlayer.pause()
        val newPlayConfig = playState.apply {
            playTimeUs = ms
        }
        playStateLiveData.value = newPlayConfig
    }

    fun isCurrentMusic(musicId: String): Boolean {
        // False when the player has no data source yet, since a null id never equals a String.
        return musicPlayer.videoInfo?.id == musicId
    }

    fun pausePlayback() {
        if (this.musicPlayer.isPlaying) {
            this.musicPlayer.pause()
        }
        shouldAutoPlay = false
    }

    fun rememberPlaybackState() {
        // Captured before leaving a screen so the caller can later decide whether to call
        // resumePlayback.
        wasPlaying = this.musicPlayer.isPlaying
    }

    fun releasePlayer() {
        if (this.musicPlayer.isPlaying) {
            this.musicPlayer.pause()
            this.musicPlayer.stop()
        }
        this.musicPlayer.release()
    }

    fun resumePlayback() {
        // Starts without any state check and re-enables auto start for the next prepare.
        this.musicPlayer.start()
        shouldAutoPlay = true
    }
}
