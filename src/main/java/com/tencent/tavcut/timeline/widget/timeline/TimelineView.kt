/*
 * A ConstraintLayout that places a content container between two SliderView handles and passes
 * their drags to a Zoomable listener. Construction builds the sliders, then the content view, lays
 * them out with one shared ConstraintSet, and finally adds a hidden Group holding both sliders. A
 * touch down on either slider calls zoomTo, a move calls zoomToAnimated with a flag that is true
 * for the left side, and the end of a drag calls setZoomEnabled with that flag. Setting
 * frameHeight rebuilds the constraints and reapplies the selection state, which controls the
 * group's visibility and the background.
 */
package com.tencent.tavcut.timeline.widget.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.timeline.R
import app.timeline.callback.ScrollCallback
import app.timeline.callback.Zoomable
import app.util.DensityUtils

/**
 * 时间线组件，左右两侧带可拖动的滑块。
 */
open class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Shared by all constrain steps; each refresh overwrites the entries for the same view ids
     * before applyTo pushes them onto the children.
     */
    private val constraintSet = ConstraintSet()
    private var leftSlider: SliderView? = null
    private var rightSlider: SliderView? = null
    /**
     * Assigned once during construction through the overridable createContentView.
     */
    var contentView: ViewGroup? = null
        private set
    /**
     * Only 0 and 1 have branches in selected; this class never reassigns it, so it stays 0.
     */
    private var mode: Int = 0
    private var group: Group? = null
    private var timelineListener: Zoomable? = null
    /**
     * Used as the content view's top and bottom margin. The initializer sets the field directly,
     * so only later assignments trigger refreshLayout.
     */
    open var frameHeight: Int = 0
        set(value) {
            field = value
            refreshLayout()
        }

    /**
     * Must stay below constraintSet, because property initializers and init blocks run in source
     * order and init uses constraintSet.
     */
    init {
        init()
    }

    /**
     * Called from the constructor, so an override runs before the overriding subclass's own
     * properties are initialized.
     */
    open fun createContentView(id: Int): ViewGroup {
        return ContentView(context).apply {
            this.id = id
        }
    }

    open val contentPadding : Int
        get() = resources.getDimensionPixelOffset(R.dimen.tavcut_timeline_d01)

    /**
     * 0 is MATCH_CONSTRAINT in ConstraintSet, so the slider height comes from the top and bottom
     * constraints.
     */
    val sliderHeight: Int
        get() = 0

    /**
     * Also MATCH_CONSTRAINT. With frameHeight 4 and a view height of 60, the content height
     * resolves to 52.
     */
    val contentHeight: Int
        get() = 0

    private val contentWidth: Int
        get() = 0 // 0 即 MATCH_CONSTRAINT，宽度由约束决定

    open val contentMargin: Int
        get() = resources.getDimensionPixelOffset(R.dimen.tavcut_timeline_d24)

    /**
     * Sliders are laid out dpToPx(2) wider than this, while the content is inset by exactly this,
     * so each slider overlaps the content edge by dpToPx(2).
     */
    open val sliderWidth: Int
        get() = DensityUtils.dpToPx(25f)

    /**
     * Reached on a slider's touch down, with the raw screen X.
     */
    open fun notifyMove(newStart: Float) {
        parent.requestDisallowInterceptTouchEvent(true)
        timelineListener?.zoomTo(newStart)
    }

    open fun notifyLeftSlide(newStart: Float) {
        timelineListener?.zoomToAnimated(newStart, true)
    }

    open fun notifyRightSlide(newEnd: Float) {
        timelineListener?.zoomToAnimated(newEnd, false)
    }

    /**
     * The sliders must exist before initGroup reads their ids, otherwise the group would reference
     * 0 in place of each id.
     */
    fun init() {
        initViews()
        updateConstraints()
        initGroup()
    }

    fun initViews() {
        initSliderViews()
        initContentView()
    }

    fun initContentView() {
        // this@TimelineView is required because inside apply the receiver is the content view, and
        // a bare addView would add the view to itself.
        contentView = createContentView(contentViewId).apply {
            this@TimelineView.addView(this)
        }
    }

    fun initGroup() {
        group = Group(context).apply {
            id = R.id.timeline_group
            // A missing slider contributes id 0.
            referencedIds = intArrayOf(
                leftSlider?.id ?: 0,
                rightSlider?.id ?: 0
            )
            this@TimelineView.addView(this)
            // Stays hidden until selected runs with true in mode 0.
            visibility = GONE
        }
    }

    /**
     * Routes every selection change through selected so the group and background follow it.
     */
    override fun setSelected(state: Boolean) {
        super.setSelected(state)
        selected(state)
    }

    val contentViewId: Int
        get() = R.id.timeline_content_view

    val rightSliderViewId: Int
        get() = R.id.timeline_right_side_view

    val leftSliderViewId: Int
        get() = R.id.timeline_left_side_view

    fun initSliderViews() {
        initLeftSlider()
        initRightSlider()
    }

    /**
     * Releases the parent's touch interception and passes the side flag to setZoomEnabled.
     */
    open fun notifyDragEnd(left: Boolean) {
        parent.requestDisallowInterceptTouchEvent(false)
        timelineListener?.setZoomEnabled(left)
    }

    fun initLeftSlider() {
        leftSlider = createLeftSlider(leftSliderViewId).apply {
            // onScroll comes from a move beyond 5 px, onFling from a touch down, and onStart from
            // up or cancel.
            setSliderListener(object : ScrollCallback {
                override fun onScroll(x: Float) {
                    notifyLeftSlide(x)
                }

                override fun onFling(x: Float) {
                    notifyMove(x)
                }

                override fun onStart() {
                    notifyDragEnd(true)
                }
            })
            // The SliderView receiver has no addView, so this call resolves to
            // TimelineView.addView.
            addView(this)
        }
    }

    fun initRightSlider() {
        rightSlider = createRightSlider(rightSliderViewId).apply {
            setSliderListener(object : ScrollCallback {
                override fun onScroll(x: Float) {
                    notifyRightSlide(x)
                }

                override fun onFling(x: Float) {
                    notifyMove(x)
                }

                override fun onStart() {
                    notifyDragEnd(false)
                }
            })
            addView(this)
        }
    }

    fun createLeftSlider(id: Int): SliderView {
        return SliderView(context).apply {
            this.id = id
            setImageResource(R.drawable.icon_edit_timeline_drag_left)
        }
    }

    fun createRightSlider(id: Int): SliderView {
        return SliderView(context).apply {
            this.id = id
            setImageResource(R.drawable.icon_edit_timeline_drag_right)
        }
    }

    fun updateConstraints() {
        constrainContentView()
        constrainLeftSlider()
        constrainRightSlider()
        applyConstraints()
    }

    fun constrainRightSlider() {
        rightSlider?.apply {
            // The width is sliderWidth plus dpToPx(2), and height 0 stretches the slider between
            // the parent's top and bottom.
            constraintSet.constrainWidth(id, sliderWidth + DensityUtils.dpToPx(2f))
            constraintSet.constrainHeight(id, sliderHeight)
            constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // The receiver here is the slider, so this clears the slider's own click listener
            // rather than calling TimelineView's override; View.setOnClickListener also marks the
            // slider clickable.
            setOnClickListener(null)
        }
    }

    fun constrainLeftSlider() {
        leftSlider?.apply {
            constraintSet.constrainWidth(id, sliderWidth + DensityUtils.dpToPx(2f))
            constraintSet.constrainHeight(id, sliderHeight)
            constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            setOnClickListener(null)
        }
    }

    fun constrainContentView() {
        contentView?.apply {
            // Padding is reset on every refresh from the overridable contentPadding.
            setPadding(contentPadding, 0, contentPadding, 0)
            constraintSet.constrainWidth(id, contentWidth)
            constraintSet.constrainHeight(id, contentHeight)
            // The start and end margins equal sliderWidth and the top and bottom margins equal
            // frameHeight; with width 0 the content fills the space left between them.
            constraintSet.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, sliderWidth)
            constraintSet.connect(id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, frameHeight)
            constraintSet.connect(id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, sliderWidth)
            constraintSet.connect(id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, frameHeight)
        }
    }

    fun applyConstraints() {
        constraintSet.applyTo(this)
    }

    /**
     * Rebuilds the constraints from the current sizes and frameHeight, then replays the selection
     * state so the group and background match it again.
     */
    public fun refreshLayout() {
        updateConstraints()
        applyConstraints()
        refreshSelected()
    }

    public fun refreshSelected() {
        setSelected(isSelected)
    }

    /**
     * Mode 0 shows the group with the default background when selected, and hides it with a
     * transparent color otherwise; mode 1 only hides the group and leaves the background as is.
     */
    fun selected(selected: Boolean) {
        when(mode){
            0 -> {
                // 编辑模式使用 Background 表示选中
                group?.visibility = if (selected) VISIBLE else GONE
                if (selected) {
                    this.setBackgroundResource(R.drawable.bg_timeline_default)
                } else {
                    // 设置 背景透明
                    this.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.tavcut_timeline_transparent
                        )
                    )
                }
            }
            1 -> {
                group?.visibility = GONE
            }
        }
    }

    /**
     * The listener goes to the content view, so touches on the sliders do not trigger it; it is
     * lost if contentView is null.
     */
    override fun setOnLongClickListener(onLongClickListener: View.OnLongClickListener?) {
        contentView?.setOnLongClickListener(onLongClickListener)
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        contentView?.setOnClickListener(onClickListener)
    }

    fun setLeftSliderBackground(forbidden: Boolean) {
        // A null background removes the forbidden drawable and leaves the slider's image
        // untouched.
        leftSlider?.background = if(forbidden){
            ResourcesCompat.getDrawable(resources, R.drawable.bg_slider_left_forbidden,null)
        }else {
            null
        }
    }

    fun setRightSliderBackground(forbidden: Boolean) {
        rightSlider?.background = if(forbidden){
            ResourcesCompat.getDrawable(resources, R.drawable.bg_slider_right_forbidden,null)
        }else {
            null
        }
    }

    fun setTimeLineBackground(forbidden: Boolean) {
        // A later selected(false) in mode 0 replaces this background with the transparent color.
        if(forbidden) {
            this@TimelineView.setBackgroundResource(R.drawable.bg_timeline_forbidden)
        } else {
            this@TimelineView.setBackgroundResource(R.drawable.bg_timeline_default)
        }
    }

    /**
     * Passing null stops all zoom reporting, while the sliders keep handling touches.
     */
    internal fun setTimelineListener(listener: Zoomable?) {
        timelineListener = listener
    }

    companion object
}
