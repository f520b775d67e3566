/*
 * Shares one Player among fragments that implement SurfaceProvider, keeping a playback record per
 * fragment in refRecord and their use order in useStack, both keyed by fragment hashCode.
 * obtainPlayer saves the current top fragment's position and source, creates the player once and
 * puts the caller on top. attachSurface then gives the player that fragment's surface and reloads
 * any saved source, seeking back once it is prepared. releaseFragment releases the player when no
 * records remain, and otherwise re-attaches the new top fragment's surface. Player callbacks feed
 * duration, progress, size, aspect ratio and buffering state into the public fields.
 */
package com.tencent.videocut.picker.viewmodel

import android.content.Context
import android.util.SparseArray
import android.view.Surface
import androidx.fragment.app.Fragment
import com.tencent.logger.Logger
import com.tencent.player.core.WsPlayerFactory
import com.tencent.videocut.picker.preview.PlayBufferState
import com.tencent.videocut.picker.preview.PlayerSpeedRatio
import app.config2.GlobalContext
import common.modules.app.picker.ext.StackUtil
import common.modules.app.picker.model.VideoSize
import com.tencent.videocut.utils.thread.ThreadUtils
import resource.ids.VideoInfo2 as MediaSource
import common.modules.player.Player
import f.n.f0
import f.n.u
import java.lang.ref.WeakReference

class PlayerViewModel : f0() {

    /**
     * Saved state for one fragment: the position and source to restore when it gets the surface
     * back. videoInfo stays null until saveCurrentRecord fills it, and attachSurface clears it
     * again once the source is reloaded.
     */
    data class PlaybackRecord(
        val fragmentRef: WeakReference<Fragment>,
        var progress: Long = 0L,
        var videoInfo: MediaSource? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PlaybackRecord) return false

