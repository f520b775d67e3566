/*
 * Plays the video of a CutInfo in a TextureView and lets the cut base class move it through matrix
 * transforms. setCutInfo loads and prepares the player, and the prepared event then calls
 * onPlayerPrepared, which subclasses may override. The surface callbacks keep the window rect
 * equal to the texture size and pass it to initRect. buildMatrix and computeScaleMatrix fit the
 * video's aspect ratio inside the window and then map a visible rect onto a target rect. Playback
 * pauses on touch-down and when the view is hidden, and the player is stopped and released on
 * surface destruction and on detach.
 */
package com.tencent.videocut.base.edit.cut.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import app.cut.info.CutInfo
import app.cut.info.CutTransformListener
import app.cut.player.PlayerController
import app.cut.player.PlayerControl
import resource.ids.Player
import resource.ids.VideoInfo2 as VideoInfo
import kotlin.math.min

open class VideoCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsCutView(
    context, attrs, defStyleAttr
), CutTransformListener {
    /**
     * Created on first use. The init block touches it, so the player exists for the whole life of
     * the view.
     */
    private val player by lazy { PlayerController(context) }
    /**
     * Set to the texture size by the surface callbacks. It stays empty until a size arrives, which
     * applyWindowSize checks for.
     */
    private val window by lazy { RectF() } // 原始视频窗口

    private var textureView: TextureView? = null

    init {
        // Routes the prepared event through the open onPlayerPrepared, so a subclass decides
        // whether preparation starts playback.
        player.getEventRegistry().preparedRegistry.addListener(object : Player.OnPreparedListener {
            override fun onPrepared(mp: Player) {
                onPlayerPrepared()
            }
        })
        // Attached only if textureView is already non-null at this point.
        textureView?.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                // Stores the surface size before handing over the surface, so initRect works from
                // the real dimensions.
                window.set(0f, 0f, width.toFloat(), height.toFloat())
                applyWindowSize()
                player.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                player.stop()
                player.release()
                return false
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                window.set(0f, 0f, width.toFloat(), height.toFloat())
                applyWindowSize()
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    private fun applyWindowSize() {
        // An empty window would give a zero width or height to initRect, so layout waits until
        // both a view and a size exist.
        if (textureView != null && !window.isEmpty) {
            initRect(window.width(), window.height())
        }
    }

    fun pausePlayback() {
        player.pause()
    }

    fun getPlayer(): PlayerControl {
        return player
    }

    open fun isTouchControlEnabled(): Boolean {
        return true
    }

    open fun onPlayerPrepared() {
        player.start()
    }

    override fun getRenderView(): View {
        // Keeps the created view, because the transform methods and applyWindowSize need it later.
        return TextureView(context).also { textureView = it }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player.stop()
        player.release()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val result = super.onTouchEvent(event)
        // A null cutInfo counts as enabled, because null != false is true.
        if (cutInfo?.enableCutFrame != false && isTouchControlEnabled()) {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> player.pause()
                // CANCEL resumes playback like UP does, so an interrupted gesture does not leave
                // the video paused.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> player.start()
            }
        }
        return result
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            player.pause()
        }
    }

    override fun setCutInfo(info: CutInfo) {
        super.setCutInfo(info)
        // The order is load, then prepare, then layout. The prepared callback may fire after this
        // method returns.
        player.load(
            context, VideoInfo.Builder(info.mediaFilePath, null).build()
        )
        player.prepare()
        applyWindowSize()
    }

    override fun transform(matrix: Matrix): Matrix {
        // Returns an identity Matrix when no view exists yet.
        return textureView?.getTransform(matrix) ?: Matrix()
    }

    override fun updateTransform(matrix: Matrix, invalidate: Boolean) {
        textureView?.let { view ->
            view.setTransform(matrix)
            if (invalidate) {
                view.invalidate()
            }
        }
    }

    override fun buildMatrix(
        visibleRect: RectF, targetRect: RectF, mediaSize: SizeF
    ): Matrix {
        // Starts from the fit matrix, maps visibleRect through it in place (mapRect overwrites its
        // argument), then moves that mapped rect's centre onto targetRect's centre. It finally
        // scales it about that centre by the ratio of the target size to the mapped size.
        return computeScaleMatrix(
            visibleRect.width(),
            visibleRect.height(),
            mediaSize.width,
            mediaSize.height
        ).apply {
            mapRect(visibleRect)
            postTranslate(targetRect.centerX() - visibleRect.centerX(), targetRect.centerY() - visibleRect.centerY())
            postScale(
                targetRect.width() / visibleRect.width(), targetRect.height() / visibleRect.height(),
                targetRect.centerX(), targetRect.centerY()
            )
        }
    }

    /**
     * Example: with a 1000×500 window and 1920×1080 video, the first scale and the centring move
     * turn the window into a centred 1920×1080 rect. scale is min(1000/1920, 500/1080) ≈ 0.463, so
     * the final matrix maps the window onto a centred rect of about 889×500.
     */
    fun computeScaleMatrix(
        winW: Float, winH: Float, videoW: Float, videoH: Float
    ): Matrix {
        val textureSrc = RectF(0F, 0F, winW, winH)
        return Matrix().apply {
            postScale(videoW / winW, videoH / winH)
            postTranslate((winW - videoW) / 2F, (winH - videoH) / 2F)
            mapRect(textureSrc)
            val scale =
                min(winW / textureSrc.width(), winH / textureSrc.height())
            val centerX = winW / 2F
            val centerY = winH / 2F
            postScale(scale, scale, centerX, centerY)
        }
    }

    override fun createContentView(context: Context): CutTransformListener {
        // The view is its own transform target, so transform and updateTransform act directly on
        // the TextureView.
        return this
    }
}
