/*
 * Extends the video track timeline view so that each clip layer carries a key-frame bar and fade
 * indicators driven by the edit store. The view remembers the bound ClipItem in trackModel, finds
 * the matching MediaClip in the store, and redraws both overlays after binding, layout, scaling
 * and store changes. Store subscriptions are made in init through the selector, and only when the
 * context is an EditActivity. During a drag it saves a snapshot of startPosition, so key frames
 * can be shifted by how far the clip has moved.
 */
package com.tencent.videocut.module.edit.main.timeline

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.tencent.tav.router.core.Router
import com.tencent.tavcut.timeline.widget.videotrack.VideoTrackTimelineView
import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.module.edit.main.EditActivity
import com.tencent.videocut.module.edit.main.keyframe.view.KeyFrameView
import com.tencent.videocut.module.edit.main.timeline.view.CommonFadeView
import com.tencent.videocut.reduxcore.Store
import androidx.lifecycle.Observer as ValueObserver
import app.device.service.PermissionService
import app.edit.state.EditState
import app.clip.convert.getResId
import app.clip.convert.getSpeed
import app.clip.convert.isImage
import app.base.module.arch.viewmodel.BaseViewModel as StoreSelector
import com.tencent.tavcut.timeline.widget.config.TrackConfig as TrackBindOptions
import timeline.drag.DragModel
import app.timeline.model.ClipModel as ClipItem

/**
 * 带 Store 的 VideoTrackTimelineView
 *
 * 订阅选中关键帧和绑定片段的变化，刷新关键帧栏和淡入淡出指示器。
 */
