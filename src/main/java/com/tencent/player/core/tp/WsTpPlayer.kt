package com.tencent.player.core.tp

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Surface
import resource.ids.Player
import resource.ids.VideoInfo2
import resource.ids.VideoView
import media.player.api.factory.PlayerConfig
import media.player.api.factory.PlayerCreator
import app.media.player.factory.proxy.FallbackDownloadProxy
import app.media.player.factory.proxy.download.TpDownloadHelper
import app.media.report.video.api.stat.play.event.VideoReporter
import app.util.TimeUtil2
import g.i.y.listener.ObservableListeners
import com.tencent.logger.Logger
import com.tencent.player.AbsWSPlayer
import com.tencent.player.core.PlayerEventRegistry
import com.tencent.player.core.WsPlayerFactory
import com.tencent.player.view.WsVideoView
import com.tencent.thumbplayer.api.ITPPlayer
import com.tencent.thumbplayer.api.ITPPlayerListener
import com.tencent.thumbplayer.api.TPOptionalParam
import com.tencent.thumbplayer.api.TPPlayerFactory
import com.tencent.thumbplayer.api.TPPlayerMgr
import com.tencent.thumbplayer.api.TPPlayerMsg
import com.tencent.thumbplayer.api.TPVideoInfo
import com.tencent.thumbplayer.api.proxy.TPDownloadParamData
import com.tencent.thumbplayer.core.downloadproxy.api.ITPDownloadProxy
import com.tencent.thumbplayer.core.downloadproxy.api.TPDLProxyInitParam
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadParam
import com.tencent.thumbplayer.core.downloadproxy.api.TPDownloadProxyFactory
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor is private, so construction goes through Factory, which runs initSdk before the
 * ITPPlayer is created.
 */
class WsTpPlayer private constructor(private val tpPlayer: ITPPlayer, playerConfig: PlayerConfig) : AbsWSPlayer() {

    /**
     * A single object receives every ITPPlayer callback; the init block registers it for seven
     * listener types.
     */
    private val tpCompositionListener by lazy { CompositionListener() }

    private val surfaceHandler by lazy { SurfaceHandler() }

    /**
     * Registered with the event registry in init and unregistered in release through stopTimer.
     */
    private val progressTimerTask by lazy { ProgressTimer(this) }

    /**
     * Set only by play() and cleared by notifyPrepared, so a prepare started with prepareAsync()
     * alone never auto-starts.
     */
    private var startAfterPrepare = false

    private var videoInfo: VideoInfo2? = null

    /**
     * Holds extr1 from info code 204.
     */
    private var videoDecoderType: Int = 0

    /**
     * Zero means no active proxy session; a positive value is the id returned by
     * tpDownloadProxy.startPlay and must be passed to stopPlay.
     */
    private var proxyPlayId = 0

    init {
        // The config is applied before the listeners are attached, so the player's optional params
        // are set as soon as it exists.
        applyConfig(playerConfig)
        tpPlayer.setOnPreparedListener(tpCompositionListener)
        tpPlayer.setOnCompletionListener(tpCompositionListener)
        tpPlayer.setOnInfoListener(tpCompositionListener)
        tpPlayer.setOnSeekCompleteListener(tpCompositionListener)
        tpPlayer.setOnErrorListener(tpCompositionListener)
        tpPlayer.setOnPlayerStateChangeListener(tpCompositionListener)
        tpPlayer.setOnVideoSizeChangedListener(tpCompositionListener)
        progressTimerTask.register()
    }

    /**
     * Stores the config, then pushes four of its fields into the player as optional params under
     * fixed keys; reset() calls this again with the stored config.
     */
    override fun applyConfig(playerConfig: PlayerConfig) {
        setPlayerConfig(playerConfig)
        tpPlayer.setPlayerOptionalParam(TPOptionalParam().buildBoolean(
                205,
                playerConfig.enableSeiNalUnit))
        tpPlayer.setPlayerOptionalParam(TPOptionalParam().buildLong(
                203,
                playerConfig.bufferTimeoutMs.toLong()))
        tpPlayer.setPlayerOptionalParam(TPOptionalParam().buildBoolean(
                123,
                playerConfig.enableMediaCodec))
        tpPlayer.setPlayerOptionalParam(TPOptionalParam().buildLong(
                202,
                playerConfig.hevcDecSwitchDef.toLong()))
    }

