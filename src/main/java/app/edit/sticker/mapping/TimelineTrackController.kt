/*
 * Maps list items of type T onto drag views held by a TimelineDragController, grouping them by
 * integer track types and switching their look between a main-track style and a normal style. Item
 * changes arrive through addItem, removeItem and applyUpdate, each of which finds the views of the
 * item's track type in the scroll view and restyles them. setTrackType and updateMediaModel drive
 * scene switches and the hold-click and empty-track views. The shared state is trackType,
 * lastTrackType, enableAnimation and lastPosition; animations run only when enableAnimation is
 * true, and many removals wait for an animation-end callback. Subclasses supply the track types,
 * the item-to-type mapping and optional track models.
 */
package app.edit.sticker.mapping

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.edit.action3.LockAction
import app.edit.state.EditState
import app.thread.MainThreadDispatcher
import app.util.DensityUtils
import app.util.ScreenUtils
import com.tencent.tavcut.timeline.widget.dragdrop.DragDropScrollView
import com.tencent.videocut.base.edit.PlayerProgressRepository
import com.tencent.videocut.base.edit.uimanager.AbsListUIRender
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.module.edit.main.timeline.TrackAnimator
import com.tencent.videocut.module.edit.main.timeline.view.EmptyTimelineView
import com.tencent.videocut.module.edit.main.timeline.view.HoldClickTimelineView
import com.tencent.videocut.module.edit.main.timeline.view.StoreTimelineView
import com.tencent.videocut.reduxcore.Store
import timeline.drag.DragModel
import timeline.drag.DragTrackView
import timeline.drag.TimelineDragController
import java.util.Comparator

/**
 * description: 轨道模型和轨道视图转换控制器
 */
