/*
 * Drives one lazily created player for a video preview and turns its callbacks into LiveData for
 * readiness, the playing flag, playback progress and a loading state. setupPlayer binds the view,
 * calls reset, picks a source (URL first, then local path, then a vid resolved in a coroutine) and
 * prepares it asynchronously. onPrepared then sets ready and starts playback. Until then, start,
 * pause and seek calls do nothing. Progress uses a 0..100000 scale that computeProgress and
 * toPositionMs share.
 */
package com.tencent.videocut.base.preview

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.GlobalContext
import app.shared.videocut.modules.preview.VideoSourceParams as PlayerItem
import app.video.base.utils.MediaFormatUtils
import resource.ids.VideoInfo2 as MediaSource
import resource.ids.Player
import resource.ids.VideoView as PlayerVideoView
import com.tencent.player.core.WsPlayerFactory
import com.tencent.videocut.resource.utils.TVKHelper
import kotlinx.coroutines.launch

class VideoPreviewViewModel : ViewModel() {
    val ready = MutableLiveData(false)

    private var lastStartTime = 0L

    val playing = MutableLiveData(false)
    val progress = MutableLiveData<Triple<Int, Long, Long>>() //进度，当前时间,总时长
    /**
     * While true, onPlayProgress drops its updates, so the progress LiveData does not jump back
     * during a seek; callers set and clear it.
     */
    var seeking = false
    /**
     * Fields are mutable, and data-class equality on progress and status is what setLoadingState
     * uses to tell a real change from a repeat.
     */
    data class VideoLoading(var progress: Int, var status: Int) {
        fun isStopped(): Boolean = status == STATUS_STOPPED

        companion object {
            const val STATUS_LOADING = 0
            const val STATUS_READY = 1
            const val STATUS_STALLED = 2
            const val STATUS_STOPPED = 4
        }
    }

    /**
     * Status -1 means no state yet. This single instance is mutated in place and posted again, so
     * observers always receive the same object.
     */
    private val loadingState = VideoLoading(0, -1)
    val loadingStateLive = MutableLiveData<VideoLoading>()

    /**
     * Listeners are attached once, when the player is first created; any member touching player,
     * releasePlayer included, triggers that creation.
     */
    private val player: Player by lazy {
        WsPlayerFactory.createPlayer(GlobalContext.get()).apply {
            this.setTimeout(10_000L)
            registerListeners(this)
        }
    }

    fun isPlaying() = player.isPlaying

    fun isReady() = ready.value == true

    fun pauseIfReady() {
        if (!isReady()) return
        if (player.isPlaying) player.pause()
    }

    fun releasePlayer() {
        if (player.isPlaying) {
            player.pause()
            player.stop()
        }
        player.release()
    }

    /**
     * Setting status back to -1 makes the next download progress report count as LOADING, as
     * updateProgress shows.
     */
    fun reset() {
        loadingStateLive.value = loadingState.also {
            it.progress = 0
            it.status = -1
        }
        ready.value = false
        player.setLoopback(true)
    }

    fun seekToCurrent() {
        if (!isReady()) return
        player.seekTo(player.currentPosition, true)
    }

    fun startIfReady() {
        if (!isReady()) return
        player.start()
    }

    private fun updateProgress(progress: Long, duration: Long) {
        // A status of -1 means nothing has happened yet, so the first download report is treated
        // as the start of loading.
        val status = if (loadingState.status == -1) VideoLoading.STATUS_LOADING else loadingState.status
        val progressPercent = computeProgress(progress, duration)

        setLoadingState(VideoLoading(progress = progressPercent, status = status))
    }

    // Progress is scaled to the range 0..100000
    private fun computeProgress(progress: Long, duration: Long): Int {
        // Example: 2500 of 10000 gives 0.25 * 100000 = 25000; a zero duration yields 0 rather than
        // dividing by zero.
        return if (duration == 0L) 0 else (progress.toFloat() / duration * 100_000).toInt()
    }

