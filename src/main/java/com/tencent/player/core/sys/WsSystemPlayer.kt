/*
 * Adapts Android's MediaPlayer to the AbsWSPlayer interface. Callers drive playback through play,
 * which resets the player, sets the source and prepares asynchronously. The inner PlayerListener
 * receives every MediaPlayer callback, keeps an integer state whose setter reports each
 * transition, and forwards prepared, completion, error, buffering and size events to the base
 * class notifiers. A SurfaceListener registered on the bound VideoView hands surfaces to
 * MediaPlayer as they appear and disappear. State 11 marks the player as released, and most
 * control calls return early once that state is set.
 */
package com.tencent.player.core.sys

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.view.Surface
import com.tencent.logger.Logger
import com.tencent.player.AbsWSPlayer
import com.tencent.player.core.tp.WsTpPlayer
import com.tencent.player.view.WsVideoView
import com.tencent.videocut.utils.FileUtils
import resource.ids.VideoInfo2
import resource.ids.VideoView
import media.player.api.factory.PlayerConfig
import media.player.ext.core.base.sys.impl.wrapper.DefaultMediaPlayer
import app.util.TimeUtil2
import java.io.IOException

class WsSystemPlayer : AbsWSPlayer() {

    /**
     * Although lazy, it is touched in init, so it exists as soon as the player is constructed.
     */
    private val mediaPlayer: MediaPlayer by lazy {
        DefaultMediaPlayer()
    }
    private val surfaceHandler: SurfaceListener by lazy {
        SurfaceListener()
    }

    private val playerListener by lazy {
        PlayerListener()
    }

    private val progressTimer by lazy {
        WsTpPlayer.ProgressTimer(this)
    }
    /**
     * Set by play so that handlePrepared starts playback once asynchronous preparation finishes,
     * and cleared there so a later prepare does not start playback by itself.
     */
    private var startWhenPrepared = false
    private var videoInfo: VideoInfo2? = null
    /**
     * Last percentage from onBufferingUpdate, 0 until the first update; getBufferedPosition scales
     * the duration by it.
     */
    private var bufferedPercent = 0

    /**
     * All seven listener interfaces go to one PlayerListener, so every MediaPlayer callback
     * updates the same state field.
     */
    init {
        mediaPlayer.setOnPreparedListener(playerListener)
        mediaPlayer.setOnCompletionListener(playerListener)
        mediaPlayer.setOnInfoListener(playerListener)
        mediaPlayer.setOnSeekCompleteListener(playerListener)
        mediaPlayer.setOnErrorListener(playerListener)
        mediaPlayer.setOnVideoSizeChangedListener(playerListener)
        mediaPlayer.setOnBufferingUpdateListener(playerListener)
        // Registered only here; release stops it, and nothing in this class registers it again.
        progressTimer.register()
    }

    override fun getCurrentState(): Int {
        return playerListener.state
    }

    override fun getVideoHeight(): Int {
        return mediaPlayer.videoHeight
    }

    override fun getVideoWidth(): Int {
        return mediaPlayer.videoWidth
    }

    override fun isPlaying(): Boolean {
        // The released check comes first because MediaPlayer throws IllegalStateException from
        // isPlaying after release.
        return if (isReleased()) {
            false
        } else mediaPlayer.isPlaying
    }

    override fun pause() {
        if (isReleased()) {
            return
        }
        mediaPlayer.pause()
        // paused
        playerListener.state = 6
    }

    /**
     * MediaPlayer throws IllegalStateException when prepareAsync is called outside the Initialized
     * or Stopped state. That exception is turned into an error callback, so listeners see state 10
     * instead of an exception.
     */
    override fun prepareAsync() {
        try {
            mediaPlayer.prepareAsync()
        } catch (e: IllegalStateException){
            Logger.logThrowable("WsSystemPlayer",e)
            playerListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        }
    }

    /**
     * Stops the timer and releases the native player, then unhooks the view. State 11 is set last,
     * and pause, start, stop and seekTo are ignored from then on.
     */
    override fun release() {
        super.release()
        progressTimer.stopTimer()
        mediaPlayer.release()
        val view = getVideoView()
        if (view != null) {
            view.removeSurfaceListener(surfaceHandler)
            if (getVideoView() is WsVideoView) {
                (getVideoView() as WsVideoView).detachPlayer(this)
            }
        }

        // released
        playerListener.state = 11
    }

