/*
 * Plays a video into a TextureView and acts as its own CropRender through the view's transform
 * matrix. A SurfaceTextureListener records the surface size, refreshes the crop frame, and hands
 * the surface to an EditPlayer. The player is stopped and released when the surface is destroyed.
 * setCropInfo sets the data source and prepares, and the prepared listener starts playback.
 * Touches pause and resume playable media, and hiding the view pauses it.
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
import com.editor.app.base.edit.cut.core.CropInfo
import com.editor.app.base.edit.cut.core.CropRender
import com.editor.app.base.edit.cut.core.player.EditPlayer
import com.editor.app.base.edit.cut.core.player.IEditPlayer
import com.editor.media.MediaItem
import com.editor.media.VideoPlayer
import kotlin.math.min

/**
 * 用TextureView展示视频
 */
class VideoCropView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbsCropView(context, attrs, defStyleAttr), CropRender {

    var textureView: TextureView? = null
    private val window: RectF by lazy { RectF() }
    private val player by lazy { EditPlayer(context) }
    private var surfaceListener: TextureView.SurfaceTextureListener? = null

    init {
        // Registered during construction, so every later prepare() ends in start().
        player.mediaPlayer().listeners().addOnPreparedListener(object : VideoPlayer.OnPreparedListener {
            override fun onPrepared(mp: VideoPlayer) {
                player.start()
            }
        })
        surfaceListener = object : TextureView.SurfaceTextureListener {
            // Size is recorded before the surface goes to the player, so the crop frame is set
            // even before frames arrive.
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                window.set(0f, 0f, width.toFloat(), height.toFloat())
                updateCropFrame()
                player.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {
                window.set(0f, 0f, width.toFloat(), height.toFloat())
                updateCropFrame()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
                player.stop()
                player.release()
                return false
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {
            }
        }
        // The base class may have made the texture view already, before this listener existed.
        textureView?.surfaceTextureListener = surfaceListener
    }

    /**
     * 计算等比适配的矩阵
     */
    fun computeFitMatrix(
        rectWidth: Float,
        rectHeight: Float,
        contentWidth: Float,
        contentHeight: Float
    ): Matrix {
        // TextureView stretches content to fill the view, so this maps the view rect to the
        // content aspect and then fits it back inside. For example, 400x300 with 1920x1080 scales
        // to 1920x1080, shifts by (-760,-390), and is then scaled by min(0.208,0.278) about
        // (200,150), giving a 400x225 rect.
        val originContentRect = RectF(0F, 0F, rectWidth, rectHeight)
        val resultMatrix = Matrix()

        resultMatrix.postScale(
            contentWidth / rectWidth,
            contentHeight / rectHeight
        )
        resultMatrix.postTranslate((rectWidth - contentWidth) / 2, (rectHeight - contentHeight) / 2)
        resultMatrix.mapRect(originContentRect)
        val fitScale = min(rectWidth / originContentRect.width(), rectHeight / originContentRect.height())
        resultMatrix.postScale(
            fitScale,
            fitScale,
            rectWidth / 2,
            rectHeight / 2
        )
        return resultMatrix
    }

    override fun computeInitMatrix(
        visibleRect: RectF,
        targetRect: RectF,
        mediaSize: SizeF
    ): Matrix {
        val resultMatrix = computeFitMatrix(
            visibleRect.width(),
            visibleRect.height(),
            mediaSize.width,
            mediaSize.height
        )

        // mapRect overwrites the caller's visibleRect with the fitted rect. This is followed by a
        // non-uniform scale, so the result fills targetRect exactly. For example, a fitted 400x225
        // at center (200,150) into target (50,50,350,250) scales by 0.75 and about 0.889.
        resultMatrix.mapRect(visibleRect)
        resultMatrix.postTranslate(
            targetRect.centerX() - visibleRect.centerX(),
            targetRect.centerY() - visibleRect.centerY()
        )
        resultMatrix.postScale(
            targetRect.width() / visibleRect.width(),
            targetRect.height() / visibleRect.height(),
            targetRect.centerX(),
            targetRect.centerY()
        )
        return resultMatrix
    }

    override fun createCropRender(context: Context): CropRender {
        return this
    }

    fun updateCropFrame() {
        if (textureView != null && !window.isEmpty) {
            updateRenderSize(window.width(), window.height())
        }
    }

    override fun setRenderMatrix(matrix: Matrix, invalidate: Boolean) {
        textureView?.apply {
            setTransform(matrix)
            if (invalidate) {
                invalidate()
            }
        }
    }

    override fun getRenderMatrix(matrix: Matrix): Matrix {
        // Returns a new identity matrix, not the argument, when no texture view exists.
        return textureView?.getTransform(matrix) ?: Matrix()
    }

    fun getPlayer(): IEditPlayer = player

    override fun getRenderView(): View {
        // The listener is attached here too, because the texture view can be created in the base
        // constructor before surfaceListener is set.
        return TextureView(context).also {
            textureView = it
            it.surfaceTextureListener = surfaceListener
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != VISIBLE) {
            player.pause()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val result = super.onTouchEvent(event)
        // A null crop info also counts as playable here. Playback pauses while a finger is down
        // and restarts on up or cancel, and the touch result from super is returned unchanged.
        if (getCropInfo()?.isPlayable != false) {
            when (event?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    player.pause()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    player.start()
                }
            }
        }
        return result
    }

    override fun setCropInfo(info: CropInfo) {
        super.setCropInfo(info)
        player.setDataSource(context, MediaItem.Builder(info.path, null).build())
        player.prepare()
        // The frame is refreshed right away; playback itself starts only after the player reports
        // that it is prepared.
        updateCropFrame()
    }
}