abstract class TimelineTrackController<T>(
    val store: Store<EditState>,
    val playerRepo: PlayerProgressRepository,
    val controller: TimelineDragController
) : AbsListUIRender<T>() {

    /**
     * 当前轨道状态
     */
    protected var trackType: Int = 0
        private set

    /**
     * Value of trackType just before the latest setTrackType call; it is read by
     * isMainTrackToggled and passed to the add animations as the previous state.
     */
    protected var lastTrackType: Int = 0
        private set

    /**
     * Stays null until updateMediaModel or setTrackType sets it; every check uses == true, so null
     * behaves like false.
     */
    private var enableAnimation: Boolean? = null

    /**
     * Last player progress used to stretch or create empty-track models; updateHoldProgress
     * compares against it to skip unchanged positions.
     */
    protected var lastPosition = 0L
        private set

    /**
     * The false argument makes removeEmptyTrackIfNeed drop empty-track models at once, without the
     * background animation.
     */
    override fun addItem(item: T) {
        removeEmptyTrackIfNeed(false, trackType)
        val views = findTrackViews<DragTrackView>(getTrackTypeOf(item)).filterIsInstance<StoreTimelineView>()
        refreshViews(views)
    }

    /**
     * When the animated removal starts, the restyling of the remaining views happens in its end
     * callback; otherwise it is done synchronously at the end of this method.
     */
    override fun removeItem(item: T) {
        val animationSuccess = removeTrackAnimated(item)

        val type = getTrackTypeOf(item)
        // The hold-click view of the item's track is removed as well, animated only when
        // enableAnimation is true.
        doRemoveTrackBackgroundAnimation(getHoldClickId(type), type, trackType)
        removeEmptyTrack(type)

        if (!animationSuccess) {
            val views = findTrackViews<DragTrackView>(type).filterIsInstance<StoreTimelineView>()
            refreshViews(views)
        }
    }

    /**
     * Only the old item's track type is refreshed, so a change of type between old and new leaves
     * the new track's views unrestyled here.
     */
    override fun applyUpdate(old: T, new: T) {
        val views = findTrackViews<StoreTimelineView>(getTrackTypeOf(old))
        refreshViews(views)
    }

    /**
     * 获取数据所在的轨道类型
     */
    abstract fun <V> getTrackTypeOf(item: V): Int

    open fun onTrackViewAttached(view: View) = Unit

    fun getEnableAnimation(): Boolean? = enableAnimation

    /**
     * Half the screen width minus 34dp and 6dp; for example a 1080 px screen at density 3 gives
     * 540 - 102 - 18 = 420 px.
     */
    fun getTrackOffset(): Int = (ScreenUtils.getScreenWidth() / 2) - DensityUtils.DpConverter.dpToPx(34f) - DensityUtils.DpConverter.dpToPx(6f)

    /**
     * Track type 0 means no main track is active.
     */
    val isMainTrackActive: Boolean
        get() = trackType != 0

    // 主轨开启或关闭，需要显示添加动画，而主轨切换时，不需要执行新增动画
    val isMainTrackToggled: Boolean
        get() = (trackType == 0 && lastTrackType != 0) ||
                (trackType != 0 && lastTrackType == 0)

    /**
     * Used by resolveDragTrackIndex; a result of -1 there forces the position to be computed
     * again.
     */
    abstract fun getTrackIndexById(id: String): Int

    /**
     * 设置数据并刷新点击轨道和空轨道
     */
    fun updateMediaModel(mediaModel: MediaModel, enableAnimation: Boolean) {
        // The flag is stored before onMediaChanged so that any item callbacks triggered by the
        // media change see the new value.
        this.enableAnimation = enableAnimation
        onMediaChanged(mediaModel)
        addHoldClickViews()
        updateHoldProgress()
    }

    /**
     * 设置轨道状态
     */
    open fun setTrackType(newTrackType: Int) {
        // Scene switches are always animated, unlike media updates whose flag comes from the
        // caller.
        enableAnimation = true
        // Empty tracks are animated out against the new type before trackType changes.
        removeEmptyTrackIfNeed(true, newTrackType)

        // 记录上一次的轨道状态
        lastTrackType = trackType
        // lastTrackType is overwritten even when the type is unchanged, so repeating the same type
        // makes isMainTrackToggled false.
        val changed = lastTrackType != newTrackType
        trackType = newTrackType

        if (changed) {
            updateTrackViews()
        }
    }

    /**
     * 切换轨道时，切换显示不同的轨道视图
     */
    fun updateTrackViews() {
        // For each track type, its content models are re-targeted to a new track index, animated
        // into place and then styled for the current scene.
        val editController = controller
        getTrackTypes().forEach { trackIndex ->
            val list = editController.getDragModelsByTrackType(trackIndex).filterNot {
                // The prefixes match getHoldClickId and getEmptyTrackId, which keeps hold-click
                // and empty-track views out of the switch animation.
                it.id.contains("click_Hold") || it.id.contains("empty_track")
            }.sortedWith(StartTimeComparator)

            list.forEachIndexed { _, model ->
                val updatedModel = getDragModelForTrack(model, trackIndex)
                // The animator is created before updateDragModel moves the view, and it is only
                // started after the view has been re-added to the track.
                val animation = createTrackSwitchAnimation(model.id, updatedModel.trackIndex)
                val updateDragView = editController.updateDragModel(updatedModel) as StoreTimelineView?
                updateDragView?.let {
                    it.bringToFront()
                    editController.addTrackView(it, isMainTrackActive)
                }
                animation?.start()
            }
            val views = findTrackViews<StoreTimelineView>(trackIndex)

            // 不同轨道显示不同轨道状态
            if (!TrackSceneUtils.isDefaultTrackType(trackType)) {
                doRemoveTrackBackgroundAnimation(getHoldClickId(trackIndex), trackIndex, trackType)
                // Outside the default scene the hold-click view is removed and the content views
                // fall back to the normal style.
                hideViews(views)
            } else {
                // 延迟刷新视图
                MainThreadDispatcher.postToMainThreadDelayed(DelayedRefreshTask(views, editController, this), 190L)
            }
        }
    }

    /**
     * 随播放进度更新空轨道的结束时间
     */
    fun updateHoldProgress() {
        // Only fixed tracks in the default scene have an empty-track segment that follows
        // playback.
        if (!isFixedTrack() || !TrackSceneUtils.isDefaultTrackType(trackType)) {
            // 当前轨道场景不需要刷新轨道片段
            return
        }
        val editController = controller
        // The old position is captured once, so every track type is compared with the same value
        // even though lastPosition is updated inside the loop.
        val previousPosition = lastPosition
        getTrackTypes().forEach {
            val currentTime = (playerRepo.progress.value ?: 0L)
            if (currentTime != previousPosition) {
                // A null model returns from the whole method, so the remaining track types are
                // skipped too.
                val model = getTrackModel(it) ?: return
                // The track model is stretched to end at the playhead; for example progress 3000
                // turns a model ending at 1200 into one ending at 3000.
                val stretchedModel = model.copy(endTime = currentTime)
                val refreshModel = getDragModelForTrack(stretchedModel, it)
                lastPosition = currentTime
                editController.updateDragModel<DragTrackView>(refreshModel)
            }
        }
    }

    /**
     * Subclasses return the empty-track model for a type; null disables empty tracks and
     * stretching for that type.
     */
    open fun getTrackModel(trackType: Int): DragModel? = null

    fun addHoldClickViews() {
        if (!TrackSceneUtils.isDefaultTrackType(trackType)) {
            return
        }

        // Hold-click views are only added when there is content and the playhead is past zero,
        // since their end time is the current progress.
        val contentData = items
        if (contentData.isNullOrEmpty()) {
            return
        }

        val currentTimePoint = (playerRepo.progress.value ?: 0L)
        if (currentTimePoint <= 0L) {
            return
        }

        getTrackTypes().forEach {
            // The id depends only on the track type, so every model on the track maps to the same
            // hold-click id and the view lookup chooses between adding and updating.
            val clickViewId = getHoldClickId(it)
            controller.getDragModelsByTrackType(it).forEach { dragModel ->
                val clickModel = DragModel(clazz = HoldClickTimelineView::class.java, endTime = currentTimePoint,
                    trackIndex = dragModel.trackIndex, id = clickViewId)
                val dragView = controller.getDragView<HoldClickTimelineView>(clickViewId)
                if (dragView == null) {
                    addHoldClickView(clickModel, it)
                } else {
                    controller.updateDragModel(clickModel)
                }
            }
        }
    }

    /**
     * The view is registered as a track view, bound to the store and told its track type; with
     * animation on it starts transparent and fades in after a short delay.
     */
    fun addHoldClickView(clickModel: DragModel, trackType: Int) {
        val clickTimelineView = controller.addDragView(clickModel, false) as HoldClickTimelineView?
        clickTimelineView?.let {
            controller.addTrackView(it, false)
            it.store = store
            it.setMainTrackType(trackType)

            if (enableAnimation == true) {
                hideViewForAnimation(clickModel.id, trackType)
            }
            ReportHelper.reportElementClick(it, getTrackTag())
        }
    }

    /**
     * With hasStart true the empty-track views are removed through the background animation for
     * targetTrackType; otherwise their models are removed immediately.
     */
    fun removeEmptyTrackIfNeed(hasStart: Boolean = true, targetTrackType: Int = trackType) {
        getTrackTypes().forEach {
            val id = getEmptyTrackId(it)
            val view = controller.getDragView<DragTrackView>(id)
            if (view != null) {
                if (hasStart) {
                    doRemoveTrackBackgroundAnimation(id, view.getTrackType(), targetTrackType)
                } else {
                    controller.removeDragModel(id)
                }
            }
        }
    }

    /**
     * 移除空轨道，并更新后面轨道的索引
     */
    fun removeEmptyTrack(trackType: Int) {
        // The outer trackType is checked here, while the parameter names the track whose content
        // was removed.
        if (!TrackSceneUtils.isDefaultTrackType(this.trackType)) {
            return
        }

        // 固定轨道直接补充空轨道
        if (isFixedTrack()) {
            // Fixed tracks keep their slot and get an empty-track view instead of collapsing.
            addEmptyTrackViews()
            return
        }

        val basicStart = controller.getTrackStart(trackType)
        val downMove = controller.isTrackExpanded(basicStart)
        if (!downMove) {
            return
        }

        val moveFilter = controller.isTrackEnabled(basicStart)
        if (!moveFilter) {
            return
        }

        // Every track below the removed one moves up by one; for example offsets {1:0, 2:1, 4:2}
        // with trackType 2 become {1:0, 2:1, 4:1}.
        controller.getTrackIndexMap().keys.sorted().forEach {
            if (it <= trackType) {
                return@forEach
            }
            // 处于该轨道下面的往上移动，即偏移值减1
            controller.setTrackOffset(it, controller.getTrackIndexMap().getValue(it) - 1)
        }

        controller.refreshScrollView()
    }

    /**
     * With animation the model is removed only when the animation ends, and nothing happens if no
     * view has that id; without animation it is removed at once.
     */
    open fun doRemoveTrackBackgroundAnimation(id: String, specificType: Int, type: Int = trackType) {
        if (enableAnimation == true) {
            val dragView = controller.getDragView<DragTrackView>(id) as? View
            dragView?.let {
                TrackAnimator.doRemoveAnimation(it, type, callback = object : TrackAnimationListener {
                    override fun onAnimationEnd(view: View) {
                        controller.removeDragModel(id)
                    }
                }, specificType)
            }
        } else {
            controller.removeDragModel(id)
        }
    }

    /**
     * The view is hidden and disabled first so that it does not flash or take touches before the
     * add animation, which runs 20 ms later and re-enables it when done.
     */
    open fun hideViewForAnimation(id: String, viewTrackType: Int) {
        val emptyView = controller.getDragView<DragTrackView>(id) as? View
        emptyView?.let {
            it.alpha = 0f
            it.isEnabled = false

            // 延迟执行新增动画
            it.postDelayed(DelayedAddAnimationTask(it, this, viewTrackType), 20L)
        }
    }

    fun addEmptyTrackViews() {
        // 仅固定轨道在默认轨道状态下新增空轨
        if (!isFixedTrack() || !TrackSceneUtils.isDefaultTrackType(trackType)) {
            return
        }

        // A return inside this loop ends the method, so a zero playhead or a missing model stops
        // empty tracks for all remaining types.
        getTrackTypes().forEach { type ->
            val trackExpand = controller.isTrackExpanded(controller.getTrackStart(type))
            if (trackExpand) {
                lastPosition = (playerRepo.progress.value ?: 0L)
                if (lastPosition == 0L) {
                    return
                }
                val normalModel = getTrackModel(type) ?: return
                val updatedModel = getDragModelForTrack(normalModel, type)
                val emptyView = controller.addDragView(updatedModel, false) as EmptyTimelineView?
                emptyView?.let { view ->
                    controller.addTrackView(view, false)
                    view.store = store
                    if (enableAnimation == true) {
                        hideViewForAnimation(view.dragViewModel.id, type)
                    }
                    // Adding an empty track also dispatches LockAction(false) to the store.
                    store.dispatch(LockAction(false))

                    // The label is offset by getTrackOffset minus the current horizontal scroll
                    // plus 5dp, clamped at zero; for example 420 - 500 + 15 gives 0.
                    val offset = (getTrackOffset() - (controller.getView()?.scrollX ?: 0) + DensityUtils.DpConverter.dpToPx(5f)).coerceAtLeast(0)
                    view.scrollTextContainer(offset)
                    ReportHelper.reportElementClick(view, getTrackTag())
                }
            }
        }
    }

    /**
     * In the default scene views are laid out as overlapping main-track clips ordered by start
     * position; in other scenes they get the normal style.
     */
    fun <T : StoreTimelineView> refreshViews(viewList: List<T>) {
        if (TrackSceneUtils.isDefaultTrackType(trackType)) {
            addHoldClickViews()
            layoutOverlappingViews(viewList.sortedWith(ViewIdComparator()))
        } else {
            hideViews(viewList)
        }
    }

    /**
     * 获取内容视图中属于指定轨道类型的视图
     */
    private inline fun <reified V> findTrackViews(trackType: Int): List<V> {
        val scrollView: DragDropScrollView = controller.getView() ?: return emptyList()
        val result = mutableListOf<V>()
        val contentView: RelativeLayout? = scrollView.contentView
        if (contentView != null) {
            for (index in 0 until contentView.childCount) {
                val child = contentView.getChildAt(index)
                val trackView = child as? DragTrackView
                if (trackView != null && trackView.getTrackType() == trackType && child is V) {
                    result.add(child)
                }
            }
        }
        return result
    }

    /**
     * Expects the list sorted by start position; overlapping clips form groups where only the
     * first view keeps a rounded left corner and only the view reaching furthest keeps a rounded
     * right corner.
     */
    fun <T : StoreTimelineView> layoutOverlappingViews(list: List<T>) {
        if (list.isEmpty()) {
            return
        }
        list[0].apply {
            setLeftNeedRadius(true)
            setRightNeedRadius(true)
            setShowingInMainTrack(true)
            updateBackground()
            showMainTrackStyle()
            this.z = 1f
        }

        var lastStart = list[0].startPosition
        var lastEnd = list[0].endPosition
        var lastLargeEndIdx = 0

        for (i in 1 until list.size) {

            list[i].setShowingInMainTrack(true)
            list[i].updateBackground()
            val currentStartPosition = list[i].startPosition
            // A new group starts when the clip starts less than one unit after the group's start
            // or after the group's end; for example (0,100),(50,150),(120,130),(200,300) leaves
            // the second view with the right corner, the third with none, and the fourth as a new
            // group.
            if (lastStart + 1 > currentStartPosition || lastEnd < currentStartPosition) {
                lastStart = list[i].startPosition
                lastEnd = list[i].endPosition
                lastLargeEndIdx = i
                list[i].setRightNeedRadius(true)
                list[i].setLeftNeedRadius(true)
            } else {
                list[i].setLeftNeedRadius(false)
                if (list[i].endPosition > lastEnd) {
                    lastEnd = list[i].endPosition
                    list[i].setRightNeedRadius(true)
                    // The earlier furthest-reaching view loses its right corner when this one
                    // extends the group.
                    list[lastLargeEndIdx].setRightNeedRadius(false)
                    lastLargeEndIdx = i
                } else {
                    list[i].setRightNeedRadius(false)
                    list[lastLargeEndIdx].setRightNeedRadius(true)
                }
            }
            list[i].showMainTrackStyle()
            list[i].z = 1f
            list[i].bringToFront()
        }
    }

    /**
     * Resets each view to the normal track style with both corners rounded.
     */
    fun <T : StoreTimelineView> hideViews(list: List<T>) {
        list.forEach {
            it.setShowingInMainTrack(false)
            it.setLeftNeedRadius(true)
            it.setRightNeedRadius(true)
            it.updateBackground()
            it.showNormalTrackStyle()
        }
    }

    fun getHoldClickId(trackType: Int) = "click_Hold$trackType"

    fun getEmptyTrackId(trackType: Int) = "empty_track$trackType"

    private class EnableViewAfterAnimation : TrackAnimationListener {
        override fun onAnimationEnd(view: View) {
            view.isEnabled = true
        }
    }

    /**
     * Runs the add animation with the lastTrackType read when the task runs, not when it was
     * posted, and re-enables the view when the animation ends.
     */
    private class DelayedAddAnimationTask(
        private val view: View,
        private val controller: TimelineTrackController<*>,
        private val viewTrackType: Int
    ) : Runnable {
        override fun run() {
            TrackAnimator.doAddModelAnimation(view, controller.lastTrackType, EnableViewAfterRemoval(), viewTrackType)
        }

        private class EnableViewAfterRemoval : TrackAnimationListener {
            override fun onAnimationEnd(view: View) {
                view.isEnabled = true
            }
        }
    }

    /**
     * Posted 190 ms after a track switch so that the restyling happens after the switch animations
     * have begun.
     */
    private class DelayedRefreshTask(
        private val list: List<StoreTimelineView>,
        dragController: TimelineDragController,
        private val controller: TimelineTrackController<*>
    ) : Runnable {
        override fun run() {
            controller.refreshViews(list)
        }
    }

    /**
     * Orders drag models by ascending startTime; equal start times compare as equal.
     */
    object StartTimeComparator : Comparator<DragModel> {
        override fun compare(o1: DragModel, o2: DragModel): Int = when {
            o1.startTime < o2.startTime -> -1
            o1.startTime == o2.startTime -> 0
            else -> 1
        }
    }

    private class ViewIdComparator : Comparator<Any> {
        /**
         * Orders by the start position of each view's drag model; both arguments must be
         * StoreTimelineView or the cast throws.
         */
        override fun compare(o1: Any, o2: Any): Int = compareValues((o1 as StoreTimelineView).dragViewModel.startPosition, (o2 as StoreTimelineView).dragViewModel.startPosition)
    }

    companion object {
    }

    abstract fun getTrackTypes(): List<Int>

    open fun getTrackTag(): String = ""

    open fun isFixedTrack(): Boolean = false

    /**
     * Tries the stored index first; if it is -1 or the move is rejected, the position is computed
     * again from trackIndex -1, and only a rejected move is reported through onDragModelChanged.
     */
    fun resolveDragTrackIndex(dragModel: DragModel, trackType: Int): Int {
        var targetIndex = getTrackIndexById(dragModel.id)

        // 位置移动失败，需要重新计算位置
        var correctMove = !controller.tryMoveDragModel(dragModel.copy(trackIndex = targetIndex))
        if (targetIndex == -1 || correctMove) {
            targetIndex = controller.computeDragPosition(dragModel.copy(trackIndex = -1), trackType)

            if (correctMove) {
                // 通知位置变化
                onDragModelChanged(dragModel.copy(trackIndex = targetIndex))
            }
        }

        return targetIndex
    }

    open fun onDragModelChanged(dragModel: DragModel) = Unit

    /**
     * Returns true only when a remove animation was started; in that case the model is removed and
     * the track refreshed in the animation-end callback.
     */
    open fun removeTrackAnimated(item: T): Boolean {
        // Animation is used only when enabled and the main track is being switched on or off.
        if (enableAnimation != true || !isMainTrackToggled) {
            controller.removeDragModel(getContentKey(item))
            return false
        }

        val itemView = controller.getDragView<DragTrackView>(getContentKey(item)) as? View
        if (itemView == null) {
            controller.removeDragModel(getContentKey(item))
            return false
        }
        itemView?.let {
            it.isEnabled = false

            TrackAnimator.doRemoveAnimation(it, trackType, callback = object : TrackAnimationListener {
                override fun onAnimationEnd(view: View) {
                    val views = findTrackViews<DragTrackView>(getTrackTypeOf(item)).filterIsInstance<StoreTimelineView>()
                    refreshViews(views)
                    (view as? DragTrackView)?.dragViewModel?.id?.let {
                        controller.removeDragModel(it)
                    }
                }
            })
        }

        return true
    }

    /**
     * 创建轨道切换动画
     */
    fun createTrackSwitchAnimation(id: String, trackIndex: Int): ObjectAnimator? {
        val dragView = controller.getDragView<StoreTimelineView>(id)
        dragView?.let {
            it.isEnabled = false
            val hasAudioWave = store.state.mediaModel.audios.isNotEmpty() && getTrackTypes().any { it != 3 }
            // While no main track is active and audio waves are shown, the view's top margin grows
            // by 13dp in place.
            if (!isMainTrackActive && hasAudioWave) {
                var layoutParams = dragView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin += DensityUtils.DpConverter.dpToPx(13f)
            }
            return TrackAnimator.createSwitchAnimation(dragView,
                TrackAnimationModel(trackIndex = trackIndex, trackType = trackType, hasAudioWave = hasAudioWave),
                callback = object : TrackAnimationListener {
                    override fun onAnimationEnd(view: View) {
                        view.isEnabled = true
                        (view as StoreTimelineView).onSwitchAnimationEnd()
                        onTrackViewAttached(view)
                    }
                })
        }

        return null
    }

    fun getDragModelForTrack(dragModel: DragModel, trackIndex: Int): DragModel {
        // In the default scene the index comes from ensureTrackIndex for the given type; in other
        // scenes it is resolved from the model's id.
        return dragModel.copy(trackIndex = if (TrackSceneUtils.isDefaultTrackType(trackType)) ensureTrackIndex(trackIndex) else resolveDragTrackIndex(dragModel, trackIndex))
    }

    /**
     * 获取轨道的起始索引，不存在时插入新轨道，并将后面的轨道索引加1
     */
    fun ensureTrackIndex(trackType: Int): Int {
        // When the type has no track yet, it takes the index of the next higher type and every
        // higher type shifts down by one; for example {0:0, 2:1, 5:2} with type 3 returns 2 and
        // sets 5 to 3, while type 7 returns the map size 3.
        var start = controller.getTrackStart(trackType)
        if (start == -1) {
            val trackIndexMap = controller.getTrackIndexMap().toSortedMap()
            trackIndexMap.forEach {
                if (it.key > trackType) {
                    if (start == -1) {
                        start = trackIndexMap.getValue(it.key)
                    }
                    controller.setTrackOffset(it.key, it.value + 1)
                }
            }
            if (start == -1) {
                start = trackIndexMap.size
            } else {
                controller.refreshScrollView()
            }
        }
        return start
    }

    fun getDragModelForType(dragModel: DragModel, trackIndex: Int): DragModel {
        // In other scenes the model's own index is kept unchanged.
        return dragModel.copy(trackIndex = if (TrackSceneUtils.isDefaultTrackType(trackType)) controller.getTrackStart(trackIndex) else dragModel.trackIndex)
    }

    // 是否新增的轨道需要主轨切换动画
    open fun doAddModelAnimationIfNeed(view: StoreTimelineView, type: Int = 0): Boolean {
        // 主轨切换不需要动画，只有主轨开启和关闭时才需要
        if (enableAnimation == true && isMainTrackToggled) {
            view.alpha = 0f
            view.isEnabled = false
            // 延迟执行新增view动画
            view.postDelayed({ TrackAnimator.doAddModelAnimation(view, lastTrackType, EnableViewAfterAnimation()) }, 20L)
            return true
        }
        // 主轨模式下统一视图高度
        if (trackType != 0) {
            // Without the animation, views added while a main track is active get a 2dp frame
            // height.
            view.frameHeight = DensityUtils.DpConverter.dpToPx(2f)
        }

        return false
    }
}