    /**
     * Returns MediaPlayer to Idle, unbinds the view, then reapplies the stored config; applyConfig
     * is empty in this class, so that last step does nothing here.
     */
    override fun reset() {
        mediaPlayer.reset()
        detachView()
        val config = getPlayerConfig()
        if (config != null) {
            applyConfig(config)
        }
    }

    override fun setLoopback(isLoopback: Boolean) {
        mediaPlayer.isLooping = isLoopback;
    }

    override fun setSurface(surface: Surface?) {
        mediaPlayer.setSurface(surface)
    }

    override fun start() {
        if (isReleased()) {
            return
        }
        mediaPlayer.start()
        // playing
        playerListener.state = 5
    }

    override fun stop() {
        if (isReleased()) {
            return
        }
        mediaPlayer.stop()
        // stopped
        playerListener.state = 9
    }

    /**
     * Runs from onPrepared before the prepared listeners are notified, so by the time they run the
     * view has its size and playback may already have started.
     */
    fun handlePrepared() {
        // ready
        playerListener.state = 4
        getVideoView()?.setVideoSize(getVideoWidth(), getVideoHeight())
        if (startWhenPrepared) {
            startWhenPrepared = false
            start()
        }
    }

    fun isReleased(): Boolean {
        return playerListener.state == 11
    }

    override fun applyConfig(playerConfig: PlayerConfig) {

    }

    fun detachView() {
        setVideoView(null)
    }

    fun notifyViewSize(videoWidth: Int, videoHeight: Int) {
        getVideoView()?.setVideoSize(videoWidth, videoHeight)
    }

    override fun getDuration(): Long {
        return TimeUtil2.millisToMicros(mediaPlayer.duration.toLong())
    }

    override fun getBufferedPosition(): Long {
        // Example: a duration of 10,000,000 with 40 percent buffered gives 10,000,000 * 40 / 100 =
        // 4,000,000. Multiplying first keeps precision in integer arithmetic.
        return getDuration() * bufferedPercent / 100
    }

    fun getDurationMicros(): Long {
        return getDuration()
    }

    override fun bindVideoView(view: VideoView?) {
        // Binding the same view again returns early, so its surface listener is not added twice.
        if (view == getVideoView()) {
            return
        }
        // The XYAxis value moves from the old view to the new one; with no old view, the new view
        // gets 0.
        var oldXYAxis: Int = 0
        val oldView = getVideoView()

        if (oldView != null) {
            oldView.removeSurfaceListener(surfaceHandler)
            oldXYAxis = oldView.getXYAxis()
            // setVideoView() has not run yet, so this still refers to the old view.
            if (getVideoView() is WsVideoView) {
                (getVideoView() as WsVideoView).detachPlayer(this)
            }
        }
        setVideoView(view)
        if (view != null) {
            // An existing surface is used at once; otherwise the surface listener supplies one
            // when it becomes available.
            if (view.hasSurface()) {
                setSurface(view.surface)
            }
            view.addSurfaceListener(surfaceHandler)
            view.setXYAxis(oldXYAxis)
            if (getVideoView() is WsVideoView) {
                (getVideoView() as WsVideoView).attachPlayer(this)
            }
        }
    }

    @Throws(IOException::class)
    override fun setDataSource(context: Context, videoInfo: VideoInfo2) {
        this.videoInfo = videoInfo
        val uri = Uri.parse(videoInfo.url)
        val scheme = uri.scheme
        // Only local sources (no scheme, or file) are checked. A missing file logs and returns
        // without a source, so the prepareAsync that follows in play hits IllegalStateException in
        // the Idle state and is reported through onError.
        if (scheme == null || "file" == scheme) {
            val sourceFilePath = uri.path
            if (!FileUtils.isFileExists(sourceFilePath)) {
                Logger.warn(
                    "WsSystemPlayer",
                    "setDataSource fail, source file not exist"
                )
                return
            }
        }
        mediaPlayer.setDataSource(videoInfo.url)
    }