    override fun bindVideoView(view: VideoView?) {
        // Rebinding the same view is a no-op, so listeners are not added twice.
        if (view == getVideoView()) return
        var axisXY = 0
        val oldView = getVideoView()
        if (oldView != null) {
            oldView.removeSurfaceListener(surfaceHandler)
            // The old view's XY axis value is read here and copied onto the new view below; with
            // no old view the new one gets 0.
            axisXY = oldView.getXYAxis()
            (getVideoView() as? WsVideoView)?.detachPlayer(this)
        }
        setVideoView(view)
        if (view != null) {
            // If the view has no surface yet, SurfaceHandler.onSurfaceAvailable supplies it later.
            if (view.hasSurface()) {
                setSurface(view.getSurface())
            }
            view.addSurfaceListener(surfaceHandler)
            view.setXYAxis(axisXY)
            (getVideoView() as? WsVideoView)?.attachPlayer(this)
        }
    }

    // region Player
    override fun getVideoWidth(): Int {
        return tpPlayer.videoWidth
    }

    override fun getVideoHeight(): Int {
        return tpPlayer.videoHeight
    }

    override fun getCurrentState(): Int {
        return tpPlayer.getCurrentState()
    }

    override fun isPlaying(): Boolean {
        // State 5 is the only state this method treats as playing, and ProgressTimer relies on the
        // same value.
        return 5 == getCurrentState()
    }

    override fun play(context: Context, videoInfo: VideoInfo2) {
        // When already playing, the old source is torn down first; reset() also unbinds the video
        // view, so bindVideoView has to be called again afterwards.
        if (isPlaying()) {
            pause()
            stop()
            reset()
        }
        // Set before prepareAsync so the onPrepared callback finds it and starts playback.
        startAfterPrepare = true
        setDataSource(context, videoInfo)
        prepareAsync()
    }

    override fun setDataSource(context: Context, videoInfo: VideoInfo2) {
        this.videoInfo = videoInfo
        // Any proxy session for the previous source is ended before a new one may be opened.
        stopProxyPlay()
        val urlLowerCase = videoInfo.url.lowercase(Locale.ENGLISH)
        // The check runs on a lower-cased copy, so an upper-case "HTTPS" scheme also matches, and
        // https is covered by the "http" prefix.
        if (urlLowerCase.startsWith("http")) {
            val host = Uri.parse(videoInfo.url).host
            if (TextUtils.equals(host, "127.0.0.1")) {
                tpPlayer.setDataSource(videoInfo.url, videoInfo.headers)
                return
            }
            val fileId = TpDownloadHelper.fileId(videoInfo)
            val serviceType = TpDownloadHelper.serviceType(videoInfo)
            val videoInfoBuilder = TPVideoInfo.Builder().apply {
                downloadParam(TPDownloadParamData(serviceType).apply {
                    setSavePath(videoInfo.savePath)
                })
                this.fileId(fileId)
            }
            // The file id and save path are also given to the player through TPVideoInfo, together
            // with the service type used for the proxy's play type.
            tpPlayer.setVideoInfo(videoInfoBuilder.build())
            val playType = TpDownloadHelper.toPlayType(serviceType)
            val downloadParam = TPDownloadParam(arrayListOf(videoInfo.url), playType, null)
            val playId = tpDownloadProxy.startPlay(fileId, downloadParam, null)
            // A non-positive play id means the proxy refused the session, so the original URL is
            // played directly and proxyPlayId stays 0.
            if (playId <= 0) {
                Logger.warn("WSTPPlayer", "startPlay(fail, playId: $playId)")
                tpPlayer.setDataSource(videoInfo.url, videoInfo.headers)
            } else {
                proxyPlayId = playId
                // The player is given the proxy's local URL for this play id in place of the
                // remote URL, with the original headers.
                val localProxyUrl = tpDownloadProxy.getPlayUrl(playId, 0)
                Logger.info("WSTPPlayer", "setDataSource(playId: $playId localProxyUrl: $localProxyUrl savePath: ${downloadParam.savePath})")
                tpPlayer.setDataSource(localProxyUrl, videoInfo.headers)
            }
        } else {
            tpPlayer.setDataSource(videoInfo.url, videoInfo.headers)
        }
    }

