/*
 * Lays out a crop screen and turns touches on it into a crop. initRect fits the media into the
 * padded view area and places cutRect, either at the stored clip or at the fill aspect. Every
 * later drag, pinch or rotation goes through applyToContent, which appends one screen-space matrix
 * to the content view and moves the contentRect corners by the same matrix, so the two stay in
 * step. On release cutHoming brings the content back over the frame, and getCropInfo inverts the
 * corners' map to turn cutRect into media pixels. setCutInfo must come before initRect; rotation
 * and ratio changes do nothing until initRect has placed the frame.
 */
package com.tencent.videocut.base.edit.cut.view

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import app.cut.info.CutInfo
import app.cut.info.CutTransformListener
import app.cut.rect.RectTransform
import app.media.toModelRectF
import com.tencent.videocut.base.edit.cut.view.util.Rectangle
import com.tencent.videocut.base.edit.cut.view.window.AbsCutWindowView
import com.tencent.videocut.base.edit.cut.view.window.GridType
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.model.CropInfo
import com.tencent.videocut.model.Rect
import edit.cut.window.CutWindowFactory
import edit.cut.window.CutWindowView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 裁剪视图基类：下层是素材内容（图片或视频），上层是裁剪框。
 * 单指拖动、双指缩放素材，松手后素材回正到盖住裁剪框；结果按素材像素给出裁剪区域。
 */