            // WeakReference does not override equals, so two records match only when they hold the
            // same reference object, not merely the same fragment.
            return fragmentRef == other.fragmentRef
                    && progress == other.progress
                    && videoInfo == other.videoInfo
        }

        override fun hashCode(): Int {
            var result = fragmentRef.hashCode()
            result = 31 * result + progress.hashCode()
            result = 31 * result + (videoInfo?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Record(fragmentRef=$fragmentRef, progress=$progress, videoInfo=$videoInfo)"
        }
    }

    interface SurfaceProvider {
        val surface: Surface?
    }

    private var player: Player? = null
    private val refRecord by lazy { SparseArray<PlaybackRecord>() }
    private val useStack by lazy { java.util.Stack<Int>() }


    val videoSize = u<VideoSize>()
    val bufferState = u<PlayBufferState>()
    val videoDuration = u<Long>()
    val playProgress = u<Long>()
    val speedRatio = u<PlayerSpeedRatio>(PlayerSpeedRatio.RATIO_1X)
    val aspectRatio = u<Float>()

    /**
     * Position to seek to after the next prepare. attachSurface sets it when it reloads a saved
     * source, and obtainPlayer and releaseFragment clear it so a stale value is not applied to
     * another source.
     */
    private var pendingRestoreProgress: Long? = null
    private val eventProcessor by lazy { RestoreProgressListener() }

    /**
     * 准备完成后恢复之前记录的播放进度
     */
    private inner class RestoreProgressListener : Player.OnPreparedListener {
        override fun onPrepared(mp: Player) {
            // Consumed once: it is cleared before seeking, so a later prepare of a different
            // source does not jump to the same position.
            pendingRestoreProgress?.let {
                Logger.info("PlayerViewModel", "restore pendingRestoreProgress = $it")
                pendingRestoreProgress = null
                player?.seek(it, true)
            }
        }
    }

    /**
     * Debounces buffering: a start reaches bufferState only after 500 ms, and an end posted within
     * that window cancels it, so brief stalls are never shown.
     */
    private inner class BufferStateRunnable(
        private var state: PlayBufferState = PlayBufferState.BufferingEnd
    ) : Runnable {
        override fun run() {
            bufferState.c(state)
        }

        fun setBufferState(
            state: PlayBufferState
        ) {
            postBufferState(state, 0)
        }

        fun postBufferState(
            state: PlayBufferState,
            delayMillis: Long = 500
        ) {
            this.state = state
            // Removing first keeps at most one pending post, so the latest state wins. For
            // example, a start at 0 ms followed by an end at 200 ms posts only the end, at 200 ms.
            ThreadUtils.removeCallbacks(this)
            ThreadUtils.postDelayed(this, delayMillis)
        }
    }

    private class PlayStateLogger : Player.OnStateChangeListener {
        override fun onStateChange(previousState: Int, state: Int) {
            Logger.debug("PlayerViewModel", "播放状态改变$state")
        }
    }


    /**
     * Called once from createPlayer right after the player field is stored, because every callback
     * reads that field rather than the instance passed to it.
     */
    private fun registerPlayerListeners() {
        player?.let { currentPlayer ->
            currentPlayer.eventRegistry()?.run {
                preparedListeners().register(object : Player.OnPreparedListener {
                    override fun onPrepared(mp: Player) {
                        videoDuration.b(player?.duration() ?: 0L)
                        player?.start()
                        updateAspectRatio()
                    }
                })
                completionListeners().register(object : Player.OnCompletionListener {
                    override fun onCompletion(mp: Player) {
                        val playCursor = 0L
                        // Seeking to 0 and starting again on completion makes playback loop.
                        player?.seekTo(playCursor)
                        player?.start()
                    }
                })
                stateChangeListeners().register(PlayStateLogger())
                progressListeners().register(object : Player.OnProgressListener {
                    override fun onProgress(progress: Long, totalDuration: Long) {
                        playProgress.c(progress)
                    }
                })
                videoSizeChangedListeners().register(object : Player.OnVideoSizeChangedListener {
                    override fun onVideoSizeChanged(mp: Player, width: Int, height: Int) {
                        videoSize.b(VideoSize(width, height))
                    }
                })

                // One runnable is shared by both buffering callbacks, so each new state cancels
                // the other's pending post.
                val stateRunnable = BufferStateRunnable()

                bufferingListeners().register(object : Player.OnBufferingListener {
                    override fun onBufferingEnd(mp: Player) {
                        Logger.info("PlayerViewModel", "onBufferingEnd: IWsPlayer=${mp}")
                        stateRunnable.setBufferState(PlayBufferState.BufferingEnd)
                    }

                    override fun onBufferingStart(mp: Player) {
                        Logger.info("PlayerViewModel", "onBufferingStart: IWsPlayer=${mp}")
                        stateRunnable.postBufferState(PlayBufferState.BufferingStart)
                    }
                })
            }
        }
    }

    private fun saveCurrentRecord() {
        player?.run {
            // The record of the fragment on top of useStack, the one last given the player; if
            // there is none, nothing is saved.
            val record = StackUtil.peekOrNull(useStack)?.run { refRecord.get(this) }

            record?.let {
                it.progress = currentPosition()
                it.videoInfo = dataSource()
            }
        }
    }

    fun resetState() {
        videoDuration.c(0L)
        playProgress.c(0L)
        videoSize.c(null)
        speedRatio.c(PlayerSpeedRatio.RATIO_1X)
    }

    fun cycleSpeedRatio() {
        // Cycles 1→2→3→1: ratio 3 gives 3 % 3 + 1 = 1, and an unset value counts as 0 and yields
        // 1.
        val nextRatio = (speedRatio.a()?.ratio ?: 0) % 3 + 1
        speedRatio.c(PlayerSpeedRatio.fromRatio(nextRatio))
        player?.setPlaySpeedRatio(nextRatio)
    }

    fun updateAspectRatio() {
        val height = player?.getVideoHeight() ?: 0
        val width = player?.getVideoWidth() ?: 0
        // Float division: a height of 0, with no player or no video yet, gives Infinity or NaN
        // rather than an exception.
        val ratio = width.toFloat() / height

        aspectRatio.b(ratio)
    }

    /**
     * 计算居中的视频尺寸
     */
    fun computeVideoSize(
        videoAspectRatio: Float,
        viewAspectRatio: Float,
        viewWidth: Int,
        viewHeight: Int
    ): Pair<Int, Int> {
        // Fits the video inside the view. A 16:9 video (1.78) in a 1080x1920 view (0.5625) keeps
        // width 1080 and gets height 1080 / 1.78 = 607. A 9:16 video in a 1920x1080 view keeps
        // height 1080 and gets width 607.
        return if (videoAspectRatio >= viewAspectRatio) {
            // 视频更宽，以宽度为基准
            val scaledWidth = viewWidth
            val scaledHeight = (scaledWidth / videoAspectRatio).toInt()
            Pair(scaledWidth, scaledHeight)
        } else {
            // 视频更高，以高度为基准
            val scaledHeight = viewHeight
            val scaledWidth = (scaledHeight * videoAspectRatio).toInt()
            Pair(scaledWidth, scaledHeight)
        }
    }

    fun releaseFragment(fragment: Fragment) {
        // Keys are hashCode values, so a fragment that was never obtained removes nothing; if the
        // map is then empty, the player is still released.
        val key = fragment.hashCode()
        useStack.remove(key)
        refRecord.remove(key)

        if (refRecord.size() == 0) {
            Logger.info("PlayerViewModel", "release player")
            pendingRestoreProgress = null
            player?.release()
            player = null
        } else {
            // Hands the surface back to the fragment now on top, and attachSurface also reloads
            // that fragment's saved source.
            useStack.peek().run {
                val fragment = refRecord.get(this).fragmentRef.get()

                val surfaceProvider = (fragment as? SurfaceProvider)

                surfaceProvider?.surface?.let {
                    attachSurface(fragment!!, it)
                }
            }
        }

        // Runs in both branches, so duration, progress, size and speed return to their defaults
        // even when another fragment takes over.
        resetState()
    }

    fun obtainPlayer(
        fragment: Fragment
    ): Player {
        if (fragment is SurfaceProvider) {

            // Saves the previous top fragment's position and source before this fragment takes
            // over, so attachSurface can restore them later.
            saveCurrentRecord()

            val key = fragment.hashCode()
            val context = fragment.context ?: GlobalContext.getContext()
            // Returns the existing player when there is one; only the first call creates and
            // configures it.
            val player = createPlayer(context)

            pendingRestoreProgress = null

            // An existing record is kept, so a fragment that obtains the player again keeps its
            // saved progress.
            if (refRecord.get(key) == null) {
                refRecord.put(
                    key,
                    PlaybackRecord(fragmentRef = WeakReference(fragment))
                )
            }

            StackUtil.moveToTop(useStack, key)

            return player
        }

        throw IllegalArgumentException("$fragment should implement ISurfaceProvider!")
    }

    fun attachSurface(
        fragment: Fragment,
        surface: Surface
    ) {
        player?.let { player ->
            val key = fragment.hashCode()
            val record = refRecord.get(key)
            record?.let {
                StackUtil.moveToTop(useStack, key)

                val context = fragment.context ?: GlobalContext.getContext()

                // Only a record with a saved source is reloaded. The source is cleared first, so
                // attaching again does not reload it twice.
                record.videoInfo?.let { info ->
                    record.videoInfo = null

                    Logger.info("PlayerViewModel", "restore setDataSource")

                    // Set before prepareAsync so that RestoreProgressListener finds it when
                    // preparation finishes.
                    pendingRestoreProgress = record.progress
                    player.pause()
                    player.reset()
                    player.setDataSource(context, info)
                    player.prepareAsync()
                }

                player.setSurface(surface)
            }
        }
    }

    private fun createPlayer(context: Context): Player {
        return player ?: run {
            WsPlayerFactory.create(
                context
            ).apply {
                Logger.info("PlayerViewModel", "create player")
                this.setMaxBufferSize(MAX_BUFFER_SIZE)
                // The restore listener is registered before registerPlayerListeners adds the
                // others.
                this.eventRegistry().preparedListeners().register(eventProcessor)
                player = this
                registerPlayerListeners()
            }
        }
    }

    companion object {
        private const val MAX_BUFFER_SIZE = 50000L
    }
}