    private fun registerListeners(player: Player) {
        val registry = player.eventRegistry
        registry.preparedRegistry.addListener(object : Player.OnPreparedListener {
            override fun onPrepared(mp: Player) {
                ready.value = true
                mp.start()

                setLoadingState(loadingState.copy(status = VideoLoading.STATUS_READY))
            }
        })
        registry.stateChangeRegistry.addListener(object : Player.OnStateChangeListener {
            override fun onStateChange(old: Int, new: Int) {
                if (new == old) return
                // New state 5 is taken as playing; the value is written only when it differs,
                // which avoids redundant LiveData posts.
                if (playing.value != (new == 5)) playing.value = new == 5
                if (new == 10) {
                    setLoadingState(loadingState.copy(status = VideoLoading.STATUS_STOPPED))
                }
            }
        })
        registry.downloadRegistry.addListener(object : Player.OnDownloadListener {
            override fun onDownloadProgress(type: Int, progress: Long, total: Long) {
                updateProgress(progress, total)
            }

            override fun onRequestMoreData() {
                setLoadingState(loadingState.copy(status = VideoLoading.STATUS_READY))
            }

            override fun onServerIp(msg: String?) {

            }
        })
        registry.playProgressRegistry.addListener(object : Player.OnPlayProgressListener {
            override fun onPlayProgress(progress: Long, duration: Long) {
                // Skipping while seeking also leaves the loading status untouched until the seek
                // ends.
                if (seeking) return
                setLoadingState(loadingState.copy(status = VideoLoading.STATUS_READY))
                this@VideoPreviewViewModel.progress.value = Triple(computeProgress(progress, duration), progress, duration)
            }
        })
        registry.bufferingRegistry.addListener(object : Player.OnBufferingListener {
            override fun onBufferingEnd(mp: Player) {
                setLoadingState(loadingState.copy(status = VideoLoading.STATUS_READY))
            }

            override fun onBufferingStart(mp: Player) {
                setLoadingState(loadingState.copy(status = VideoLoading.STATUS_LOADING))
            }
        })
    }

    fun setupPlayer(context: Context, playItem: PlayerItem, playerView: PlayerVideoView) {
        player.bindVideoView(playerView)
        reset()

        setPlayerSource(context, playItem)
    }

    private fun setPlayerSource(context: Context, playItem: PlayerItem) {
        // A player that is already playing keeps its current source.
        if (player.isPlaying) return
        // Empty strings are skipped, so the fallback order is URL, then local path, then vid.
        playItem.url().takeIf { it.isNotEmpty() }?.let { url ->
            MediaSource.Builder(url, MediaFormatUtils.formatOfUrl(url)).build()
        }.let {
            if (it != null) it else {
                val url = playItem.path().takeIf { it.isNotEmpty() }
                url?.let {
                    MediaSource.Builder(url, MediaFormatUtils.formatOfPath(url)).build()
                }
            }
        }.let {
            if (it != null) preparePlayer(context, it) else {
                playItem.vid().takeIf { it.isNotEmpty() }?.let { vid ->
                    viewModelScope.launch {
                        TVKHelper.init(context)
                        val info = TVKHelper.getVideoInfo(vid)
                        val url = TVKHelper.resolvePlayUrl(vid, info.url)
                        val mediaSource = MediaSource.Builder(url, MediaFormatUtils.formatOfUrl(url)).build()
                        preparePlayer(context, mediaSource)
                    }
                }
            }
        }
    }

    private fun preparePlayer(context: Context, mediaSource: MediaSource) {
        player.setDataSource(context, mediaSource)
        player.prepareAsync()
    }

    /**
     * Copies of loadingState keep its progress, so an unchanged status compares equal and lands in
     * the else branch.
     */
    private fun setLoadingState(state: VideoLoading) {
        if (state != loadingState) {
            // The start time is recorded only on entering LOADING, so repeated LOADING reports do
            // not restart the timer.
            if (state.status == VideoLoading.STATUS_LOADING && state.status != loadingState.status)
                lastStartTime = System.currentTimeMillis()
            loadingStateLive.value = loadingState.also {
                it.progress = state.progress
                it.status = state.status
            }
        } else {
            // Example: LOADING entered at t=0, then an identical report at t=10001 ms becomes
            // STALLED. The recursive call differs from the stored state, so it runs only one level
            // deep.
            if (loadingState.status == VideoLoading.STATUS_LOADING && (System.currentTimeMillis() - lastStartTime) > 10_000)
                setLoadingState(loadingState.copy(status = VideoLoading.STATUS_STALLED))
        }
    }

    /**
     * Inverse of computeProgress: 25000 with a duration of 8000 ms gives 0.25 * 8000 = 2000 ms.
     */
    fun toPositionMs(progress: Int): Long {
        val ratio = progress * 1.0f / 100_000
        return (ratio * player.duration).toLong()
    }

    fun seekTo(positionMs: Long) {
        if (!isReady()) return
        player.seekTo(positionMs, true)
    }
}