abstract class AbsCutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface RotateListener {
        fun onRotate(rotate: Float)
        fun onRotateStart()
    }

    /**
     * Receives onRotate with the angle after resetToOriginal, which is then zero.
     */
    var initListener: RotateListener? = null

    /**
     * Passed to the window factory in createCutWindowView, so the window and this view share one
     * homing object; while it animates, touches are ignored and isMoving stays true.
     */
    val cutHoming = CutHoming()

    /** 裁剪框可以占用的区域 */
    val visibleInnerRect = RectF()

    /** 素材在屏幕上的四个角（可旋转） */
    val contentRect = Rectangle()

    /** 裁剪框 */
    val cutRect = RectF()

    /** 素材反向旋转后的外接矩形 */
    val scaledContentRect = RectF()

    /**
     * Rotation of the content about the frame's centre, in degrees; initRect sets it to 0 and
     * otherwise only rotateTo changes it.
     */
    var rotate = 0f
        private set

    var cutInfo: CutInfo? = null
        private set

    /**
     * Created in init, before a subclass's constructor has run, so createContentView must not rely
     * on the subclass's own fields.
     */
    val contentView: CutTransformListener by lazy { createContentView(context) }

    val cutWindowView: CutWindowView by lazy { createCutWindowView(context) }

    var gridType: GridType = GridType.NONE
        set(value) {
            field = value
            cutWindowView.setGridType(value)
        }

    /** 裁剪框是否已经开始摆放（素材与窗口尺寸都已就绪） */
    val isBusy: Boolean
        get() = !cutRect.isEmpty

    /**
     * Set by markMoving; cleared once a ratio change, reset, rotation or release has run.
     */
    private var moving = false
    private var touching = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Inset of the frame's area from each view edge: 16dp, e.g. 48 px at density 3.
     */
    private val windowPadding = 16f * context.resources.displayMetrics.density
    /**
     * Each onScale gives the factor since the previous event, so applying it as a fresh matrix
     * about the focus point compounds into the whole pinch.
     */
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            applyToContent(Matrix().apply { setScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY) })
            return true
        }
    })

    /**
     * The render view is added first so the window, when it is a View, draws above the media; a
     * window that is not a View is only configured.
     */
    init {
        addView(contentView.getRenderView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val window = cutWindowView
        if (window is View) {
            addView(window, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        window.setSize(0x99000000.toInt(), Color.WHITE, 2f * context.resources.displayMetrics.density)
    }

    abstract fun buildMatrix(visibleRect: RectF, targetRect: RectF, mediaSize: SizeF): Matrix

    abstract fun createContentView(context: Context): CutTransformListener

    open fun createCutWindowView(context: Context): CutWindowView =
        CutWindowFactory.createWindowView(context, cutHoming, false)

    /**
     * Only stores the info and shows or hides the frame; nothing is laid out until initRect runs.
     */
    open fun setCutInfo(info: CutInfo) {
        cutInfo = info.withFullClipRect()
        cutWindowView.setVisibility(info.enableCutFrame)
    }

    /**
     * 按窗口宽高摆放素材与裁剪框：素材等比放进可见区域；已有的裁剪区域（素材像素）放大到可见区域中央，没有时裁剪框取 fillSize 的比例居中。
     */
    fun initRect(width: Float, height: Float) {
        val info = cutInfo ?: return
        // Non-positive sizes are rejected because the aspects below divide by the media height and
        // fitted width.
        if (width <= 0f || height <= 0f || info.size.width <= 0f || info.size.height <= 0f) return
        visibleInnerRect.set(windowPadding, windowPadding, width - windowPadding, height - windowPadding)
        // Example: 1920×1080 media in a 1000×1000 inner area gives w = min(1000, 1000×1.778) =
        // 1000 and h = 562.5, centred vertically.
        val fit = fitAspect(info.size.width / info.size.height, visibleInnerRect)
        contentView.updateTransform(buildMatrix(RectF(0f, 0f, width, height), RectF(fit), info.size))
        contentRect.setFromRectF(fit)
        rotate = 0f
        // Screen pixels per media pixel; it maps a stored clip given in media pixels onto the
        // screen.
        val scale = fit.width() / info.size.width
        val clip = info.clipRect
        // No stored clip: the frame takes the fillSize aspect inside the media's fitted rect, so
        // it starts fully covered.
        if (clip.isEmpty) {
            cutRect.set(fitAspect(info.fillSize.width / info.fillSize.height, fit))
        } else {
            cutRect.set(fit.left + clip.left * scale, fit.top + clip.top * scale,
                fit.left + clip.right * scale, fit.top + clip.bottom * scale)
            // 裁剪区域放大到可见区域中央，素材随之变换
            val target = fitAspect(cutRect.width() / cutRect.height(), visibleInnerRect)
            // Example: a 400×300 clip in a 968×968 area gives a 968×726 target and s = 2.42; the
            // content is scaled about the clip's centre, then shifted so that centre lands on the
            // area's centre.
            val s = target.width() / cutRect.width()
            applyToContent(Matrix().apply {
                setScale(s, s, cutRect.centerX(), cutRect.centerY())
                postTranslate(target.centerX() - cutRect.centerX(), target.centerY() - cutRect.centerY())
            })
            cutRect.set(target)
        }
        // rotate was reset to 0 above, so rotateTo turns the content by the full stored angle.
        if (info.rotate != 0f) rotateTo(info.rotate)
        scaledContentRect.set(contentRect.getBounds(-rotate))
        cutWindowView.setAspectRatioMoving(info.ratioType != RatioTypeEnum.ORIGINAL)
        cutWindowView.updateRect(visibleInnerRect, contentRect, cutRect)
    }

    /** 居中放进 bounds 的最大矩形，宽高比为 aspect */
    private fun fitAspect(aspect: Float, bounds: RectF): RectF {
        // The width is capped by the bounds width and by the width the height allows; e.g. aspect
        // 0.5 in 800×600 gives w = min(800, 300) = 300 and h = 600.
        val w = min(bounds.width(), bounds.height() * aspect)
        val h = w / aspect
        return RectF(bounds.centerX() - w / 2f, bounds.centerY() - h / 2f, bounds.centerX() + w / 2f, bounds.centerY() + h / 2f)
    }

    /**
     * The change is concatenated after the content's current matrix, so it acts in screen
     * coordinates; contentRect gets the same change, which keeps its corners where the media is
     * drawn and lets getCropInfo invert them.
     */
    private fun applyToContent(change: Matrix) {
        val matrix = Matrix()
        contentView.transform(matrix)
        matrix.postConcat(change)
        contentView.updateTransform(matrix)
        contentRect.transform(change)
        cutWindowView.updateRect(visibleInnerRect, contentRect, cutRect)
    }

    private fun rectData() = CutHoming.RectData(visibleInnerRect, contentRect, cutRect, scaledContentRect, rotate)

    /** 素材没有盖住裁剪框时回正 */
    private fun homeContent() {
        cutHoming.homeWithRatio(rectData(), rotate, cutWindowView, contentView)
    }

    fun markMoving() {
        moving = true
    }

    /**
     * Also true during cutHoming's animation, which moves the content without a touch.
     */
    fun isMoving(): Boolean = moving || cutHoming.isAnimating()

    fun isTouching(): Boolean = touching || cutWindowView.getIsTouching()

    /** Idle: no touch and no move (one marked by [markMoving] or the homing animation). */
    fun isIdle(): Boolean = !isTouching() && !isMoving()

    /** 按比例重设裁剪框（原始比例取素材自身的宽高比） */
    fun setCutWindowRatio(ratio: RatioTypeEnum) {
        val info = cutInfo ?: return
        if (visibleInnerRect.isEmpty) return
        // A ratioValue of 0 stands for the original ratio; e.g. 1920×1080 media gives 1.778.
        val aspect = if (ratio.ratioValue == 0f) info.size.width / info.size.height else ratio.ratioValue
        cutInfo = info.copy(ratioType = ratio)
        // The frame fills the inner area at the new aspect, then homing moves the content back
        // over it if it no longer covers it.
        cutRect.set(fitAspect(aspect, visibleInnerRect))
        cutWindowView.setAspectRatioMoving(ratio != RatioTypeEnum.ORIGINAL)
        cutWindowView.updateRect(visibleInnerRect, contentRect, cutRect)
        homeContent()
        moving = false
    }

    /** 回到初始摆放：整张素材、不旋转、原始比例 */
    fun resetToOriginal() {
        val info = cutInfo ?: return
        // An empty clipRect sends initRect down its fill-aspect branch, and rotate 0 skips its
        // rotateTo; the layout uses the view's current size.
        cutInfo = info.copy(clipRect = RectF(), rotate = 0f, ratioType = RatioTypeEnum.ORIGINAL)
        initRect(width.toFloat(), height.toFloat())
        initListener?.onRotate(rotate)
        moving = false
    }

    /**
     * 绕裁剪框中心旋转到 degree，并放大到素材盖住裁剪框。角度没有变化时返回 false。
     */
    fun rotateTo(degree: Float): Boolean {
        // Also false before initRect has placed the frame, since cutRect is still empty.
        if (degree == rotate || cutRect.isEmpty) return false
        // Turns by the difference from the current angle, about the frame's centre.
        applyToContent(Matrix().apply { setRotate(degree - rotate, cutRect.centerX(), cutRect.centerY()) })
        rotate = degree
        val scale = RectTransform.computeMaxScale(cutRect, contentRect, rotate, null)
        // Only grows: a factor of 1 or less leaves the content as it is.
        if (scale > 1f) {
            applyToContent(Matrix().apply { setScale(scale, scale, cutRect.centerX(), cutRect.centerY()) })
        }
        // Refreshed for the new angle, since homing reads it through rectData.
        scaledContentRect.set(contentRect.getBounds(-rotate))
        moving = false
        return true
    }

    /**
     * 裁剪结果：裁剪框映射回素材像素得到 realClipRect，另带屏幕上的素材框与裁剪框、旋转角与比例。
     */
    fun getCropInfo(): CropInfo {
        val info = cutInfo
        val size = info?.size ?: SizeF(0f, 0f)
        val mediaToScreen = Matrix()
        // The affine map of the media's corners (0,0), (w,0), (w,h) onto the content's first three corners
        // (written out: the test host's plain Matrix has no setPolyToPoly).
        val c = contentRect.toFloatArray()
        // Row-major affine values: the first column is the media's x axis on screen, (c[2]−c[0],
        // c[3]−c[1])/width, the second its y axis, the third the first corner. E.g. unrotated
        // content at (100,200) showing 1000×500 media at 500×250 gives scale 0.5 and translation
        // (100,200). With no size the map stays identity.
        if (size.width > 0f && size.height > 0f) mediaToScreen.setValues(floatArrayOf(
            (c[2] - c[0]) / size.width, (c[4] - c[2]) / size.height, c[0],
            (c[3] - c[1]) / size.width, (c[5] - c[3]) / size.height, c[1], 0f, 0f, 1f
        ))
        val screenToMedia = Matrix()
        mediaToScreen.invert(screenToMedia)
        val clip = Rectangle().apply { setFromRectF(cutRect) }
        clip.transform(screenToMedia)
        val bounds = clip.getBounds()
        // Bounds are clamped to the media and rounded; in the example, a frame at
        // (150,225)–(350,375) becomes (100,50)–(500,350).
        val real = Rect(
            max(0f, bounds.left).roundToInt(), max(0f, bounds.top).roundToInt(),
            min(size.width, bounds.right).roundToInt(), min(size.height, bounds.bottom).roundToInt()
        )
        return CropInfo(
            imageFrameRect = contentRect.getBounds().toModelRectF(),
            clipFrameRect = RectF(cutRect).toModelRectF(),
            realClipRect = real,
            rotate = rotate,
            ratioType = RatioTypeEnum.toRatioType(info?.ratioType ?: RatioTypeEnum.ORIGINAL)
        )
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 裁剪框自己处理按在边角上的拖动，其余交给本视图移动素材
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        // No gesture while the frame is disabled or homing animates; returning false on a down
        // means the rest of that gesture is not delivered here.
        if (cutInfo?.enableCutFrame == false || cutHoming.isAnimating()) return false
        // The detector sees every event, including those the switch handles, so it can track the
        // pinch pointers.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                lastX = event.x
                lastY = event.y
                gridType = GridType.ROUGH
            }
            MotionEvent.ACTION_MOVE -> {
                // One finger drags by the move since the last event; during a pinch only the scale
                // detector moves the content.
                if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                    applyToContent(Matrix().apply { setTranslate(event.x - lastX, event.y - lastY) })
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // When a finger lifts, tracking continues from one that stays (index 1 if the
                // first lifted, else 0), so the next move does not jump.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                gridType = GridType.NONE
                // Refreshed before homing, which reads it through rectData.
                scaledContentRect.set(contentRect.getBounds(-rotate))
                homeContent()
                moving = false
            }
        }
        // Claiming every event keeps the whole gesture coming to this view.
        return true
    }
}