    override fun getVideoInfo(): VideoInfo2? {
        return videoInfo
    }

    override fun seekTo(targetPosMicros: Long) {
        if (isReleased()) {
            return
        }
        mediaPlayer.seekTo(TimeUtil2.nanosToMicros(targetPosMicros).toInt())
    }

    override fun getCurrentPosition(): Long {
        return TimeUtil2.millisToMicros(mediaPlayer.currentPosition.toLong())
    }

    @Throws(IOException::class)
    override fun play(context: Context, videoInfo: VideoInfo2) {
        // Full teardown runs only while playing; otherwise the native player is returned to Idle.
        if (isPlaying()) {
            pause()
            stop()
            reset()
        } else {
            mediaPlayer.reset()
        }
        // Set before preparing so that handlePrepared starts playback automatically.
        startWhenPrepared = true
        setDataSource(context, videoInfo)
        prepareAsync()
    }

    override fun seekTo(targetPosMicros: Long, isAsync: Boolean) {
        if (isReleased()) {
            return
        }
        // The two-argument seekTo exists only from API 26; below that, or when the seek is not
        // async, the single-argument seek is used.
        if (isAsync && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer.seekTo(
                TimeUtil2.nanosToMicros(targetPosMicros),
                MediaPlayer.SEEK_CLOSEST or MediaPlayer.SEEK_CLOSEST_SYNC
            )
        } else {
            seekTo(targetPosMicros)
        }
    }

    override fun setProgressInterval(progressMs: Long) {
        progressTimer.setInterval(TimeUtil2.nanosToMicros(progressMs))
    }

    inner class PlayerListener : MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener {

        /**
         * Volatile because MediaPlayer callbacks and control calls can run on different threads.
         * It starts at 2, and every assignment, even one to the same value, calls
         * notifyStateChange with the old and new values.
         */
        @Volatile
        var state: Int = 2
            set(newValue) {
                val oldState = field
                field = newValue
                notifyStateChange(oldState, newValue)
            }

        override fun onCompletion(mp: MediaPlayer?) {
            // finished
            state = 7
            notifyCompletion()
        }

        override fun onError(mp: MediaPlayer?, errorType: Int, errorCode: Int): Boolean {
            Logger.error("WSTPPlayer", "SysPlayer onError(errorType: $errorType errorCode: $errorCode)")
            // error
            state = 10
            notifyError(errorType, errorCode)
            // Returning false makes MediaPlayer call onCompletion next, so state moves from 10 to
            // 7 and completion is notified after the error.
            return false
        }

        override fun onBufferingUpdate(mp: MediaPlayer?, percent: Int) {
            bufferedPercent = percent
        }

        override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
            // Only rendering start and buffering start and end are forwarded; all other info codes
            // are dropped, and false marks them unhandled.
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                    notifyFirstFrame()
                }

                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    notifyBufferingStart()
                }

                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    notifyBufferingEnd()
                }

                else -> {}
            }
            return false
        }

        override fun onPrepared(mp: MediaPlayer?) {
            handlePrepared()
            notifyPreparedListeners()
        }

        override fun onSeekComplete(mp: MediaPlayer?) {
            notifySeekComplete()
        }

        override fun onVideoSizeChanged(mp: MediaPlayer?, width: Int, height: Int) {
            // The view is resized before the size-change listeners are notified.
            notifyViewSize(width, height)
            notifyVideoSizeChanged(width, height)
        }

    }

    /**
     * Keeps MediaPlayer's output surface in step with the bound view's surface lifecycle.
     */
    inner class SurfaceListener : VideoView.SurfaceListener {
        override fun onSurfaceDestroyed(surface: Any?) {
            // Clearing the surface stops MediaPlayer from drawing onto a surface that no longer
            // exists.
            setSurface(null)
        }

        override fun onSurfaceAvailable(surface: Any?) {
            // Reads the surface again from the currently bound view instead of using the callback
            // argument.
            setSurface(getVideoView()?.getSurface())
        }

        /**
         * Nothing is done here, because the view's size is driven by onVideoSizeChanged instead.
         */
        override fun onSurfaceChanged(surface: Any?) {

        }

    }

    companion object
}
