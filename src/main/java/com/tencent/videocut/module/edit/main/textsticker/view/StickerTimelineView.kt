/*
 * A timeline item for a sticker clip that turns touches on its content into store actions and
 * keeps a key-frame overlay in step with the edit store. createContentView(id) nests the sticker
 * content view and a KeyFrameView in a FrameLayout inside a CommonContentView, and
 * initClickListener routes that layout's touches through a GestureDetector whose taps report a
 * click before acting. Key frames are redrawn on layout, scale change, invalidateContent and each
 * change of the store's selected key-frame id; that subscription is made on attach and dropped on
 * detach. Ending a drag that moved the clip dispatches a ChangeStickerTimeRangeAction, and
 * applyAnimProgress turns a model's animation clips into fractions of its duration.
 */
package com.tencent.videocut.module.edit.main.textsticker.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewTreeLifecycleOwner
import app.base.editor.model.sticker.isAnimEnabled
import app.edit.state.EditState
import app.edit.action3.ChangeStickerTimeRangeAction
import app.edit.action3.NoneAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.OpenFragmentAction
import app.edit.state.findEditScene
import app.caption.switchmap.AnimLoopListener
import app.edit.sticker.mapping.TrackSceneUtils
import app.edit.sticker.mapping.toggleStickerSelection
import app.edit.core.StringResources
import app.edit.core2.StoreSubscriber
import app.normerel.report.ViewReporter
import timeline.drag.DragModel
import com.tencent.tavcut.timeline.widget.timeline.ContentView
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.main.keyframe.view.KeyFrameView
import com.tencent.videocut.module.edit.main.textsticker.fragment.TextStickerPanelFragment
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.module.edit.main.timeline.view.CommonContentView
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import com.tencent.videocut.module.edit.quaverio.reducer.findStickerByUuid
import com.tencent.videocut.reduxcore.Store

/**
 * Lint is silenced because every constructor overload still requires a DragModel, so the view
 * cannot be inflated from XML and must be built in code.
 */
