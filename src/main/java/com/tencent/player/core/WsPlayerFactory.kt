/*
 * Chooses and builds the player, preload proxy and video view implementations behind shared
 * interfaces, and builds the path of the on-disk video cache folder. Player creation looks up the
 * creator for defaultPlayerType in a lazily built map, and a system-player switch skips that map.
 * Preload and view creation branch on a type string, though each branch returns the same class.
 */
package com.tencent.player.core

import android.content.Context
import com.tencent.player.core.sys.WsSystemPlayer
import com.tencent.player.core.tp.WsTpPlayer
import com.tencent.player.core.tp.WsTpPreloadProxy
import com.tencent.player.core.tp.view.TpVideoView
import resource.ids.Player
import resource.ids.VideoView
import media.player.api.factory.PlayerConfig
import media.player.api.factory.PlayerCreator
import media.player.api.factory.PreloadPlayer
import java.io.File

object WsPlayerFactory {

    /**
     * Built on first use and holds one entry, so any defaultPlayerType other than "TP_PLAYER"
     * misses the lookup.
     */
    private val typeToPlayerMap by lazy {
        hashMapOf<String, PlayerCreator<Player>>(
            "TP_PLAYER" to WsTpPlayer.Factory(),
        )
    }

    /**
     * Shared process-wide and read on each createPlayer call, so changing it affects only players
     * created afterwards.
     */
    var defaultPlayerType: String = "TP_PLAYER"

    fun createPlayer(context: Context, playerConfig: PlayerConfig = PlayerConfig.create(), useSystemPlayer:Boolean = false): Player {
        // The system flag takes priority over defaultPlayerType, and the returned player is never
        // given playerConfig.
        if (useSystemPlayer) {
            return WsSystemPlayer()
        }

        // An unknown defaultPlayerType gives null from the map, and the elvis falls back to a new
        // factory, so a player is returned either way.
        return typeToPlayerMap[defaultPlayerType]?.create(context, playerConfig)
            ?: WsTpPlayer.Factory().create(context, playerConfig)
    }

    fun createPreloadPlayer(context: Context, playerType: String = "TP_PLAYER"): PreloadPlayer {
        // The SDK is initialised with the application context rather than the caller's context,
        // before the proxy is built.
        WsTpPlayer.initSdk(context.applicationContext)
        return when (playerType) {
            "TP_PLAYER" -> WsTpPreloadProxy()

            else -> WsTpPreloadProxy()
        }
    }

    fun getVideoCacheDir(context: Context): String {
        // Only builds the string (files directory, separator, "tvc_tpVideos"); the directory is
        // neither created nor checked here.
        return context.filesDir.absolutePath + File.separator + "tvc_tpVideos"
    }

    /**
     * 创建VideoView，传入context和VideoView类型
     */
    fun createVideoView(
        context: Context,
        playerType: String = "TP_PLAYER",
        isTextureView: Boolean = true,
    ): VideoView {
        // Both branches build TpVideoView, so playerType has no effect and only isTextureView is
        // passed through.
        return when (playerType) {
            "TP_PLAYER" -> TpVideoView(context, isTextureView)
            else -> TpVideoView(context, isTextureView)
        }
    }

}