    override fun prepareAsync() {
        // Both exceptions are logged and swallowed, so a failed prepare produces no callback and
        // the caller gets no error.
        try {
            tpPlayer.prepareAsync()
        } catch (e: IllegalStateException) {
            Logger.warn("WSTPPlayer", e)
        } catch (e: IOException) {
            Logger.warn("WSTPPlayer", e)
        }
    }

    override fun release() {
        // The timer is stopped before the player is released, removing its pending ticks and its
        // registry listeners.
        super.release()
        progressTimerTask.stopTimer()
        tpPlayer.release()
        stopProxyPlay()
        getVideoView()?.let {
            it.removeSurfaceListener(surfaceHandler)
            (getVideoView() as? WsVideoView)?.detachPlayer(this)
        }
    }

    override fun reset() {
        // After the player reset, the proxy session is closed, the view is unbound and the stored
        // config is applied again.
        tpPlayer.reset()
        stopProxyPlay()
        clearVideoView()
        getPlayerConfig()?.let { applyConfig(it) }
    }

    override fun seekTo(micros: Long, accurate: Boolean) {
        try {
            // Accurate seeks pass flag 3 and others flag 1; the single-argument overload below
            // always uses 1.
            val accurateFlag = if (accurate) 3 else 1
            tpPlayer.seekTo(TimeUtil2.nanosToMicros(micros).toInt(), accurateFlag)
        } catch (e: IllegalStateException) {
            Logger.warn("WSTPPlayer", e)
        }
    }

    override fun seekTo(micros: Long) {
        try {
            val accurateFlag = 1
            tpPlayer.seekTo(TimeUtil2.nanosToMicros(micros).toInt(), accurateFlag)
        } catch (e: IllegalStateException) {
            Logger.warn("WSTPPlayer", e)
        }
    }

    override fun getCurrentPosition(): Long {
        // Player time is read in milliseconds and converted with TimeUtil2, matching the unit used
        // by getDuration and getBufferedPosition.
        return TimeUtil2.millisToMicros(tpPlayer.currentPositionMs)
    }

    override fun getBufferedPosition(): Long {
        // Uses the player's playable duration as the buffered position.
        return TimeUtil2.millisToMicros(tpPlayer.playableDurationMs)
    }

    override fun getVideoInfo(): VideoInfo2? {
        return videoInfo
    }

    override fun getDuration(): Long {
        return TimeUtil2.millisToMicros(tpPlayer.durationMs)
    }

    override fun setLoopback(loop: Boolean) {
        tpPlayer.setLoopback(loop)
    }

    override fun setSurface(surface: Surface?) {
        tpPlayer.setSurface(surface)
    }

    override fun pause() {
        try {
            tpPlayer.pause()
        } catch (e: IllegalStateException) {
            Logger.warn("WSTPPlayer", e)
        }
    }

    override fun start() {
        try {
            tpPlayer.start()
        } catch (e: IllegalStateException) {
            Logger.warn("WSTPPlayer", e)
        }
    }

    override fun stop() {
        try {
            tpPlayer.stop()
        } catch (e: IllegalStateException) {
            Logger.warn("WSTPPlayer", e)
        }
    }

    override fun setProgressInterval(micros: Long) {
        // Stores the converted value as the timer's delay between ticks.
        progressTimerTask.setInterval(TimeUtil2.nanosToMicros(micros))
    }

    private fun notifyVideoSize(width: Int, height: Int) {
        getVideoView()?.setVideoSize(width, height)
    }

    private fun notifyPrepared() {
        // Uses the player's own size at prepare time, before any onVideoSizeChanged callback has
        // arrived.
        getVideoView()?.setVideoSize(getVideoWidth(), getVideoHeight())
        if (startAfterPrepare) {
            // The flag is cleared before start() so that a second prepare of the same source does
            // not auto-start.
            startAfterPrepare = false
            start()
        }
    }
    // endregion

