/*
 * Placeholder row for an empty timeline track, showing an add icon and a prompt text. Subclasses
 * supply the text, the icon and the Action to dispatch on tap. A tap first clears the timeline
 * selection and then dispatches that action to the store, unless isClickBlocked is true. As a
 * DragTrackView it reports itself as not draggable or interactive, and it reads all positions from
 * a DragViewModel built from the DragModel passed in.
 */
package com.tencent.videocut.module.edit.main.timeline.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.resources.LayoutIds
import app.edit.core.ViewIds
import app.edit.core2.Action
import app.edit.state.EditState
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.reduxcore.Store
import video.report.api.ClickTracker
import timeline.widget.scale.ScaleCalculator
import timeline.drag.DragModel
import timeline.drag.DragTrackView
import timeline.drag.DragViewModel

@SuppressLint("ViewConstructor")
abstract class EmptyTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : LinearLayout(context, attrs, defStyleAttr), DragTrackView {

    /**
     * Assigned in initView; scrollTextContainer must not run before that.
     */
    lateinit var textContainer: View

    /**
     * getEmptyText and getEmptyIcon run from init, before a subclass's own properties are set, so
     * overrides should not read them.
     */
    abstract fun getEmptyText(): String

    open fun getEmptyIcon() = DrawableIds.icon_editor_timeline_add_music
    abstract fun getEmptyClickAction(): Action

    /**
     * While store is null, taps do nothing except click tracking.
     */
    var store: Store<EditState>? = null
    /**
     * Only the class and id are copied from the DragModel.
     */
    override var dragViewModel: DragViewModel = DragViewModel(
        clazz = dragModel.clazz,
        id = dragModel.id
    )

    /**
     * These getters read dragViewModel on each access; nothing is cached here.
     */
    val endPosition: Int
        get() = dragViewModel.endPosition
    val maxEndPosition: Int
        get() = dragViewModel.endPosition
    val minStartPosition: Int
        get() = dragViewModel.startPosition
    val minDistance: Int
        get() = dragViewModel.endPosition
    val startPosition: Int
        get() = dragViewModel.startPosition

    /**
     * Both resolve to the same dimension, but initView applies only rightMargin.
     */
    val rightMargin: Int
        get() = resources.getDimensionPixelOffset(EditDimenIds.d24)
    val leftMargin: Int
        get() = resources.getDimensionPixelOffset(EditDimenIds.d24)

    /**
     * The layout must be inflated before the click listener is set, since the views it uses come
     * from this layout.
     */
    init {
        initView(context)
        initClickListener()
    }

    fun initView(context: Context) {
        inflate(context, LayoutIds.empty_block_layout, this)
        findViewById<TextView>(ViewIds.tv_add).apply {
            text = getEmptyText()
            updateLayoutParams<MarginLayoutParams> {
                rightMargin = this@EmptyTimelineView.rightMargin
            }

        }
        textContainer = findViewById(ViewIds.fl_text_container)
        findViewById<ImageView>(ViewIds.icon_add)
            .apply {
                setImageResource(getEmptyIcon())
            }
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    fun initClickListener() {
        // The order matters: the selection is cleared before the subclass action is dispatched.
        setOnClickListener { v ->
            if (!isClickBlocked()) {
                store?.let {
                    it.dispatchUnSelectTimeline()
                    it.dispatch(getEmptyClickAction())
                }
            }
            // Tracked on every tap, even when the tap is blocked or store is null.
            ClickTracker.getInstance().trackClick(v)
        }
    }

    /**
     * Subclasses override this to suppress dispatch while still tracking taps.
     */
    open fun isClickBlocked() = false

    override var scaleCalculator: ScaleCalculator? = null

    fun getMaxEndPositionForDrag(): Int {
        // 当前模式可拖动宽度到maxEndPosition
        return maxEndPosition
    }

    /**
     * Fixed answers: no touch point, not interactive, not draggable. The drag callbacks below do
     * nothing.
     */
    fun getStartTouchPoint(): PointF? {
        return null
    }

    fun isInteractive(): Boolean {
        return false
    }

    fun isDraggable(): Boolean {
        return false
    }

    fun onDragStart() {

    }

    fun onDragEnd() {

    }

    fun onScrollEnd() {

    }

    /**
     * Scrolls the container's content to an absolute pixel offset, not by a delta. A positive
     * offset shifts the text left.
     */
    fun scrollTextContainer(offset: Int) {
        textContainer.scrollTo(offset, 0)
    }
}
