// Stand-in for the render SDK's preview player: draws nothing, keeps position, duration and play state, reports progress and its render session events.
package com.tencent.tavcut.render.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.tencent.tavcut.performance.SessionEvent
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.RenderScene
import java.util.UUID

/**
 * Plays a render model's duration on the main looper: while playing, the position moves with the
 * clock and every frame tick goes to the listeners; at the end it loops or pauses.
 */
class MoviePlayer(container: ViewGroup) : IPlayer {
    /**
     * The SDK's player draws the model's frames into its view; this one adds an empty View, so a
     * background colour is all that ever shows.
     */
    private val surface = View(container.context)
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<IPlayer.PlayerListener>()
    private var mainListener: IPlayer.PlayerListener? = null
    private var source: RenderModel? = null
    private var status = IPlayer.PlayerStatus.IDLE
    private var position = 0L
    private var rangeStart = 0L
    private var rangeDuration = -1L
    private var loop = false
    /**
     * Only stored: nothing plays sound here, so muting changes nothing that is heard.
     */
    private var muted = false
    private var lastTickMs = 0L
    private var sessionId: String? = null

    private val tick = object : Runnable {
        override fun run() {
            if (status != IPlayer.PlayerStatus.PLAYING) return
            val now = SystemClock.uptimeMillis()
            val next = position + (now - lastTickMs) * 1000
            lastTickMs = now
            val end = rangeEnd()
            if (next >= end) {
                if (loop && end > rangeStart) {
                    position = end
                    notifyPosition()
                    position = rangeStart
                } else {
                    position = end
                    notifyPosition()
                    setStatus(IPlayer.PlayerStatus.FINISHED)
                    return
                }
            } else {
                position = next
            }
            // Nothing is rendered between these two events, so any render time the session monitor
            // measures for this player is close to zero, unlike with the SDK's player, which draws
            // a frame there.
            sessionEvent(SessionEvent.Type.RenderBegin)
            notifyPosition()
            sessionEvent(SessionEvent.Type.RenderEnd)
            handler.postDelayed(this, FRAME_MS)
        }
    }

    init {
        container.addView(surface, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun setRenderModel(renderModel: RenderModel) {
        source = renderModel
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
            sessionEvent(SessionEvent.Type.Create)
        }
        position = position.coerceAtMost(rangeEnd()).coerceAtLeast(rangeStart)
        if (status == IPlayer.PlayerStatus.IDLE) setStatus(IPlayer.PlayerStatus.READY)
        allListeners().forEach { it.onPlayerSourceReady(this) }
        notifyPosition()
    }

    override fun getSource(): RenderModel? = source

    override fun play() {
        if (source == null || status == IPlayer.PlayerStatus.PLAYING) return
        if (position >= rangeEnd()) position = rangeStart
        lastTickMs = SystemClock.uptimeMillis()
        setStatus(IPlayer.PlayerStatus.PLAYING)
        handler.postDelayed(tick, FRAME_MS)
    }

    override fun pause() {
        if (status != IPlayer.PlayerStatus.PLAYING) return
        handler.removeCallbacks(tick)
        setStatus(IPlayer.PlayerStatus.PAUSED)
    }

    override fun stop() {
        handler.removeCallbacks(tick)
        position = rangeStart
        setStatus(IPlayer.PlayerStatus.STOPPED)
    }

    override fun seek(positionUs: Long) = seekTo(positionUs, null)

    override fun seekTo(positionUs: Long) = seekTo(positionUs, null)

    override fun seekTo(positionUs: Long, onSeekFinished: Runnable?) {
        position = positionUs.coerceAtMost(rangeEnd()).coerceAtLeast(rangeStart)
        lastTickMs = SystemClock.uptimeMillis()
        notifyPosition()
        onSeekFinished?.run()
    }

    override fun setPlayRange(startUs: Long, durationUs: Long) {
        rangeStart = startUs.coerceAtLeast(0L)
        rangeDuration = durationUs.coerceAtLeast(0L)
        seekTo(position)
    }

    override fun clearPlayRange() {
        rangeStart = 0L
        rangeDuration = -1L
    }

    override fun refresh() = notifyPosition()

    override fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    override fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    override fun setBackgroundColor(color: Int) = surface.setBackgroundColor(color)

    override fun isPlaying(): Boolean = status == IPlayer.PlayerStatus.PLAYING

    override fun getDuration(): Long = source?.durationUs ?: 0L

    override fun getCurrentPosition(): Long = position

    override fun getStatus(): IPlayer.PlayerStatus = status

    override fun setListener(listener: IPlayer.PlayerListener?) {
        mainListener = listener
    }

    override fun addListener(listener: IPlayer.PlayerListener) {
        if (listener !in listeners) listeners += listener
    }

    override fun removeListener(listener: IPlayer.PlayerListener) {
        listeners -= listener
    }

    override fun release() {
        handler.removeCallbacks(tick)
        (surface.parent as? ViewGroup)?.removeView(surface)
        listeners.clear()
        mainListener = null
        source = null
        status = IPlayer.PlayerStatus.IDLE
        sessionEvent(SessionEvent.Type.Release)
        sessionId = null
    }

    /** Tells the render SDK's session monitor (tav.PagDecoder) what this player's session does. */
    private fun sessionEvent(type: SessionEvent.Type) {
        val id = sessionId ?: return
        tav.PagDecoder.notifySessionEvent(SessionEvent(id, RenderScene.PLAY, 0L, type, SystemClock.uptimeMillis()))
    }

    private fun rangeEnd(): Long {
        val duration = getDuration()
        return if (rangeDuration < 0) duration else minOf(rangeStart + rangeDuration, duration)
    }

    private fun setStatus(newStatus: IPlayer.PlayerStatus) {
        status = newStatus
        allListeners().forEach { it.onStatusChanged(newStatus, this) }
    }

    private fun notifyPosition() {
        val duration = getDuration()
        allListeners().forEach { it.onPositionChanged(position, duration) }
    }

    private fun allListeners(): List<IPlayer.PlayerListener> = listOfNotNull(mainListener) + listeners

    private companion object {
        const val FRAME_MS = 33L
    }
}