    private fun onDownloadProgress(obj: Any?) {
        // Progress is reported only when the payload is a download progress info; any other object
        // is ignored.
        if (obj !is TPPlayerMsg.TPDownLoadProgressInfo) {
            return
        }
        val tpDownLoadProgressInfo = obj
        notifyDownloadProgress(
            tpDownLoadProgressInfo.downloadSpeedKBps.toDouble(),
            tpDownLoadProgressInfo.currentDownloadSize,
            tpDownLoadProgressInfo.totalFileSize
        )
    }

    private fun onCdnUrlInfo(obj: Any?) {
        if (obj !is TPPlayerMsg.TPCDNURLInfo) {
            return
        }
        val tPCDNURLInfo = obj
        val cdnIp = tPCDNURLInfo.cdnIp
        if (!TextUtils.isEmpty(cdnIp) && "0.0.0.0" != cdnIp) {
            notifyCdnIp(cdnIp)
        }
    }

    /**
     * Removes the surface listener and detaches from a WsVideoView before clearing the reference,
     * since both calls need the old view.
     */
    private fun clearVideoView() {
        getVideoView()?.removeSurfaceListener(surfaceHandler)
        (getVideoView() as? WsVideoView)?.detachPlayer(this)
        setVideoView(null)
    }

    private fun stopProxyPlay() {
        // Guarded by the id so that repeated calls, as from setDataSource, reset and release, stop
        // each session only once.
        if (proxyPlayId > 0) {
            tpDownloadProxy.stopPlay(proxyPlayId)
            proxyPlayId = 0
        }
    }

    private inner class CompositionListener :
            ITPPlayerListener.IOnPreparedListener,
            ITPPlayerListener.IOnCompletionListener,
            ITPPlayerListener.IOnInfoListener,
            ITPPlayerListener.IOnSeekCompleteListener,
            ITPPlayerListener.IOnErrorListener,
            ITPPlayerListener.IOnStateChangeListener,
            ITPPlayerListener.IOnVideoSizeChangedListener {

        /**
         * Each callback reports to VideoReporter, logs, and then forwards to the matching notify
         * method of the base player.
         */
        override fun onCompletion(rtplayer: ITPPlayer) {
            VideoReporter.get().reportCompletion(rtplayer)
            Logger.info("WSTPPlayer", "onCompletion")
            notifyCompletion()
        }

        override fun onError(rtplayer: ITPPlayer, errorType: Int, errorCode: Int, extra1: Long, extra2: Long) {
            VideoReporter.get().reportError(rtplayer, errorType, errorCode)
            Logger.error("WSTPPlayer", "onError(errorType: $errorType errorCode: $errorCode)")
            notifyError(errorType, errorCode)
        }

        override fun onInfo(rtplayer: ITPPlayer, what: Int, extr1: Long, extr2: Long, obj: Any?) {
            VideoReporter.get().reportInfo(rtplayer, what, extr1, extr2)
            // ThumbPlayer info codes
            when (what) {
                151 -> {
                    Logger.info("WSTPPlayer", "notifyOnCompletion")
                    // Completion can arrive both here and through onCompletion, so listeners may
                    // see it from either path.
                    notifyCompletion()
                }

                200 -> {
                    Logger.info("WSTPPlayer", "notifyOnBufferingStart")
                    notifyBufferingStart()
                }

                201 -> {
                    Logger.info("WSTPPlayer", "notifyOnBufferingEnd")
                    notifyBufferingEnd()
                }

                106 -> {
                    Logger.info("WSTPPlayer", "notifyOnFirstFrameRenderStartListener")
                    notifyFirstFrame()
                }

                204 -> {
                    Logger.info("WSTPPlayer", "onInfo(video decoder tyep: $extr1)")
                    videoDecoderType = extr1.toInt()
                }

                1008 -> {
                    Logger.info("WSTPPlayer", "onInfo(play no more data)")
                }

                1001 -> {
                    Logger.info("WSTPPlayer", "notifyOnDownloadFinishedInfo")
                    notifyDownloadFinished()
                }

                1006 -> {
                    Logger.info("WSTPPlayer", "onDownloadProgressUpdateInternal")
                    onDownloadProgress(obj)
                }

                1009 -> {
                    Logger.info("WSTPPlayer", "onInfo(play use proxy:$extr1)")
                }

                1003 -> {
                    Logger.info("WSTPPlayer", "onPlayCdnInfoUpdateInternal")
                    onCdnUrlInfo(obj)
                }

                else -> {
                    Logger.info("WSTPPlayer", "onInfo(what :$what)")
                }
            }
        }

        override fun onPrepared(rtplayer: ITPPlayer) {
            VideoReporter.get().reportPrepared(rtplayer)
            Logger.info("WSTPPlayer", "onPrepared")
            // The internal step runs first so the view size is set and any pending auto-start
            // happens before the prepared listeners are told.
            notifyPrepared()
            notifyPreparedListeners()
        }

        override fun onSeekComplete(rtplayer: ITPPlayer) {
            Logger.info("WSTPPlayer", "onSeekComplete")
            notifySeekComplete()
        }

        override fun onStateChange(preState: Int, curState: Int) {
            Logger.info("WSTPPlayer", "onStateChange preState: $preState, curSate: $curState")
            notifyStateChange(preState, curState)
        }

        override fun onVideoSizeChanged(rtplayer: ITPPlayer, width: Long, height: Long) {
            Logger.info("WSTPPlayer", "onVideoSizeChanged width: $width, height: $height")
            // The Long sizes are narrowed to Int and sent both to the bound view and to size
            // listeners.
            notifyVideoSize(width.toInt(), height.toInt())
            notifyVideoSizeChanged(width.toInt(), height.toInt())
        }
    }

