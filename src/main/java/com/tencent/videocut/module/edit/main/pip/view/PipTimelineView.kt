/*
 * Draws and drives one picture-in-picture clip's track on the editing timeline. Its contents come
 * from the PipModel passed to bindModel, and the scale calculator turns the model's times into
 * pixel offsets. Thumbnails are requested under this view's hashCode, and a listener registered
 * only while attached redraws the strip when a frame with that tag arrives. Drags and edit-mode
 * changes are sent to the redux store as pip cut actions, and clicks send select or menu actions.
 * The child views exist only after createContentView runs, so every method reaches them through
 * null-safe calls.
 */
package com.tencent.videocut.module.edit.main.pip.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.tencent.tavcut.thumbnail.ThumbnailProviderManager
import com.tencent.tavcut.timeline.widget.videotrack.PlayTrackExpandWidthView
import com.tencent.tavcut.timeline.widget.videotrack.TopTagViewContainerView
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.PipModel
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeDialog
import com.tencent.videocut.module.edit.main.keyframe.view.KeyFrameView
import com.tencent.videocut.module.edit.main.pip.cutPip as createPipOpsAction
import com.tencent.videocut.module.edit.main.timeline.selectTimelineActionCreator as createSelectItemCreator
import com.tencent.videocut.module.edit.main.timeline.dispatchUnSelectTimeline
import com.tencent.videocut.module.edit.main.timeline.view.CommonContentView
import com.tencent.videocut.module.edit.main.timeline.view.CommonFadeView
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import com.tencent.videocut.reduxcore.Store
import com.tencent.tavcut.thumbnail.ThumbnailListener
import timeline.drag.DragModel
import app.timeline.model.TagData
import app.timeline.model.ThumbnailProvider
import app.util.DensityUtils
import app.util.TimeUtil2
import app.edit.core.CommonColorIds
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import edit.filter.getTitle
import app.edit.sticker.mapping.ResourceLookup
import app.edit.sticker.mapping.TrackSceneUtils
import app.edit.pip.PipEditHelper
import app.edit.state.EditState
import app.edit.action3.OpenDialogDetailAction
import app.edit.action3.TimelineItem
import app.edit.action3.PipMenuAction
import app.edit.material.LocalMaterialHelper as VoiceMaterialHelper
import app.clip.convert.getCurRes
import app.clip.convert.duration
import app.clip.convert.getSourceDuration
import app.clip.convert.getSourceStart
import app.clip.convert.isImage
import app.clip.convert.isVoiceChange
import app.clip.convert.speed
import app.clip.convert.getSpeed
import app.edit.core.StringResources
import video.report.api.ClickTracker
import kotlin.math.roundToLong

class PipTimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, dragModel: DragModel
) : StoreTimelineView(context, attrs, defStyleAttr, dragModel) {

    /**
     * Null until bindModel runs; thumbnails, tags, key frames, fades and both time limits fall
     * back to empty or default results while it is null.
     */
    private var pipModel: PipModel? = null

    /**
     * Turns a pixel position on the track into a source frame; it returns the empty bitmap when
     * there is no resource or no scale calculator yet.
     */
    private val thumbProvider = object : ThumbnailProvider {
        override fun getThumbnail(position: Int, tag: Any?) = loadThumbnail(position, tag)

        private fun loadThumbnail(position: Int, tag: Any?): Bitmap? {
            val pip = pipModel
            val originRes = pip?.mediaClip?.resource ?: return ThumbnailProviderManager.getEmptyBitmap()
            val res = originRes.getCurRes()
            val sc = scaleCalculator
                ?: return ThumbnailProviderManager.getEmptyBitmap()
            // Timeline time is multiplied by the clip speed to get source time, then rounded and
            // clamped at zero; for example, a position mapping to 1000 at speed 2.0 requests the
            // frame at 2000.
            val deltaTime = (sc.positionToTime(position) * originRes.getSpeed()).roundToLong().coerceAtLeast(0L)
            // The hashCode tag is what thumbnailListener compares against, so frames requested by
            // other tracks do not redraw this one.
            return ThumbnailProviderManager.getFrame(deltaTime, this@PipTimelineView.hashCode(), res.path)
        }
    }

    // Offset between start position and min start position captured when the model was bound
    private var startPositionDelta = 0

    private var playTrackView: PlayTrackExpandWidthView? = null
    private var contentView: CommonContentView? = null
    private var fadeView: CommonFadeView? = null
    private var keyFrameView: KeyFrameView? = null
    private var tagContainerView: TopTagViewContainerView? = null

    /**
     * Registered in onAttachedToWindow and removed in onDetachedFromWindow, so a detached view
     * gets no callbacks.
     */
    private val thumbnailListener = object : ThumbnailListener {
        override fun onThumbnailLoaded(tag: Any?, startTime: Long, bitmap: Bitmap?) {
            if (tag == this@PipTimelineView.hashCode()) {
                // postInvalidate is used because it may be called from any thread, unlike
                // invalidate.
                playTrackView?.postInvalidate()
            }
        }
    }

    init {
        playTrackView?.setThumbProvider(thumbProvider)
    }

    override fun getTrackType(): Int {
        return 2
    }

    override fun getTrackReportId(): String {
        return "video_track_frame"
    }

    override fun getMaxEndTimeForDrag(): Long {
        return -1L
    }

    /**
     * Only refreshes the tags with the pip the drag would produce; nothing is sent to the store
     * until onDragFinished.
     */
    fun onDragMove(fTime: Float, isChange: Boolean) {
        val pipModel = pipModel ?: return
        val dragModel = dragViewModel.toDragModel()
        val newPip = PipEditHelper.updatePipByDrag(pipModel, isChange, dragModel)
        updateTags(newPip)
    }

    override fun onDragFinished() {
        super.onDragFinished()
        // A null edit flag with isDragFinished true makes the action carry the drag tip instead of
        // the cut tip.
        dispatchOperation(null, dragViewModel.toDragModel(), true)
    }

    /**
     * Earliest timeline start the clip's left edge can reach: the source start is converted to
     * timeline time by dividing by speed. For example, startOffset 5000, source start 2000 and
     * speed 2 give 4000. Images have no source limit and get 0, and results below 0 are clamped.
     */
    override fun getMinStartTime(): Long {
        return (pipModel?.run {
            when (mediaClip?.resource?.type) {
                MediaType.IMAGE -> 0L
                else -> startOffset - (getSourceStart() / speed).toLong()
            }
        } ?: 0L).coerceAtLeast(0L)
    }

    /**
     * Latest timeline end for a video: startOffset plus the source duration over speed, for
     * example 4000 + 6000 / 1.5 = 8000; images and an unbound model use the base limit.
     */
    override fun getMaxEndTime(): Long {
        return pipModel?.run {
            when (mediaClip?.resource?.type) {
                MediaType.IMAGE -> super.getMaxEndTime()
                else -> {
                    val dTime = getSourceDuration()
                    startOffset + (dTime / speed).toLong()
                }
            }
        } ?: super.getMaxEndTime()
    }

    /**
     * The voice check runs only after an update was dispatched, so the dialog never opens when
     * shouldDispatchUpdate declines.
     */
    fun onEditModeChanged(editMode: Boolean) {
        if (shouldDispatchUpdate()) {
            dispatchOperation(editMode, dragViewModel.toDragModel())
            checkVoiceChange()
        }
    }

    /**
     * The voice change dialog opens only when the resource found in the store has a voice change
     * and its voice material is not a local id.
     */
    private fun checkVoiceChange() {
        val store = store ?: return
        val res = ResourceLookup.findResource(store) ?: return
        if (VoiceMaterialHelper.isLocalId(res.voiceMaterialId)) return
        if (res.isVoiceChange()) {
            store.dispatch(OpenDialogDetailAction(VoiceChangeDialog::class.java))
        }
    }

    private fun dispatchOperation(
        isEdit: Boolean?, dragModel: DragModel, isDragFinished: Boolean = false
    ) {
        // With no store the operation is dropped silently.
        store?.dispatch(createPipOpsAction(isEdit, dragModel, trackOperation(isDragFinished)))
    }

    /**
     * Builds content view > frame layout > thumbnails, fade, tags, key frames; children added
     * later are drawn over earlier ones, and the thumbnail strip fills the frame.
     */
    override fun createContentView(contentId: Int): ViewGroup {
        val layout = FrameLayout(context).apply {
            id = View.generateViewId()
        }
        contentView = object : CommonContentView(context) {
            override val contentBackgroundColor: Int
                get() = ContextCompat.getColor(context, CommonColorIds.empty_track_bg)
        }.apply {
            id = contentId
            addView(layout)
        }

        playTrackView = PlayTrackExpandWidthView(context).apply {
            id = View.generateViewId()
            // Each thumbnail tile is 40dp wide.
            singleBitmapWidth = DensityUtils.dp2px(40.0f)
            setThumbProvider(thumbProvider)
            layout.addView(this, ViewGroup.LayoutParams(-1, -1))
        }
        fadeView = CommonFadeView.attachTo(layout)
        tagContainerView = TopTagViewContainerView(context).apply {
            layout.addView(this)
        }
        keyFrameView = KeyFrameView.create(layout)
        return contentView!!
    }

    override fun getContentPadding(): Int = 0

    /** The tip shown with the change: a finished drag moved the pip, an edit trimmed it. */
    private fun trackOperation(isDragFinished: Boolean) =
        if (isDragFinished) StringResources.tip_drag else StringResources.tip_cut

    /**
     * Only the thumbnail strip is redrawn; tags, fades and key frames are left as they are.
     */
    fun invalidateThumbs() {
        playTrackView?.invalidate()
    }

    override fun invalidateContent() {
        // refreshAll asks for a new layout and recomputes key frames and fades before the
        // container redraws.
        refreshAll()
        contentView?.invalidate()
    }

    fun onContentLayoutChanged(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        playTrackView?.invalidate()
    }

    /**
     * Tags are rebuilt because the duration tag appears only while selected; key frames are
     * likewise visible only while selected.
     */
    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        updateTags(pipModel)
        keyFrameView?.isVisible = isSelected
    }

    /**
     * Called on each attach.
     */
    private fun onStoreInitialized() {
        // Without a lifecycle owner the key frame view is not bound to the store.
        ViewTreeLifecycleOwner.get(this)?.let {
            store?.let { keyFrameView?.bindStore(it) }
        }
    }

    fun getSliderWidth(): Int {
        // Content padding is 0 here, so this is the dimension alone.
        return resources.getDimensionPixelOffset(EditDimenIds.d24) + getContentPadding()
    }

    override fun initClickListener() {
        // On the default track type a click clears the timeline selection and opens the pip menu;
        // otherwise it selects this item by the drag model's id. The click is tracked in both
        // cases.
        setOnClickListener {
            store?.let { store ->
                if (TrackSceneUtils.isDefaultTrackType(store.state.timeLineState.currentTrackType)) {
                    store.dispatchUnSelectTimeline()
                    store.dispatch(PipMenuAction())
                } else {
                    dispatchSelect(store, dragViewModel.id, isSelected)
                }
            }
            ClickTracker.getInstance().track(it)
        }
    }

    private fun dispatchSelect(store: Store<EditState>, itemId: String?, isSelected: Boolean) {
        store.dispatch(createSelectItemCreator(
            TimelineItem<Any>(itemId ?: return, 7, extra = null)
        ))
    }

    /**
     * Tag order is duration (only when selected), speed, muted-volume icon for videos, then filter
     * title; a clip with no mediaClip gets no speed tag because the image check compares null with
     * false.
     */
    private fun updateTags(model: PipModel?) {
        val pip = model ?: return
        tagContainerView?.run {
            val list = mutableListOf<TagData>()
            if (this@PipTimelineView.isSelected) {
                list.add(TagData(TimeUtil2.formatDuration(pip.duration)))
            }
            val speed = pip.speed
            if (pip.mediaClip?.isImage == false && speed != 1.0f) {
                // Speed is shown with one decimal, so 1.25f becomes "1.2x" or "1.3x" depending on
                // rounding, and exactly 1.0 shows no tag.
                list.add(TagData("%.1fx".format(speed)))
            }
            pip.mediaClip?.resource?.takeIf { it.type == MediaType.VIDEO && it.isVolumeOff }?.let {
                list.add(TagData("", DrawableIds.tag_edit_timeline_volume_off))
            }
            pip.mediaClip?.filter?.getTitle()?.takeIf { it.isNotEmpty() }
                ?.let { list.add(TagData(it)) }
            addAll(list)
        }
    }

    override fun setLeftNeedRadius(leftNeedRadius: Boolean) {
        contentView?.leftNeedRadius = leftNeedRadius
    }

    override fun setRightNeedRadius(rightNeedRadius: Boolean) {
        contentView?.rightNeedRadius = rightNeedRadius
    }

    fun bindModel(model: PipModel) {
        pipModel = model
        model.mediaClip?.resource?.getCurRes()?.let { res ->
            scaleCalculator?.run {
                // The left border can expand over the head trimmed from the source, converted to
                // pixels; for example, selectStart 3000 and sourceStart 1000 give the width of
                // 2000.
                val maxLeftWidth = timeToPosition(res.selectStart - res.sourceStart)
                playTrackView?.maxLeftBorderWidth = maxLeftWidth
                // Records how far the start position sits above the minimum start at bind time;
                // onScaleChanged subtracts it to find movement since binding.
                startPositionDelta = dragViewModel.startPosition - timeToPosition(getMinStartTime())
            }
        }
        playTrackView?.postInvalidate()
        updateTags(model)
        updateKeyFrames()
        updateFade()
    }

    override fun onScaleChanged(scale: Float) {
        super.onScaleChanged(scale)
        val res = pipModel?.mediaClip?.resource?.getCurRes()
        res?.run {
            scaleCalculator?.run {
                val maxLeftWidth = timeToPosition(selectStart - sourceStart)
                // The current gap to the minimum start, minus the gap stored at bind time, is
                // added to the head width; right after binding at the same scale the extra is 0.
                val startBorderWidth = dragViewModel.startPosition - timeToPosition(getMinStartTime()) - startPositionDelta
                playTrackView?.maxLeftBorderWidth = maxLeftWidth + startBorderWidth
            }
        }
        updateKeyFrames()
        updateFade()
    }

    /**
     * Key frame and fade positions depend on the laid-out size, so both are recomputed after every
     * layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateKeyFrames()
        updateFade()
    }

    fun refreshAll() {
        requestLayout()
        updateKeyFrames()
        updateFade()
    }

    private fun updateKeyFrames() {
        val model = pipModel ?: return
        val sc = scaleCalculator ?: return
        // Needs both a bound model and a scale calculator; key frames are placed using the clip
        // speed and the content padding.
        keyFrameView?.updateFrames(
            sc, model.mediaClip?.keyFrame, model.speed, getContentPadding()
        )
    }

    private fun updateFade() {
        val model = pipModel ?: return
        val sc = scaleCalculator ?: return
        fadeView?.run {
            // Fades are hidden for images; missing fade durations count as 0 width.
            showFade = model.mediaClip?.isImage == false
        }
        fadeView?.updateFadeWidths(
            sc,
            model.mediaClip?.resource?.fadeInDuration ?: 0L,
            model.mediaClip?.resource?.fadeOutDuration ?: 0L
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The key frame view is bound to the store only if the view tree has a lifecycle owner and
        // a store exists.
        onStoreInitialized()
        ThumbnailProviderManager.addListener(thumbnailListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ThumbnailProviderManager.removeListener(thumbnailListener)
    }
}
