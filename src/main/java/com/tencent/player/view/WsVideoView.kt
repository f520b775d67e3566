/*
 * Wraps a video view built by WsPlayerFactory, forwarding rendering, surface and sizing calls to
 * it, and adds player and control-bar management on top. attachPlayer, detachPlayer and
 * setPlayerCtrlView keep the held player, its error listener and the control view in step, so a
 * control view that is set gets attached to whichever player is current. Touch and trackball
 * events toggle the control view while playback is active. Player errors open a blocking dialog
 * whose button notifies every listener in actionRegistry.
 */
package com.tencent.player.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.FrameLayout
import g.i.y.listener.ObservableListeners
import resource.ids.Player
import resource.ids.StringIds
import resource.ids.VideoView
import app.core.player.control.PlayerCtrlView
import com.tencent.logger.Logger
import com.tencent.player.core.WsPlayerFactory

class WsVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), VideoView {
    private var playerCtrlView: PlayerCtrlView? = null
    private var player: Player? = null
    /**
     * Added in init as a child filling the whole frame; every rendering and surface override
     * delegates to it.
     */
    private val videoView: VideoView = WsPlayerFactory.createVideoView(context)
    val actionRegistry: ObservableListeners<ActionListener, Int> by lazy { ActionRegistry() }
    private val stateHandler: ErrorHandler by lazy {
        ErrorHandler()
    }
    /**
     * When false, ErrorHandler ignores errors entirely, logging included, and no dialog is shown.
     */
    var showDefaultErrorDialog = true

    init {
        this.addView((videoView as View), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun attachPlayer(wsPlayer: Player) {
        // Attaching the same player again does nothing. Otherwise the error listener moves from
        // the old player to the new one, and the control view is detached before being attached
        // again so it releases the old player first.
        if (this.player == wsPlayer) return
        this.player?.apply { eventRegistry.errorRegistry.removeListener(stateHandler) }
        playerCtrlView?.detach()
        wsPlayer.eventRegistry.errorRegistry.addListener(stateHandler)
        this.player = wsPlayer
        playerCtrlView?.attach(wsPlayer)
    }

    fun detachPlayer(wsPlayer: Player) {
        // Ignored unless the given player is the one held, so a caller holding an older player
        // cannot clear a newer one.
        if (this.player != wsPlayer) return
        this.player?.apply { eventRegistry.errorRegistry.removeListener(stateHandler) }
        this.player = null
        playerCtrlView?.detach()
    }

    fun togglePlayerCtrlView() {
        playerCtrlView?.apply {
            if (isShowing) hide() else show()
        }
    }

    override fun getRenderView(): View {
        return videoView.renderView
    }

    override fun getRenderViewHeight(): Int {
        return videoView.renderViewHeight
    }

    override fun getRenderViewWidth(): Int {
        return videoView.renderViewWidth
    }

    override fun getSurface(): Surface? {
        return videoView.surface

    }

    override fun setXYAxis(axis: Int) {
        videoView.setXYAxis(axis)
    }

    override fun getXYAxis(): Int = videoView.getXYAxis()

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Toggling runs before the default handling and only with a control view and active
        // playback; the event is passed to FrameLayout either way.
        if (playerCtrlView != null && isPlaybackActive) {
            togglePlayerCtrlView()
        }
        return super.onTouchEvent(ev)
    }

    override fun onTrackballEvent(event: MotionEvent?): Boolean {
        if (playerCtrlView != null && isPlaybackActive) {
            togglePlayerCtrlView()
        }
        return super.onTrackballEvent(event)
    }

    override fun setScaleParam(scale: Float) {
        videoView.setScaleParam(scale)
    }

    fun setPlayerCtrlView(playerCtrlView: PlayerCtrlView?) {
        // The same instance is ignored. A replaced view is hidden if it is showing and is
        // detached, and the new view is attached to the current player, if any.
        if (playerCtrlView == this.playerCtrlView) return
        this.playerCtrlView?.takeIf { it.isShowing }?.hide()
        this.playerCtrlView?.detach()
        this.playerCtrlView = playerCtrlView
        player?.let { playerCtrlView?.attach(it) }
    }

    override fun addSurfaceListener(listener: VideoView.SurfaceListener?) {
        videoView.addSurfaceListener(listener)
    }

    override fun removeSurfaceListener(listener: VideoView.SurfaceListener?) {
        videoView.removeSurfaceListener(listener)
    }

    override fun setVideoSize(width: Int, height: Int) {
        videoView.setVideoSize(width, height)
    }

    override fun setRenderSize(width: Int, height: Int) {
        videoView.setRenderSize(width, height)
    }

    override fun isReady() = videoView.isReady

    val isPlaybackActive: Boolean
        get() = player?.let {
            val state = it.currentState
            state != 10 &&
                    state != 1 &&
                    state != 3
        } ?: false

    inner class ErrorHandler : Player.OnErrorListener {
        override fun onError(mp: Player, errorCode: Int, detailErrorCode: Int) {
            // The flag is read on every error, so changing it after the handler is registered
            // still takes effect.
            if (!showDefaultErrorDialog) {
                return
            }
            Logger.log("WSTPPlayer", "WsTpPlayer onError: errorCode = $errorCode, detailErrorCode = $detailErrorCode)")
            val errorMessage = when (errorCode) {
                // error code 200: not valid for progressive playback
                200 ->
                    StringIds.videoView_error_text_invalid_progressive_playback
                else ->
                    StringIds.videoView_error_text_unknown
            }
            // The dialog cannot be cancelled, so only its button closes it, and that click
            // notifies every action listener; Int.MAX_VALUE is passed as the value but the
            // informer ignores it and calls onAction with no arguments.
            AlertDialog.Builder(context).setMessage(errorMessage)
                    .setPositiveButton(StringIds.videoView_error_button, object : DialogInterface.OnClickListener {
                        override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                            actionRegistry.notifyListeners(Int.MAX_VALUE)
                        }
                    })
                    .setCancelable(false)
                    .show()
        }
    }

    interface ActionListener {
        fun onAction()
    }

    /**
     * Registry whose informer calls onAction on each listener and drops the Int value it is given.
     */
    class ActionRegistry : ObservableListeners<ActionListener, Int>(object : ObservableListeners.Informer<ActionListener, Int> {
        override fun inform(listener: ActionListener, value: Int?) {
            listener.onAction()
        }
    })
}
