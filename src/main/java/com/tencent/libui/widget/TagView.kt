/*
 * Draws a list of TextTag items straight onto its own canvas as a wrapping row flow, with no child
 * views. onMeasure asks measureContentWidth for the single-row width and measureContentHeight for
 * the height after wrapping; onLayout then runs layoutTags, which writes each tag's bgRectF, and
 * both onDraw and the click handler read those rects. Changing tags, spacing, style or alignment
 * sets needReLayout, which requests a layout so the rects are rebuilt. A click is matched to a tag
 * through the down point saved by the touch listener.
 */
package com.tencent.libui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.tencent.libui.R
import app.tagview.TagStyle
import app.tagview.TextTag

import video.report.api.ClickTracker

import kotlin.math.ceil
import kotlin.math.min

/**
 * 流式布局标签容器视图：支持给子标签添加垂直、水平方向的边距，水平方向超过时自动换行。
 */
@SuppressLint("ClickableViewAccessibility")
class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 标签水平间距
    var horizontalSpace = 0
        /** 标签水平间距 */
        set(value) {
            field = value
            needReLayout = true
        }

    // 标签垂直间距
    var verticalSpace = 0
        /** 标签垂直间距 */
        set(value) {
            field = value
            needReLayout = true
        }
    private val tags = ArrayList<TextTag>()
    private val textPaint: TextPaint
    private val paint: Paint
    /**
     * Position of the last ACTION_DOWN, read by the click handler; (-1, -1) when none is pending.
     */
    private val touchPoint = PointF(-1f, -1f)
    var tagClickListener: TagClickListener? = null
    var needReLayout = false
        set(value) {
            field = value
            // Setting true requests a layout, where onLayout rebuilds the rects; layoutTags resets
            // it to false without another request.
            if (value) {
                requestLayout()
            }
        }
    var defaultTagStyle = TagStyle.createDefault(resources)
        set(value) {
            field = value
            needReLayout = true
        }
    var align = TagAlign.CENTER
        set(value) {
            field = value
            needReLayout = true
        }

    init {
        val resources = context.resources
        if (null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TagView)
            horizontalSpace = typedArray.getDimensionPixelOffset(R.styleable.TagView_horizontalSpace, 0)
            verticalSpace = typedArray.getDimensionPixelOffset(R.styleable.TagView_verticalSpace, 0)
            defaultTagStyle = TagStyle(
                typedArray.getColor(R.styleable.TagView_defaultTagColor, Color.WHITE),
                typedArray.getBoolean(R.styleable.TagView_defaultBold, false),
                typedArray.getDimension(
                    R.styleable.TagView_defaultTextSize, resources.getDimension(R.dimen.tagview_tag_default_text_size)
                ),
                typedArray.getColor(R.styleable.TagView_defaultTagBgColor, Color.GRAY),
                typedArray.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingLeft, 0),
                typedArray.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingRight, 0),
                typedArray.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingTop, 0),
                typedArray.getDimensionPixelOffset(R.styleable.TagView_tagDefaultPaddingBottom, 0)
            )
            align =
                TagAlign.fromValue(typedArray.getInt(R.styleable.TagView_tagAlign, TagAlign.CENTER.value))
            typedArray.recycle()
        }
        textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        setOnTouchListener { _, event ->
            if (null != event && event.action == MotionEvent.ACTION_DOWN) {
                touchPoint.x = event.x
                touchPoint.y = event.y
            }
            // Returns false so normal touch handling still runs and produces the click matched
            // below.
            false
        }
        setOnClickListener {
            // The first tag whose rect holds the saved down point gets the callback; later
            // overlapping tags are skipped.
            for (tag in tags) {
                val bgRectF = tag.bgRectF
                if (bgRectF.contains(touchPoint.x, touchPoint.y)) {
                    if (null != tagClickListener) {
                        tagClickListener!!.onTagClick(tag)
                    }
                    break
                }
            }
            // Reset after each click so a stale point is not reused by a later one.
            touchPoint.x = -1f
            touchPoint.y = -1f
            // Every click is reported to ClickTracker, whether or not a tag was hit.
            ClickTracker.getInstance().onViewClicked(it)
        }
    }

    /**
     * 清空标签。
     */
    fun clearTags() {
        tags.clear()
        needReLayout = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Tags are drawn in list order, background before text, at the rects from the last
        // layoutTags.
        for (tag in tags) {
            tag.drawBackground(canvas, paint, defaultTagStyle)
            tag.drawText(canvas, textPaint, defaultTagStyle)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rects are rebuilt when bounds change or a setter flagged needReLayout.
        if (changed || needReLayout) {
            layoutTags()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        when (widthSpecMode) {
            // EXACTLY keeps the given size, AT_MOST fits the content within it and UNSPECIFIED
            // takes the content.
            MeasureSpec.AT_MOST -> width =
                min(measureContentWidth(), width - paddingLeft - paddingRight) + paddingLeft + paddingRight

            MeasureSpec.EXACTLY -> {}
            MeasureSpec.UNSPECIFIED -> width = measureContentWidth() + paddingLeft + paddingRight
            else -> width = 0
        }
        when (heightSpecMode) {
            // Height wraps against the width just resolved minus padding; e.g. AT_MOST width 500,
            // padding 10 and 10 and tags needing 600 give min(600, 480) + 20 = 500, and rows then
            // wrap at 480.
            MeasureSpec.AT_MOST -> height =
                min(measureContentHeight(width - paddingLeft - paddingRight), height - paddingTop - paddingBottom) + paddingTop + paddingBottom

            MeasureSpec.EXACTLY -> {}
            MeasureSpec.UNSPECIFIED -> height = measureContentHeight(width - paddingLeft - paddingRight) + paddingTop + paddingBottom
            else -> height = 0
        }
        setMeasuredDimension(width, height)
    }

    /**
     * 设置标签数组。
     * @param builderTags 标签数组。
     */
    fun setTags(builderTags: List<TextTag>) {
        // Copies the list, so later changes to the caller's list are not seen; the TextTag objects
        // are shared and their bgRectF is overwritten by layout.
        tags.clear()
        tags.addAll(builderTags)
        needReLayout = true
    }

    /**
     * Shifts each rect of one finished row down inside the row height: CENTER by half the spare
     * height, BOTTOM by all of it, TOP not at all. Example: row height 40 and tag height 30 give
     * +5 for CENTER and +10 for BOTTOM.
     */
    fun alignRows(lineRects: MutableList<RectF>, height: Int) {
        when (align) {
            TagAlign.CENTER -> {
                for (bgRectF in lineRects) {
                    val h = bgRectF.height()
                    bgRectF.top += ((height - h) / 2)
                    bgRectF.bottom = bgRectF.top + h
                }
            }

            TagAlign.BOTTOM -> {
                for (bgRectF in lineRects) {
                    val h = bgRectF.height()
                    bgRectF.top += (height - h)
                    bgRectF.bottom = bgRectF.top + h
                }
            }

            else -> {}
        }
        // layoutTags reuses this list for the next row, so it must be empty afterwards.
        lineRects.clear()
    }

    /**
     * 布局标签。
     */
    fun layoutTags() {
        // i is the x offset in the current row, counting the horizontalSpace after each tag;
        // height is the tallest tag so far in the row; lineRects holds that row's rects for
        // alignRows.
        var i = 0
        var left = 0f
        var top = paddingTop
        var height = 0
        val lineRects = ArrayList<RectF>()
        // Uses the current view width, so this has to run once the size is known, as it does from
        // onLayout.
        val contentWidth = width - paddingLeft - paddingRight
        for (tag in tags) {
            val staticLayout = tag.buildLayout(textPaint, contentWidth, defaultTagStyle)
            val bgRectF = tag.bgRectF
            val bgWidth = tag.addHorizontalPadding(staticLayout.width, defaultTagStyle)
            // A tag that does not fit starts a new row: the finished row is aligned, top moves
            // down by its height plus verticalSpace, and the tag is placed at paddingLeft.
            if (i + bgWidth > contentWidth) {
                top += verticalSpace + height
                alignRows(lineRects, height)
                bgRectF.left = left + paddingLeft
                bgRectF.right = bgRectF.left + bgWidth
                bgRectF.top = top.toFloat()
                bgRectF.bottom =
                    bgRectF.top + tag.addVerticalPadding(staticLayout.height, defaultTagStyle)
                i = bgRectF.width().toInt() + horizontalSpace
                height = bgRectF.height().toInt()
                lineRects.add(bgRectF)
            } else {
                bgRectF.left = left + i + paddingLeft
                bgRectF.right = bgRectF.left + bgWidth
                bgRectF.top = top.toFloat()
                bgRectF.bottom =
                    bgRectF.top + tag.addVerticalPadding(staticLayout.height, defaultTagStyle)
                i += bgRectF.width().toInt() + horizontalSpace
                // The row height is its tallest tag, against which alignRows places the shorter
                // ones.
                height = height.coerceAtLeast(bgRectF.height().toInt())
                lineRects.add(bgRectF)
            }
        }
        // The last row never reaches the wrap branch, so it is aligned here.
        if (lineRects.isNotEmpty()) {
            alignRows(lineRects, height)
        }
        needReLayout = false
    }

    /**
     * 计算View理想内容宽度。
     */
    fun measureContentWidth(): Int {
        var w = 0
        for (tag in tags) {
            // The default style and then the tag's own style, if any, are applied to textPaint
            // before measuring, so each tag is measured in its own font.
            defaultTagStyle.applyTextStyle(textPaint)
            val style = tag.style
            style?.applyTextStyle(textPaint)
            val textWidth = ceil(StaticLayout.getDesiredWidth(tag.text, textPaint)).toInt()
            // Padded widths each followed by horizontalSpace, minus the last space; e.g. widths 40
            // and 60 with spacing 8 give 48 + 68 - 8 = 108.
            w += tag.addHorizontalPadding(textWidth, defaultTagStyle) + horizontalSpace
        }
        w -= horizontalSpace
        return w
    }

    /**
     * 计算View理想内容高度。
     */
    fun measureContentHeight(contentWidth: Int): Int {
        // Replays the wrapping of layoutTags without writing rects: w is the row's running width,
        // height the current row height and h the total of finished rows with their spacing.
        var w = 0
        var height = 0
        var h = 0
        for (tag in tags) {
            defaultTagStyle.applyTextStyle(textPaint)
            val style = tag.style
            style?.applyTextStyle(textPaint)
            val staticLayout = tag.buildLayout(textPaint, contentWidth, defaultTagStyle)
            val bgWidth = tag.addHorizontalPadding(staticLayout.width, defaultTagStyle)
            val bgHeight = tag.addVerticalPadding(staticLayout.height, defaultTagStyle)
            // Example: contentWidth 200, spacing 10 and 6, tags 120x30 then 100x40: the first fits
            // and w becomes 130, the second would reach 230, so h becomes 30 + 6 = 36 and the last
            // row adds 40, giving 76.
            if (w + bgWidth > contentWidth) {
                h += height + verticalSpace
                height = bgHeight
                w = 0
            } else {
                height = height.coerceAtLeast(bgHeight)
            }
            w += bgWidth + horizontalSpace
        }
        h += height
        return h
    }

    /**
     * 标签点击事件监听器。
     */
    interface TagClickListener {
        /**
         * 标签被点击时调用。
         */
        fun onTagClick(tag: TextTag)
    }
}