@SuppressLint("ViewConstructor")
open class StickerTimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    dragModel: DragModel
) : StoreTimelineView(context, attrs, defStyleAttr, dragModel) {

    /**
     * Set only by the base createContentView(); a subclass that supplies its own content leaves it
     * null, which makes the radius, thumbnail and invalidate calls below do nothing.
     */
    private var stickerContent: StickerContentView? = null
    /**
     * Set in createContentView(id); its visibility follows this view's selected state.
     */
    private var keyFrameView: KeyFrameView? = null

    private fun handleSingleTap() {
        val store = this.store ?: return

        // On the default track type a tap clears the timeline selection. Track type 4 (text) then
        // dispatches NoneAction, and every other type opens a fragment. Outside that scene the tap
        // toggles this sticker's selection.
        val isInTrackMode = TrackSceneUtils.isDefaultTrackType(store.state.timeLineState.currentTrackType)
        if (isInTrackMode) {
            store.dispatchUnSelectTimeline()
            store.dispatch(if (getTrackType() == 4) NoneAction() else OpenFragmentAction())
        } else {
            toggleStickerSelection(store, dragViewModel.id, isSelected)
        }
    }

    /**
     * Does nothing without a store or when no sticker in the media model has this item's id. In
     * the STICKER scene an unselected item is selected first; a TEXT sticker then opens its bottom
     * panel.
     */
    private fun handleDoubleTap() {
        val store = this.store ?: return
        // apply hands back the found model unchanged; return@apply only leaves the block early
        // when nothing matched.
        val stickerModel: StickerModel? = store.state.mediaModel.stickers.find { it.uuid == dragViewModel.id }
            .apply {
                if (this == null) return@apply
                when (findEditScene(store.state.menuState)) {
                    EditUIScene.STICKER -> {
                        // 如果此时不是单选改为单选
                        if (!isSelected) {
                            toggleStickerSelection(store, dragViewModel.id, false)
                        }
                    }
                    else -> {}
                }
                when (this.type) {
                    StickerModel.Type.TEXT -> {
                        store.dispatch(OpenBottomDetailAction(TextStickerPanelFragment::class.java))
                    }
                    else -> {}
                }
            }
    }

    /**
     * Because SimpleOnGestureListener is also a double-tap listener, a double tap first delivers
     * onSingleTapUp for its first tap, so handleSingleTap runs before handleDoubleTap.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Taking the down is what brings the content view the rest of the tap.
        override fun onDown(e: MotionEvent) = true

        // Reports the click with this track's report id, then acts; the result of super is always
        // false.
        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // 上报埋点
            contentLayout?.let { contentView ->
                ViewReporter.reportClickEvent(
                    contentView, getTrackReportId(), mapOf(
                        "action_id" to "1000001"
                    )
                )
            }
            handleSingleTap()

            return super.onSingleTapUp(e)
        }

        // Sends the same click report as a single tap before handling the double tap.
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            // 上报埋点
            contentLayout?.let { contentView ->
                ViewReporter.reportClickEvent(
                    contentView,
                    getTrackReportId(),
                    mapOf(
                        "action_id" to "1000001"
                    )
                )
            }
            handleDoubleTap()
            return super.onDoubleTap(e)
        }
    })

    /**
     * Key frames are recomputed before the sticker content is redrawn.
     */
    override fun invalidateContent() {
        refreshLayout()
        stickerContent?.invalidate()
    }

    /**
     * Only recomputes key frames; it does not request a new layout.
     */
    fun refreshLayout() {
        updateKeyFrame()
    }

    /**
     * Open so subclasses can supply other content; an override that does not set stickerContent
     * leaves it null.
     */
    open fun createContentView(): ContentView {
        return StickerContentView(context).also {
            stickerContent = it
        }
    }

    /**
     * Type 5 differs from the 4 that handleSingleTap checks, so in the default track scene a
     * single tap here opens a fragment rather than dispatching NoneAction.
     */
    override fun getTrackType() = 5

    override fun getTrackReportId(): String = "video_track_sticker"

    @SuppressLint("ClickableViewAccessibility")
    override fun initClickListener() {
        // All touches on the content go through the detector, and its result becomes the
        // listener's return value.
        contentLayout?.setOnTouchListener { v, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    fun clearState() {
        // do nothing
    }

    /**
     * Returns silently until a scale calculator, a store and a matching sticker all exist. Frames
     * are drawn at scale 1 from the item's start (a drag moves the whole item, so no offset).
     */
    private fun updateKeyFrame() {
        val innerScaleCalculator = scaleCalculator ?: return
        val store = store ?: return
        val stickModel = findStickerByUuid(store.state, dragViewModel.id) ?: return
        keyFrameView?.updateFrames(innerScaleCalculator, stickModel.keyFrame, 1F, 0)
    }

    /**
     * Runs after super so the key frames are drawn against the new bounds.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateKeyFrame()
    }

    /**
     * Forwarded to the base sticker content only; with no such content the flag is dropped.
     */
    override fun setLeftNeedRadius(left: Boolean) {
        stickerContent?.leftNeedRadius = left
    }

    override fun setRightNeedRadius(right: Boolean) {
        stickerContent?.rightNeedRadius = right
    }

    /**
     * The key-frame overlay is visible only while this item is selected.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        keyFrameView?.isVisible = selected
    }

    override fun createContentView(id: Int): ViewGroup {
        val stickerContainerView = FrameLayout(context)
        // -1 is MATCH_PARENT for width and height, so the content fills the container.
        stickerContainerView.addView(createContentView(), -1, -1)

        val keyFrame = KeyFrameView.create(stickerContainerView)
        this.keyFrameView = keyFrame

        // The background colour follows the sticker content and falls back to 0 when there is
        // none, as in the text subclass.
        val commonContentView = object : CommonContentView(context) {
            override val contentBackgroundColor: Int
                get() = stickerContent?.contentBackgroundColor ?: 0
        }.apply {
            this.id = id
            addView(stickerContainerView, -1, -1)
        }
        return commonContentView
    }

    /**
     * Key-frame positions depend on the scale, so they are recomputed after each zoom.
     */
    override fun onScaleChanged(ratio: Float) {
        super.onScaleChanged(ratio)
        updateKeyFrame()
    }

    /** The selected key frame id, told on the main thread while the view is attached. */
    private val keyFrameSubscriber = object : StoreSubscriber<String?> {
        override fun onStateChanged(state: String?) {
            // The new id is set before updateKeyFrame so the redraw shows the new selection.
            post {
                keyFrameView?.selectKeyFrameId = state
                updateKeyFrame()
            }
        }
    }

    /**
     * Subscribes only when the view tree has a lifecycle owner and a store exists; otherwise
     * nothing is bound until the next attach.
     */
    private fun onStoreInitialized() {
        ViewTreeLifecycleOwner.get(this) ?: return
        val store = store ?: return
        // skipRepeats keeps the subscriber from hearing the same selected id twice in a row.
        store.subscribe(keyFrameSubscriber) { it.select { state -> state.toolState.keyFrameState.selectedKeyFrameId }.skipRepeats() }
        keyFrameView?.bindStore(store)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onStoreInitialized()
    }

    /**
     * Undoes the subscription from attach, so repeated attach and detach cycles do not stack
     * subscribers.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        store?.unsubscribe(keyFrameSubscriber)
    }

    /**
     * Sets the thumbnail and the animation marks on the base sticker content; a no-op when a
     * subclass replaced it.
     */
    open fun bindSticker(model: StickerModel) {
        stickerContent?.apply content@{
            setImageUrl(model.thumbUrl)
            applyAnimProgress(this@content, model)
        }
    }

    override fun onDragFinished() {
        super.onDragFinished()
        // Only dispatches when the drag actually moved the clip, which avoids a no-op time-range
        // action. A move trims no side, so isLeft is null.
        if (shouldDispatchUpdate()) {
            dispatchUpdateEvent(drag = null, dragModel = dragViewModel.toDragModel())
        }
    }

    /**
     * Duration is end minus start: a clip moved to 1000–4000 is sent as start 1000, duration 3000
     * on the drag model's track.
     */
    private fun dispatchUpdateEvent(drag: Boolean?, dragModel: DragModel) {
        val store = store ?: return
        val action = ChangeStickerTimeRangeAction(
            stickerId = dragModel.id,
            startTime = dragModel.startTime,
            duration = dragModel.endTime - dragModel.startTime,
            isLeft = drag,
            trackIndex = dragModel.trackIndex,
            toastMsgId = StringResources.tip_drag
        )
        store.dispatch(action)
    }

    companion object {
        /**
         * Disabled animation sends -1, which the widget treats as nothing to show. A loop clip
         * wins over enter and exit: loop 500000 over duration 2000000 gives 0.25. Otherwise each
         * of enter and exit is a fraction of the duration, or -1 when absent: enter 300000 over
         * 1000000 with no exit gives (0.3, -1).
         */
        fun applyAnimProgress(widget: AnimLoopListener, model: StickerModel) {
            if (!model.isAnimEnabled) {
                widget.setAnimLoopProgress(-1f)
            } else {
                val loopProgress = model.animation?.loopClip?.let { loopClip ->
                    val loopDuration = loopClip.duration
                    // The clamp keeps the divisor at least 1 and caps it at 5000000, so a longer
                    // sticker reports a loop fraction as if it were that long.
                    val totalDuration = model.duration.coerceIn(1L, 5000000L)
                    val loopProgress = loopDuration.toFloat() / totalDuration
                    loopProgress
                }
                if (loopProgress != null) {
                    widget.setAnimLoopProgress(loopProgress)
                    return
                }
                val enterProgress = model.animation?.enterClip?.duration?.let { enterDuration ->
                    enterDuration.toFloat() / model.duration
                } ?: -1f
                val exitProgress = model.animation?.exitClip?.duration?.let { exitDuration ->
                    exitDuration.toFloat() / model.duration
                } ?: -1f

                widget.setAnimRange(enterProgress, exitProgress)
            }
        }
    }
}
