/*
 * Draws key-frame markers along a horizontal strip and turns taps on them into seeks. updateFrames
 * maps each key frame's time to an x offset through a ScaleCalculator and stores the points in a
 * RadiusLookup. onDraw centres one icon per point vertically, using the selected icon for
 * selectKeyFrameId. Touches go to a GestureDetector that hit-tests x against the same lookup. A
 * hit seeks the player to the frame's time and dispatches ClickKeyFrameAction. Taps have no effect
 * until bindStore has supplied a store.
 */
package com.tencent.videocut.module.edit.main.keyframe.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Range
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.config2.AppContextHolder
import app.clip.convert.getDimenFloat
import app.shared.core.model.ext.getKeyFrameTime
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import video.cut.audio.voice.AudioPointForDraw
import radius.lookup.RadiusLookup
import app.report3.KeyframeReporter
import app.edit.state.EditState
import app.edit.action3.ClickKeyFrameAction
import timeline.widget.scale.ScaleCalculator
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.model.KeyFrameModel
import com.tencent.videocut.module.edit.main.keyframe.KeyFrameOpsRule
import com.tencent.videocut.reduxcore.Store

/**
 * 关键帧视图层
 */
class KeyFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Read once from app-context dimensions and shared by every instance.
         */
        val iconSize: Float = getDimenFloat(AppContextHolder.getAppContext(), EditDimenIds.d10)
        val touchSize: Float = getDimenFloat(AppContextHolder.getAppContext(), EditDimenIds.d24)

        /**
         * Adds the view at full size to the container but leaves it GONE, so the caller must show
         * it.
         */
        fun create(container: ViewGroup): KeyFrameView {
            return KeyFrameView(container.context).also {
                container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                it.visibility = View.GONE
            }
        }
    }

    private val keyFrameIcon = ContextCompat.getDrawable(context, DrawableIds.icon_edit_keyframe_default)

    private val selectedKeyFrameIcon = ContextCompat.getDrawable(context, DrawableIds.icon_edit_keyframe_selected)

    /**
     * Lazy, so the detector is built on first touch. A plain initializer here would run before
     * gestureListener below is set and would receive null.
     */
    private val clickGestureDetector by lazy {
        android.view.GestureDetector(context, gestureListener)
    }

    private val frameStore = RadiusLookup(Range(touchSize, touchSize))

    private var store: Store<EditState>? = null

    private val gestureListener = object : android.view.GestureDetector.SimpleOnGestureListener() {
        // Claims the gesture only when x hits a marker. Returning false means the view gets no
        // further events of that gesture, so onSingleTapUp never fires for misses.
        override fun onDown(e: MotionEvent?): Boolean {
            if (e == null) {
                return false
            }
            val hit = frameStore.findLabel(e.x)
            return hit.isNotBlank()
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            seekToKeyFrame(frameStore.findLabel(e.x))
            return super.onSingleTapUp(e)
        }
    }

    var selectKeyFrameId: String? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawKeyFrames(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return clickGestureDetector.onTouchEvent(event)
    }

    /**
     * A blank id, which findLabel gives on a miss, does nothing.
     */
    private fun seekToKeyFrame(uuid: String) {
        if (uuid.isBlank()) {
            return
        }
        val state = store?.state ?: return

        val item = KeyFrameOpsRule.getKeyFrameItem(state.timeLineState.selectedItem, state)
        val frame = item?.model?.frames?.find { it.uuid == uuid }

        if (item != null && frame != null) {
            // Seek time is the frame's speed-adjusted time plus the item's range start. For
            // example, 1000 from getKeyFrameTime and a start of 4000 seek to 5000.
            val targetTime = frame.getKeyFrameTime(item.speed) + item.range.start
            PlayerProgressRepository.getInstance().seekTime.value = targetTime
            store?.dispatch(ClickKeyFrameAction(uuid))
        }
        // Reported for any non-blank id, even when the item or frame wasn't found.
        KeyframeReporter.reportKeyframePointSilent(this)
    }

    /**
     * Supplies the store that seekToKeyFrame reads state from and dispatches to.
     */
    fun bindStore(store: Store<EditState>) {
        this.store = store
        KeyframeReporter.reportKeyframePoint(this)
    }

    fun updateFrames(
        scaleCalculator: ScaleCalculator, keyFrameModel: KeyFrameModel?, localSpeed: Float, leftMargin: Int
    ) {
        val oldCount = frameStore.items?.size ?: 0

        // Offsets subtract leftMargin so they are relative to this view. A null model clears the
        // points.
        frameStore.items = keyFrameModel?.frames?.map { keyFrame ->
            AudioPointForDraw(
                id = keyFrame.uuid,
                xOffset = scaleCalculator.timeToPosition(keyFrame.getKeyFrameTime(localSpeed)) - leftMargin
            )
        }

        val newCount = frameStore.items?.size ?: 0
        // Reports a reset only when the marker count changes to a non-zero value.
        if (newCount != oldCount && newCount > 0) {
            KeyframeReporter.reportKeyframePointReset(this)
        }

        invalidate()
    }


    private fun drawKeyFrames(canvas: Canvas) {
        // Icon size comes from the lookup's radius, which is built from touchSize, not from
        // iconSize.
        val iconRadius = frameStore.maxRadius / 2
        frameStore.items?.forEach { circle ->
            val cx = circle.xOffset
            // Integer division, so on odd heights the centre rounds down.
            val cy = height / 2
            val drawable = iconFor(circle.id) ?: return@forEach
            drawable.setBounds(
                (cx - iconRadius).toInt(),
                (cy - iconRadius).toInt(),
                (cx + iconRadius).toInt(),
                (cy + iconRadius).toInt()
            )
            drawable.draw(canvas)
        }
    }

    private fun iconFor(uuid: String): Drawable? {
        val selected = selectKeyFrameId
        // The selected icon is used only for an exact id match. If it failed to load, the default
        // icon is used instead, and null skips drawing.
        val preferred = if (selected.isNullOrBlank() || selected != uuid) {
            keyFrameIcon
        } else {
            selectedKeyFrameIcon
        }
        return preferred ?: keyFrameIcon
    }


}