class VideoTrackStoreTimelineView(
    context: Context,
    dragModel: DragModel,
    private val store: Store<EditState>,
) : VideoTrackTimelineView(context, dragModel = dragModel) {

    /**
     * Declared before the init block, so it already exists when onStoreInitialized subscribes
     * through it.
     */
    private val storeSelector = StoreSelector<EditState, Store<EditState>>(store)

    private var trackModel: ClipItem? = null

    private var keyFrameView: KeyFrameView? = null

    private var fadeView: CommonFadeView? = null

    /** 拖拽起始时 startPosition 的快照；-1 表示不在拖拽状态。 */
    private var savedStartPosition = -1

    init {
        onStoreInitialized()
    }

    /**
     * 拖拽中累计的 startPosition 偏移量；不在拖拽状态时为 0。
     */
    private val startPositionOffset: Int
        get() = if (savedStartPosition == -1) 0 else (startPosition - savedStartPosition)

    /**
     * 订阅 store：
     * - 选中关键帧 id 变化时更新 keyFrameView
     * - 当前 trackModel 绑定的 MediaClip 变化时更新淡入淡出指示器
     */
    private fun onStoreInitialized() {
        // Without an EditActivity as the lifecycle owner nothing is observed. Store changes then
        // reach the overlays only through layout, scaling or binding.
        val activity = context as? EditActivity ?: return

        // A newly selected key-frame id is passed to the bar before the bar is redrawn.
        storeSelector.selectLiveData { it.toolState.keyFrameState.selectedKeyFrameId }
            .observe(activity, object : ValueObserver<String?> {
                override fun onChanged(value: String?) {
                    keyFrameView?.selectKeyFrameId = value
                    updateKeyFrameView()
                }
            })

        // The selector yields null while no trackModel is bound. When the matched clip changes,
        // the fade indicators are redrawn.
        storeSelector.selectLiveData { findClip(it) }
            .observe(activity, object : ValueObserver<MediaClip?> {
                override fun onChanged(value: MediaClip?) {
                    updateFadeView()
                }
            })

        keyFrameView?.bindStore(store)
    }

    /** 找到与当前 trackModel 绑定的 MediaClip。 */
    private fun findClip(state: EditState): MediaClip? {
        val clipId = (trackModel ?: return null).uuid
        // Matches on the clip resource's uuid, so a clip without a resource never matches.
        return state.mediaModel.mediaClips.firstOrNull { it.resource?.uuid == clipId }
    }

    private fun updateKeyFrameView() {
        // Returns early unless the enable_key_frame flag is on, a scale calculator exists, a track
        // model is bound and its clip is found by resource id.
        if (!Router.getService(PermissionService::class.java).hasFlag("enable_key_frame")) return
        val scaleCalculator = scaleCalculator ?: return
        val clipId = (trackModel ?: return).uuid
        val clip = store.state.mediaModel.mediaClips.firstOrNull {
            getResId(it) == clipId
        } ?: return

        // The offset shifts frames during a drag: a drag that started at 120 and is now at 150
        // gives 30. Outside a drag the offset is 0.
        keyFrameView?.updateFrames(
            scaleCalculator,
            clip.keyFrame,
            clip.getSpeed(),
            startPositionOffset
        )
    }

    private fun updateFadeView() {
        val scaleCalculator = scaleCalculator ?: return
        val clipId = (trackModel ?: return).uuid
        val clip = store.state.mediaModel.mediaClips.firstOrNull {
            getResId(it) == clipId
        } ?: return
        // Image clips hide the fade. A missing resource counts as 0 for both fade widths.
        fadeView?.showFade = !clip.isImage
        fadeView?.updateFadeWidths(scaleCalculator, clip.resource?.fadeInDuration ?: 0L, clip.resource?.fadeOutDuration ?: 0L)
    }

    // ---- 拖拽起始快照 ----

    override fun cancelDrag() {
        super.cancelDrag()
        // Clearing the snapshot sets the offset back to 0, as onDragEnd does.
        savedStartPosition = -1
    }

    // ---- 生命周期 ----

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Overlay widths depend on the measured size and the scale, so both overlays are redrawn
        // after every layout pass.
        updateKeyFrameView()
        updateFadeView()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The key-frame bar is shown only on the selected track and is removed from layout
        // otherwise.
        keyFrameView?.visibility = if (selected) View.VISIBLE else View.GONE
    }

    /**
     * 缩放时重新缩放并重布局关键帧和淡入淡出指示器
     */
    override fun onScale(scaleFactor: Float) {
        super.onScale(scaleFactor)
        updateKeyFrameView()
        updateFadeView()
    }

    // ---- 配置 ----

    /**
     * 绑定轨道数据后记录 trackModel，并刷新关键帧和淡入淡出指示器。
     */
    override fun bindData(
        videoTrackModel: ClipItem,
        isScrollToCenter: Boolean,
        willAutoBorder: Boolean,
        trackConfig: TrackBindOptions?,
    ) {
        super.bindData(videoTrackModel, isScrollToCenter, willAutoBorder, trackConfig)
        // trackModel is set after super.bindData, so the redraws below see the new clip.
        trackModel = videoTrackModel
        updateKeyFrameView()
        updateFadeView()
    }

    /**
     * 创建视图后添加淡入淡出指示器和关键帧栏
     */
    override fun createClipLayer(index: Int): ViewGroup {
        val group = super.createClipLayer(index)
        // Both overlays are attached to each new layer, and the fields keep only the instances
        // from the latest layer.
        fadeView = CommonFadeView.attachTo(group)
        // 添加关键帧栏
        keyFrameView = KeyFrameView.create(group)
        if (context is EditActivity) keyFrameView?.bindStore(store)
        return group
    }

    /**
     * 拖拽开始时记录 startPosition 快照。
     */
    override fun onDragStart(startX: Float) {
        super.onDragStart(startX)
        // The snapshot is taken after super.onDragStart, so it holds startPosition as that call
        // leaves it.
        savedStartPosition = startPosition
    }

    /**
     * 拖拽结束时清除快照。
     */
    override fun onDragEnd(shouldEmit: Boolean) {
        super.onDragEnd(shouldEmit)
        savedStartPosition = -1
    }
}
