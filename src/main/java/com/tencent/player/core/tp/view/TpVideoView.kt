/*
 * Hosts one render view, a TextureView or a SurfaceView, and hands its drawing surface to
 * registered listeners. Both callback classes funnel into surfaceAvailable and surfaceDestroyed,
 * which keep the surface field and isReady in step with what listeners are told. setVideoSize and
 * setXYAxis only store values and request a layout; onMeasure then sizes the render view and the
 * centre gravity places it.
 */
package com.tencent.player.core.tp.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import resource.ids.VideoView

/**
 * The player's render view: a TextureView (or SurfaceView) centred in this layout, sized to the
 * video's aspect; tells its listeners when its surface comes and goes.
 */
class TpVideoView(context: Context, isTextureView: Boolean) : FrameLayout(context), VideoView {

    /**
     * Kept in order without duplicates; each dispatch walks a copy, so a listener may add or
     * remove listeners from inside a callback.
     */
    private val listeners = mutableListOf<VideoView.SurfaceListener>()
    /**
     * The current drawing surface; null before the first surface callback and after a destroy.
     */
    private var surface: Surface? = null
    private var xyAxis = 0
    private var videoWidth = 0
    private var videoHeight = 0

    private val renderView: View = if (isTextureView) {
        TextureView(context).apply { surfaceTextureListener = TextureListener() }
    } else {
        SurfaceView(context).apply { holder.addCallback(HolderListener()) }
    }

    init {
        addView(renderView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    override fun getRenderView(): View = renderView

    override fun getRenderViewWidth(): Int = renderView.width

    override fun getRenderViewHeight(): Int = renderView.height

    override fun getSurface(): Surface? = surface

    override fun setXYAxis(axis: Int) {
        xyAxis = axis
        // Re-runs onMeasure so the new mode shows on the next layout pass.
        requestLayout()
    }

    override fun getXYAxis(): Int = xyAxis

    /**
     * Scales around the render view's pivot, its centre unless set elsewhere; the layout size
     * stays the same.
     */
    override fun setScaleParam(scale: Float) {
        renderView.scaleX = scale
        renderView.scaleY = scale
    }

    override fun setVideoSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        requestLayout()
    }

    override fun addSurfaceListener(listener: VideoView.SurfaceListener?) {
        if (listener != null && listener !in listeners) listeners.add(listener)
    }

    override fun removeSurfaceListener(listener: VideoView.SurfaceListener?) {
        listeners.remove(listener)
    }

    /**
     * Takes effect in super.onMeasure; once a video size is set, onMeasure then re-measures the
     * render view to the aspect size.
     */
    override fun setRenderSize(width: Int, height: Int) {
        renderView.layoutParams = LayoutParams(width, height, Gravity.CENTER)
    }

    override fun isReady(): Boolean = surface != null

    /** xyAxis 0 fits the whole video inside the view; any other value fills the view and crops. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without a video size or a measured size, the render view keeps the match-parent size
        // super.onMeasure gave it.
        if (videoWidth <= 0 || videoHeight <= 0 || measuredWidth <= 0 || measuredHeight <= 0) return
        val videoRatio = videoWidth.toFloat() / videoHeight
        val viewRatio = measuredWidth.toFloat() / measuredHeight
        // Example: a 1920x1080 video (ratio 1.78) in a 1080x1920 view (ratio 0.56) fits the width
        // with xyAxis 0, giving 1080x607; any other xyAxis fits the height, giving 3413x1920,
        // which the centre gravity crops on both sides.
        val fitWidth = (videoRatio > viewRatio) == (xyAxis == 0)
        val w = if (fitWidth) measuredWidth else (measuredHeight * videoRatio).toInt()
        val h = if (fitWidth) (measuredWidth / videoRatio).toInt() else measuredHeight
        renderView.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    }

    private fun surfaceAvailable(newSurface: Surface) {
        surface = newSurface
        listeners.toList().forEach { it.onSurfaceAvailable(newSurface) }
    }

    private fun surfaceDestroyed() {
        val old = surface
        // Cleared before notifying, so isReady is already false inside the callbacks; listeners
        // get the old surface.
        surface = null
        listeners.toList().forEach { it.onSurfaceDestroyed(old) }
    }

    private inner class TextureListener : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) =
            surfaceAvailable(Surface(texture))

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            listeners.toList().forEach { it.onSurfaceChanged(surface) }
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            val old = surface
            surfaceDestroyed()
            // Released only after listeners were told, so they can stop drawing into it first;
            // returning true lets the TextureView release its SurfaceTexture.
            old?.release()
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
    }

    private inner class HolderListener : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) = surfaceAvailable(holder.surface)

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            listeners.toList().forEach { it.onSurfaceChanged(surface) }
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) = surfaceDestroyed()
    }
}
