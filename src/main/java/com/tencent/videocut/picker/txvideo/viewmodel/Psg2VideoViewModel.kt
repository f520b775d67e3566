/*
 * Downloads a demo video and plays it on a lazily built player that draws into a surface supplied
 * by the view. startDownloadDemoVideo relays the download service's status into downloadStatus and
 * keeps the saved path once the download completes. resetAndStart needs that path to load the
 * file, and the prepared listener then starts playback. When playback completes, the player
 * rewinds and pauses, and only two player state values are republished through playbackState.
 * releasePlayer frees both the player and the surface this view model owns.
 */
package com.tencent.videocut.picker.txvideo.viewmodel

import android.graphics.SurfaceTexture
import android.text.TextUtils
import android.view.Surface
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.logger.Logger
import com.tencent.player.core.WsPlayerFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.utils.safeAddSource
import download.core.DownloadableRes
import app.config2.AppContextHolder
import app.media2.MaterialDownloadService as DownloadService
import resource.ids.VideoInfo2 as MediaSource
import resource.ids.Player
import java.io.IOException

class Psg2VideoViewModel : ViewModel() {

    /**
     * Built on first access, so any member that touches it, including isPlaying and releasePlayer,
     * creates the player with configurePlayer's listeners already attached.
     */
    val _player: Player by lazy {
        val player = WsPlayerFactory.createPlayer(AppContextHolder.appContext)
        configurePlayer(player)
        player
    }

    private val downloadStatusLiveData = MediatorLiveData<DownloadStatus>()

    val downloadStatus: MediatorLiveData<DownloadStatus>
        get() = downloadStatusLiveData

    /**
     * Stays empty until a download reports COMPLETE. An empty value makes resetAndStart return
     * early and lets cancelDownloadDemoVideo reach the service.
     */
    private var demoVideoSavePath: String = ""

    /**
     * Owned here: setPlayerVideoView releases the previous surface when replacing it, and
     * releasePlayer releases and clears it.
     */
    private var playerSurface: Surface? = null

    private val playbackStateLiveData = MutableLiveData<Int>()

    val playbackState: MutableLiveData<Int>
        get() = playbackStateLiveData

    /**
     * Lazy, so the same instance is passed to both downloadResource and cancel.
     */
    val downloadableRes by lazy {
        DownloadableRes(ResType.TYPE_MEDIA, "http://cdn.example/android/asset/psg_2_video_demo_v2.MP4")
    }

    companion object {
        private const val TAG = "Psg2VideoViewModel"
    }

    /**
     * Cancels only while no saved path is known, so a download that already completed is not
     * cancelled.
     */
    fun cancelDownloadDemoVideo() {
        if (demoVideoSavePath.isNullOrEmpty()) {
            Logger.info(TAG, "cancelDownloadDemoVideo DownloadableRes=$downloadableRes")
            Router.getService(DownloadService::class.java).cancel(downloadableRes)
        }
    }

    fun startDownloadDemoVideo() {
        Logger.info(TAG, "startDownloadDemoVideo DownloadableRes=$downloadableRes")
        val liveData = Router.getService(DownloadService::class.java).downloadResource(downloadableRes)
        Logger.debug(TAG, "downloadLiveData=$liveData")
        // Only STARTED, COMPLETE and FAILED change the published value, while DOWNLOADING progress
        // is only logged. COMPLETE and FAILED detach the source, so that LiveData's later updates
        // are ignored.
        downloadStatusLiveData.safeAddSource(liveData) {
            when (it.status) {
                DownloadStatus.DOWNLOADING -> {
                    Logger.debug("Psg2VideoViewModel", "download demo video progress=${it.progress}")
                }
                DownloadStatus.COMPLETE -> {
                    Logger.info("Psg2VideoViewModel", "download demo video complete savePath=${it.savePath}")
                    downloadStatusLiveData.removeSource(liveData)
                    // Stored before COMPLETE is published, so an observer reacting to COMPLETE can
                    // call resetAndStart and find the path.
                    demoVideoSavePath = it.savePath
                    downloadStatusLiveData.value = DownloadStatus.COMPLETE
                }
                DownloadStatus.FAILED -> {
                    Logger.error("Psg2VideoViewModel", "download demo video fail, errorCode=${it.error?.errorCode} errorMsg=${it.error?.errorMsg}")
                    downloadStatusLiveData.removeSource(liveData)
                    downloadStatusLiveData.value = DownloadStatus.FAILED
                }
                DownloadStatus.STARTED -> {
                    Logger.info("Psg2VideoViewModel", "download demo video start")
                    downloadStatusLiveData.value = DownloadStatus.STARTED
                }
                else -> {
                    Logger.error("Psg2VideoViewModel", "download demo video fail unknown state=${it.status}")
                }
            }
        }
    }
    fun pausePlayer() {
        if (_player.isPlaying()) {
            _player.pause()
        }
    }