    private inner class SurfaceHandler : VideoView.SurfaceListener {

        override fun onSurfaceAvailable(view: Any?) {
            // Reads the surface from the currently bound view, so a listener left on a view that
            // has since been unbound would still use the new view's surface.
            setSurface(getVideoView()?.getSurface())
        }

        override fun onSurfaceChanged(view: Any?) {
        }

        override fun onSurfaceDestroyed(view: Any?) {
            // The player's surface is cleared when the view's surface is destroyed.
            setSurface(null)
        }
    }

    /**
     * A main-looper Handler that posts message 0 repeatedly to report progress, started and
     * stopped by player state changes and by changes in whether progress listeners are registered.
     */
    class ProgressTimer(wsPlayer: AbsWSPlayer) : Handler(Looper.getMainLooper()), Player.OnStateChangeListener, ObservableListeners.EmptyCallback {

        /**
         * Held weakly, so the timer does not keep the player alive; every tick and check returns
         * quietly once the player is gone.
         */
        private val playerRef = WeakReference(wsPlayer)

        /**
         * Guards against two tick loops: only a false-to-true switch posts the first message, and
         * only a true-to-false switch removes pending ones.
         */
        private val scheduled = AtomicBoolean(false)

        private var listenerEmpty = false

        /**
         * Delay between ticks after each report.
         */
        private var intervalMs = 500L

        fun setInterval(intervalValue: Long) {
            intervalMs = intervalValue
        }

        fun refresh() {
            // Ticking is scheduled only when both the empty flag and the playing check are true;
            // any other combination cancels it.
            if (listenerEmpty && isPlayingNow()) {
                scheduleTick()
            } else {
                cancel()
            }
        }

        /**
         * Cancels ticks and detaches from both registries; register() attaches to the same two
         * registries again.
         */
        fun stopTimer() {
            cancel()
            registry()?.playProgressRegistry?.setEmptyCallback(null)
            registry()?.stateChangeRegistry?.removeListener(this)
        }

        private fun registry(): PlayerEventRegistry? = playerRef.get()?.getEventRegistry()

        fun register() {
            registry()?.stateChangeRegistry?.addListener(this)
            registry()?.playProgressRegistry?.setEmptyCallback(this)
        }

        private fun isPlayingNow(): Boolean {
            val player = playerRef.get()
            return player?.isPlaying() == true
        }

