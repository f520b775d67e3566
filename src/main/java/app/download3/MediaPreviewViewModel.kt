/*
 * Wraps one player for a media preview screen and republishes its events as LiveData for the UI.
 * initPlayer must run first: it releases any earlier player, creates a new one and registers the
 * listeners. loadMedia then resets the player, sets the data source and prepares it
 * asynchronously, after which the prepared listener records the duration and starts playback. On
 * completion, playback loops back to the start unless playState holds 6. Progress values use a
 * 0–1000 scale, converted against the player's duration by toProgress and progressToMs, and
 * onCleared releases the player and drops the reference.
 */
package app.download3

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.preview.model.PlayerErrorMsg as PlayerError
import app.util.TimeUtil2 as KeyFrameUtils
import com.tencent.logger.Logger
import com.tencent.player.core.WsPlayerFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.picker.data.TrackingTouchStatus
import com.tencent.videocut.picker.preview.PlayBufferState
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.io.IOException
import resource.ids.Player
import resource.ids.VideoInfo2

class MediaPreviewViewModel : ViewModel() {

    val progress = MutableLiveData<Int>()
    val videoDuration = MutableLiveData<Long>()
    val position = MutableLiveData<Long>()
    val seekProgress = MutableLiveData<Int>()
    val playState = MutableLiveData<Int>()
    val ready = MutableLiveData<Boolean>()
    val completed = MutableLiveData<Boolean>()
    val playerError = MutableLiveData<PlayerError>()
    val bufferState = MutableLiveData<PlayBufferState>()
    val curShownPosition = MutableLiveData<Int>()

    var videoPlayer: Player? = null
        private set

    /**
     * True only while the status set through setTrackingStatus is StartTrackingTouch.
     */
    val isTracking: Boolean
        get() = trackingStatus == TrackingTouchStatus.StartTrackingTouch

    private var trackingStatus: TrackingTouchStatus = TrackingTouchStatus.StopTrackingTouch

    /**
     * Maps milliseconds onto a 0–1000 scale of the duration, e.g. 2500 ms of a 10000 ms video
     * gives 2500*1000/10000 = 250. With no player, or a zero duration, the divisor is 1, so the
     * result is ms*1000.
     */
    fun toProgress(ms: Long): Int {
        val max = videoPlayer?.duration ?: 1
        val adjustedMax = if (max == 0L) 1 else max
        return (ms * 1000 / adjustedMax).toInt()
    }

    /**
     * Inverse of toProgress, but the duration is integer-divided by 1000 first, e.g. duration
     * 10999 and progress 250 give 10*250 = 2500. With no player the duration 1 becomes 0, so the
     * result is 0.
     */
    fun progressToMs(progressValue: Int): Long {
        return (videoPlayer?.duration ?: 1) / 1000 * progressValue
    }

    fun formatTime(ms: Long): String {
        return KeyFrameUtils.formatDuration(ms, 0L)
    }

    /**
     * A null context leaves everything unchanged. The previous player is released before being
     * replaced, so only one instance is held.
     */
    fun initPlayer(context: Context?) {
        if (context == null) return
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        videoPlayer?.release()
        videoPlayer = WsPlayerFactory.createPlayer(context).apply {
            setTimeout(50000)
        }

        // 监听视频的onPrepared初始化完成，获取视频信息
        registerPlayerCallbacks()
    }

    fun registerPlayerCallbacks() {
        // With no current player nothing is registered, so this only takes effect after a player
        // exists; each call adds another set of listeners.
        val registry = videoPlayer?.eventRegistry ?: return
        registry.preparedRegistry.addListener(object : Player.OnPreparedListener {
            override fun onPrepared(mp: Player) {
                videoDuration.value = videoPlayer?.duration ?: 0
                //准备完成后立即开始播放
                videoPlayer?.start()
            }
        })
        registry.completionRegistry.addListener(object : Player.OnCompletionListener {
            override fun onCompletion(mp: Player) {
                // 播放状态为 6 时不做处理
                if (playState.value != 6)  {
                    videoPlayer?.also {
                        it.seekTo(0)
                        it.start()
                    }
                }
            }
        })

        registry.stateChangeRegistry.addListener(object : Player.OnStateChangeListener {
            override fun onStateChange(oldState: Int, newState: Int) {
                playState.value = newState
                Logger.d("MediaPreviewViewModel", "播放状态改变$newState")
            }
        })

        registry.playProgressRegistry.addListener(object : Player.OnPlayProgressListener {
            override fun onPlayProgress(
                position: Long,
                duration: Long,
            ) {
                // Uses postValue, so the update reaches observers on the main thread whichever
                // thread reports progress; the other listeners assign value directly.
                this@MediaPreviewViewModel.position.postValue(position)
            }
        })

        registry.firstFrameRenderStartRegistry.addListener(object : Player.OnFirstFrameRenderStartListener {
            override fun onFirstFrameRenderStart(mp: Player) {
                // completed is set when the first frame renders, not when playback ends.
                completed.value = true
            }
        })

        registry.errorRegistry.addListener(object : Player.OnErrorListener {
            override fun onError(mp: Player, extra: Int, errorCode: Int) {
                playerError.value = PlayerError(extra, errorCode)
            }
        })


        registry.bufferingRegistry.addListener(object : Player.OnBufferingListener {
            override fun onBufferingEnd(mp: Player) {
                Logger.i("MediaPreviewViewModel", "onBufferingEnd: IWsPlayer=$mp")
                bufferState.value = PlayBufferState.BufferingEnd
            }

            override fun onBufferingStart(mp: Player) {
                Logger.i("MediaPreviewViewModel", "onBufferingStart: IWsPlayer=$mp")
                bufferState.value = PlayBufferState.BufferingStart
            }
        })
    }


    fun loadMedia(mediaPath: String?, dataId: String, saveUrl: String = "") {
        // An empty or null path returns here, which also keeps the later mediaPath!! from failing.
        if (TextUtils.isEmpty(mediaPath)) {
            return
        }
        try {
            videoPlayer?.reset()
            if (saveUrl.isNotEmpty() && !File(saveUrl).exists()) {
                FileUtils.createFile(saveUrl)
            }

            // If no app context is available, no new data source is set, yet prepareAsync still
            // runs.
            Router.getAppContext()?.let { context ->
                videoPlayer?.setDataSource(
                    context,
                    VideoInfo2.Builder(mediaPath!!, dataId, saveUrl).build()
                )
            }
            videoPlayer?.prepareAsync()
        } catch (e: IOException) {
            Logger.e("MediaPreviewViewModel", "出错路径：$mediaPath 播放错误信息${e.message}")
        }
    }

    fun stopPlayer() {
        videoPlayer?.stop()
    }


    fun setTrackingStatus(status: TrackingTouchStatus) {
        trackingStatus = status
    }

    override fun onCleared() {
        super.onCleared()
        // Nulling the reference turns later safe calls on videoPlayer into no-ops.
        videoPlayer?.release()
        videoPlayer = null
    }

}