    fun startPlayer() {
        if (!_player.isPlaying()) {
            _player.start()
        }
    }

    /**
     * Pause and stop run only while playing, but release runs either way. The surface is then
     * released and nulled, so a later setPlayerVideoView does not release it a second time.
     */
    fun releasePlayer() {
        if (_player.isPlaying()) {
            _player.pause()
            _player.stop()
        }
        _player.release()
        playerSurface?.release()
        playerSurface = null
    }

    val isPlaying: Boolean
        get() {
            return _player.isPlaying()
        }

    /**
     * Reset comes first so the player accepts a new data source. The same path is given as both
     * builder arguments. prepareAsync returns at once, and playback begins when the prepared
     * listener calls start.
     */
    fun resetAndStart() {
        if (TextUtils.isEmpty(demoVideoSavePath)) {
            Logger.error(TAG, "resetAndStart error demoVideoSavePath is empty!")
            return
        }
        try {
            _player.reset()
            Router.getAppContext()?.let {
                _player.setDataSource(it, MediaSource.Builder(demoVideoSavePath, demoVideoSavePath).build())
            }
            _player.prepareAsync()
        } catch (e: IOException) {
            Logger.error(TAG, "出错路径：$demoVideoSavePath 播放错误信息${e.message}")
        }
    }

    fun setPlayerVideoView(surface: SurfaceTexture?) {
        if (surface == null) {
            Logger.error(TAG, "setPlayerVideoView playerVideoView is null")
            return
        }
        // 添加视频显示画面
        val newSurface = Surface(surface)
        // The new surface is attached before the old one is released, so the player is not left
        // holding a released surface.
        this._player.setSurface(newSurface)
        playerSurface?.release()
        playerSurface = newSurface
    }

    private fun configurePlayer(player: Player) {
        // With looping off, the end of the video reaches the completion listener below instead of
        // restarting.
        player.setLoopback(false)

        val playerEventRegistry = player.eventRegistry
        playerEventRegistry.preparedRegistry.addListener(object : Player.OnPreparedListener {
            override fun onPrepared(mp: Player) {
                player.start()
            }
        })
        // Rewind and hold on the first frame once playback completes
        playerEventRegistry.completionRegistry.addListener(object : Player.OnCompletionListener {
            override fun onCompletion(mp: Player) {
                player.seekTo(0L)
                player.pause()
            }
        })
        playerEventRegistry.stateChangeRegistry.addListener(object : Player.OnStateChangeListener {
            // Repeated reports of the same state are dropped, and of the rest only values 5 and 6
            // are published. Assigning value uses setValue, which LiveData requires on the main
            // thread.
            override fun onStateChange(preState: Int, curState: Int) {
                Logger.debug(TAG, "player onStateChange preState=$preState curState=$curState")
                if (curState == preState) return
                if (curState == 5 || curState == 6) {
                    this@Psg2VideoViewModel.playbackStateLiveData.value = curState
                }
            }
        })
    }


}