        override fun handleMessage(msg: Message?) {
            // Each tick reports once and then posts the next one, so the loop runs until cancel()
            // removes the pending message.
            if (msg?.what == 0) {
                reportProgress(refreshPlayer = false)
                sendEmptyMessageDelayed(0, intervalMs)
            }
        }

        private fun scheduleTick() {
            if (scheduled.compareAndSet(false, true)) {
                sendEmptyMessage(0)
            }
        }

        override fun onStateChange(preState: Int, curState: Int) {
            when (curState) {
                // State 5 starts ticking; state 7 sends one last report with the position set to
                // the duration, e.g. 30,000,000 of 30,000,000, and stops; any other state stops
                // ticking.
                5 -> scheduleTick()
                7 -> {
                    reportProgress(true)
                    cancel()
                }

                else -> cancel()
            }
        }

        /**
         * Called by the progress registry when its listener set changes between empty and
         * non-empty; the result is applied at once through refresh.
         */
        override fun onEmptyChanged(isEmpty: Boolean) {
            listenerEmpty = isEmpty
            refresh()
        }

        private fun cancel() {
            if (scheduled.compareAndSet(true, false)) {
                // Removes every pending message on this handler, since message 0 is the only one
                // it posts.
                removeCallbacksAndMessages(null)
            }
        }

        private fun reportProgress(refreshPlayer: Boolean) {
            val player = playerRef.get() ?: return
            val totalMicros = player.getDuration()
            // With refreshPlayer true the reported position equals the duration; otherwise the
            // live position is read.
            val currentMicros = if (refreshPlayer) totalMicros else player.getCurrentPosition()
            player.notifyProgress(currentMicros, totalMicros)
        }
    }

    class Factory : PlayerCreator<WsTpPlayer> {
        override fun create(context: Context, playerConfig: PlayerConfig): WsTpPlayer {
            // The application context is used for SDK init and player creation, so no Activity
            // context is kept by the SDK.
            initSdk(context.applicationContext)
            val tpPlayer = TPPlayerFactory.createTPPlayer(context.applicationContext)
            return WsTpPlayer(tpPlayer, playerConfig)
        }
    }

    companion object {
        /**
         * Shared by all instances and created on first use; if the factory returns null, a
         * FallbackDownloadProxy is used and a warning is logged.
         */
        private val tpDownloadProxy: ITPDownloadProxy by lazy {
            val tpDlSdkVersion = 1
            TPDownloadProxyFactory.getTPDownloadProxy(tpDlSdkVersion) ?: FallbackDownloadProxy().also {
                Logger.warn("WSTPPlayer", "getPlayerProxy failed with serviceType = $tpDlSdkVersion")
            }
        }

        private val initialized = AtomicBoolean(false)
        fun initSdk(context: Context) {
            // The compare-and-set lets only the first caller, across threads and factories, run
            // the init; later calls return at once.
            if (!initialized.compareAndSet(false, true)) {
                return
            }
            val tpSdkAccessId = ""
            val tpPlayerSdkVersion = 1
            TPPlayerMgr.initSdk(context, tpSdkAccessId, tpPlayerSdkVersion)
            TPPlayerMgr.setDebugEnable(false)
            TPPlayerMgr.setProxyEnable(true)
            TPPlayerMgr.setProxyServiceType(1)
            val license = ""
            val openId = ""
            val tpdlProxyVersion = tpPlayerSdkVersion
            // The proxy init param is given the app's video cache directory from WsPlayerFactory.
            val tpDlConfigInfo = TPDLProxyInitParam(tpdlProxyVersion, license, openId, WsPlayerFactory.getVideoCacheDir(context))
            val downloadProxy = TPDownloadProxyFactory.getTPDownloadProxy(tpdlProxyVersion)
            // The proxy may be null, in which case init and the storage limit are skipped and the
            // log shows a null result code.
            val tpdlProxyResultCode = downloadProxy?.init(context, tpDlConfigInfo)
            // The proxy storage limit is set to 500 MB.
            val maxStorageSizeMB = 500L
            downloadProxy?.setMaxStorageSizeMB(maxStorageSizeMB)
            Logger.info("WSTPPlayer", "TPPlayerMgr init success, TPDownloadProxy init(state = $tpdlProxyResultCode)")
        }
    }
}
