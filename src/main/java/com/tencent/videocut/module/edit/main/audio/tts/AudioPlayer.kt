/*
 * Plays one audio file at a time through a player that is built lazily on first use. play resets
 * the player, loads the new path and prepares it asynchronously. The prepared listener registered
 * in configure then starts playback because play has set isPrepared. State changes from the player
 * go to whichever listener was last passed to setStateListener.
 */
package com.tencent.videocut.module.edit.main.audio.tts

import android.content.Context
import resource.ids.Player
import resource.ids.VideoInfo2
import media.player.api.factory.PlayerConfig
import app.config2.AppContextHolder
import com.tencent.player.core.WsPlayerFactory

class AudioPlayer(private val context: Context) {

    private var stateListener: Player.OnStateChangeListener? = null
    /**
     * Created on first use, so the first call to stop, release or play builds and configures the
     * player.
     */
    private val musicPlayer: Player by lazy {
        // configure runs inside also, before the lazy value is returned, so every event listener
        // is attached before any caller can touch the player.
        WsPlayerFactory.createPlayer(AppContextHolder.getAppContext(), PlayerConfig.create(4)).also {
            it.setTimeout(20 * 1000L)
            configure(it)
        }
    }

    // Start playback as soon as the player reports it is prepared
    private var isPrepared = false

    fun stop() {
        musicPlayer.stop()
    }

    fun release() {
        // The player is paused and stopped only if it is playing; release runs in both cases.
        if (musicPlayer.isPlaying() == true) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        musicPlayer.release()
    }

    fun play(audioPath: String){
        if (musicPlayer.isPlaying()) {
            musicPlayer.pause()
            musicPlayer.stop()
        }
        // reset runs on every call, whether or not audio was playing, so the new data source
        // replaces any earlier one.
        musicPlayer.reset()
        musicPlayer.setDataSource(context, VideoInfo2.Builder(audioPath, "").build())
        musicPlayer.prepareAsync()
        // The flag is set here and never cleared, so after the first play every later prepared
        // event starts playback.
        isPrepared = true
    }

    private fun configure(player: Player) {
        player.setLoopback(false)
        val eventRegistry = player.eventRegistry
        eventRegistry.preparedRegistry.addListener(object : Player.OnPreparedListener {
            override fun onPrepared(mp: Player) {
                if (isPrepared == true) {
                    mp.start()
                }
            }
        })
        eventRegistry.completionRegistry.addListener(object : Player.OnCompletionListener {
            override fun onCompletion(mp: Player) {
            }
        })
        eventRegistry.errorRegistry.addListener(object : Player.OnErrorListener {
            override fun onError(mp: Player, what: Int, extra: Int) {
            }
        })
        // Forwards each state change; changes are dropped while no listener has been set.
        eventRegistry.stateChangeRegistry.addListener(object : Player.OnStateChangeListener {
            override fun onStateChange(state: Int, extra: Int) {
                stateListener?.onStateChange(state, extra)
            }
        })
    }

    fun setStateListener(listener: Player.OnStateChangeListener) {
        stateListener = listener
    }

    companion object
}
