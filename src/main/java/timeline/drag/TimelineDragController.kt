/*
 * Binds a DragDropScrollView to a list of time-based DragModels keyed by id and to a
 * TrackLayoutStore that answers track queries. When no view is bound, most calls do nothing or
 * return 0. Each added DragTrackView gets a pixel DragViewModel built with the panel scale, or a
 * default ScaleCalculator before one exists. onScale rebuilds those pixels from the stored times.
 * Snapping uses two sources: fixed snap times kept here and handed out by getAttractPoints, and
 * the shared file-level pair filled by applyAttractPoints and read when a view model converts back
 * to time.
 */
package timeline.drag

import android.content.Context
import android.view.View
import app.util.DensityUtils
import com.tencent.tavcut.timeline.widget.dragdrop.DragDropScrollView
import com.tencent.tavcut.timeline.widget.drag.DragDropMargin
import timeline.BaseTimeBarAdapter
import timeline.widget.scale.ScaleCalculator

/**
 * 时间轴拖拽控制器
 */
class TimelineDragController : BaseTimeBarAdapter<DragDropScrollView>() {

    /**
     * Models in time units, in insertion order; addDragView refuses a second model with an id
     * already present.
     */
    val dragModels = ArrayList<DragModel>()

    private val trackModel = TrackLayoutStore(this)

    /**
     * Private set that shadows the file-level attractPoints pair inside this class; it holds the
     * fixed snap times with px computed when they were set.
     */
    private val attractPoints = mutableSetOf<AttractPoint>()

    private val defaultScale = ScaleCalculator()

    /** The panel's scale; a default one until the controller is attached to a panel. */
    private fun scale(): ScaleCalculator = scaleCalculator ?: defaultScale

    /**
     * Horizontal scroll only; the current vertical scroll is kept.
     */
    override fun setOffset(offset: Int) {
        val view = getView()
        view?.scrollToPosition(offset, view.scrollY)
    }

    fun setAttractPointTimes(times: Set<Long>?) {
        attractPoints.clear()
        times?.let {
            // Px is computed with the scale current at this call, so it is not recomputed on zoom
            // unless this runs again. The empty id means applyAttractPoints normally finds no
            // model and keeps the time.
            attractPoints.addAll(it.map { AttractPoint(it, scale().timeToPosition(it), "", false) })
        }
    }

    override fun onScale() {
        dragModels.forEach { model ->
            val dragView: DragTrackView? = getDragView(model.id)
            dragView?.let {
                // Positions are rebuilt from the model times rather than scaling the old px, so
                // the result depends only on the stored time and the current scale. Models without
                // a view are skipped.
                dragView.dragViewModel = dragView.dragViewModel.copy(
                    startPosition = scale().timeToPosition(model.startTime),
                    endPosition = scale().timeToPosition(model.endTime)
                )
                // The track store gets each updated view model before the single refresh below.
                trackModel.updateDragViewModel(dragView.dragViewModel)
            }
        }
        getView()?.refreshTrackViews()
    }

    fun getDragModelsByTrackType(type: Int): List<DragModel> {
        val dragModels = mutableListOf<DragModel>()
        this.dragModels.forEach {
            val dragView: DragTrackView? = getDragView(it.id)
            // A model whose view cannot be found is left out, whatever its track.
            if (dragView != null && type == dragView.getTrackType()) {
                dragModels.add(it)
            }
        }
        return dragModels
    }

    fun getTrackStart(trackIndex: Int) = trackModel.getTrackStart(trackIndex)

    fun isTrackExpanded(trackIndex: Int) = trackModel.isTrackExpanded(trackIndex)

    fun notifyScaleChanged(reason: Int) {
        // Always factor 1f, whatever reason is.
        panelController?.scaleChildren(1f)
    }

    fun isTrackEnabled(trackIndex: Int) = trackModel.isTrackEnabled(trackIndex)

    fun setHeight(height: Int) {
        getView()?.let { it.layoutParams?.height = height }
        // Assigning the same params back makes the view request a layout; changing the height
        // field alone does not.
        getView()?.layoutParams = getView()?.layoutParams
    }

    fun setContentTopMargin(marginTop: Int) {
        getView()?.setContentTopMargin(marginTop)
    }

    /** The space above the tracks and, as padding, below them. */
    fun setMargin(margin: DragDropMargin) {
        val view = getView() ?: return
        view.setContentTopMargin(DensityUtils.dp2px(margin.top))
        // Both values are dp converted to px. Top becomes the content margin and bottom becomes
        // bottom padding; the other paddings are kept.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, DensityUtils.dp2px(margin.bottom))
    }

    fun refreshScrollView() {
        getView()?.refreshTrackViews()
    }

    fun resetScrollView() {
        getView()?.resetScroll()
    }

    fun getContentHeight() = getView()?.measuredHeight ?: 0

    fun getSelectedDragView() = getView()?.getSelectedDragView()

    fun getScrollTop() = getView()?.top ?: 0

    fun getTrackIndexMap(): Map<Int, Int> {
        val map = mutableMapOf<Int, Int>()
        trackModel.getTracks().forEach {
            // Track id to track index; if two tracks share an id, the later one wins.
            map[it.getTrackId()] = it.getTrackIndex()
        }
        return map
    }

    fun getTrackLeftMargin() = getView()?.getTrackLeftMargin() ?: 0

    fun getTrackModel() = trackModel

    fun getTrackRightMargin() = getView()?.getTrackRightMargin() ?: 0

    fun getTrackEndMap(): Map<Int, Int> {
        val map = mutableMapOf<Int, Int>()
        trackModel.getTracks().forEach {
            map[it.getTrackId()] = it.getTrackEnd()
        }
        return map
    }

    fun getContentEnd(): Int {
        if (trackModel.getTracks().size > 0) {
            // The last track in the store's order decides the end; with no tracks it is 0.
            return trackModel.getTracks().last().getContentEnd()
        }
        return 0
    }

    fun applyConfig(config: TimelineConfig) {
        trackModel.applyConfig(config)
        getView()?.setContentTopMargin(DensityUtils.dp2px(config.topMargin))
        refreshScrollView()
    }

    fun <T : DragTrackView> addDragView(dragModel: DragModel, attach: Boolean): T? {
        // 存在相同模型
        if (dragModels.any { it.id == dragModel.id }) {
            // Duplicate id: nothing is added or created.
            return null
        }
        dragModels.add(dragModel)
        // The class must have a public (Context, DragModel) constructor, otherwise getConstructor
        // throws; the model is already listed by then.
        val clazzConstructor = dragModel.clazz.getConstructor(Context::class.java, DragModel::class.java)
        val dragView = clazzConstructor.newInstance(getView()?.context, dragModel)
        dragView.scaleCalculator = scale()
        // Pixel positions use the same scale that is given to the view.
        dragView.dragViewModel = dragModel.toDragViewModel(scale())
        getView()?.addDragView(dragView, attach)
        return dragView as T
    }

    fun setScrollable(scrollable: Boolean) {
        getView()?.setScrollable(scrollable)
    }

    /** Lets the tracks scroll up and down again after a drop has turned it off ([setScrollable]). */
    fun setAutoScroll(autoScroll: Boolean) = setScrollable(autoScroll)

    /** How far the tracks can scroll down: the content's height beyond the view's. */
    fun getMaxScroll(): Int = getView()?.let { maxOf(0, it.contentView.height - it.height) } ?: 0

    /** Scrolls the tracks up or down to [y] px (kept within 0..[getMaxScroll]); -1 is the top, -2 the bottom. */
    fun scrollTo(y: Int) {
        val view = getView() ?: return
        // Example: content 1500 px and view 600 px give a max of 900. -2 gives 900, 1200 is
        // clamped to 900, and -5 is clamped to 0.
        val target = when (y) {
            -1 -> 0
            -2 -> getMaxScroll()
            else -> y.coerceIn(0, getMaxScroll())
        }
        view.scrollToPosition(view.scrollX, target)
    }

    fun detachDragView(dragView: DragTrackView) {
        getView()?.detachDragView(dragView)
    }

    fun getContentViewWidth() = getView()?.getContentViewWidth() ?: 0

    fun setContentWidth(width: Int) {
        getView()?.updateContentWidth(width)
    }

    fun <T : DragTrackView> updateDragModel(newModel: DragModel): T? {
        val modelCache = dragModels.firstOrNull { it.id == newModel.id }
        modelCache?.let {
            // Replaced in place so list order is kept; an unknown id is not added, but a view with
            // that id is still updated.
            dragModels[dragModels.indexOf(modelCache)] = newModel
        }
        return getDragView<T>(newModel.id)?.let {
            it.dragViewModel = it.dragViewModel.applyDragModel(newModel)
            // The view model is updated first, so the move reads the new track index.
            getView()?.moveDragViewToTrack(it, it.dragViewModel.trackIndex)
            return it as? T
        }
    }

    fun getTrackAt(pos: Int) = trackModel.getTrack(pos)

    fun removeDragModel(id: String) {
        dragModels.firstOrNull { it.id == id }?.let {
            dragModels.remove(it)
        }
        getView()?.removeDragView(id)
    }

    fun <T : DragTrackView> getDragView(id: Any): T? {
        return getView()?.findDragView(id) as? T
    }

    fun attachDragView(dragView: DragTrackView) {
        getView()?.attachDragView(dragView)
    }

    /**
     * 计算并修正拖拽view的位置
     * @param dragModel 拖拽模型
     * @param left 左边位置
     * @return 修正后的位置
     */
    fun computeDragPosition(dragModel: DragModel, left: Int): Int {
        // The model is converted to px with the current scale before the track store corrects the
        // left edge.
        return trackModel.computeDragPosition(dragModel.toDragViewModel(scale()), left)
    }

    /**
     * 尝试移动拖拽框
     * @param dragModel 拖拽模型
     * @return 是否需要移动
     */
    fun tryMoveDragModel(dragModel: DragModel): Boolean {
        // Only the track whose index matches decides; with no such track the move is allowed.
        trackModel.getTracks().firstOrNull { it.getTrackIndex() == dragModel.trackIndex }?.let {
            return it.tryPlace(dragModel.toDragViewModel(scale()))
        }
        return true
    }

    /**
     * 清除所有view
     */
    fun clearAllViews(weakDeleted: Boolean) {
        // Views are removed only when weakDeleted is true and the track store agrees.
        if (!trackModel.shouldClearViews() || !weakDeleted) return
        getView()?.removeAllViews()
    }

    override fun getAttractPoints() = attractPoints

    override fun setAttractPoints(points: Set<AttractPoint>) {
        // Only forwards the points to the view; the fixed set returned above is unchanged.
        getView()?.setAttractPointPosition(points)
    }

    fun addTrackView(dragView: View, attach: Boolean) {
        getView()?.addTrackView(dragView, attach)
    }

    fun setTrackOffset(trackIndex: Int, offset: Int) {
        // Tracks are matched by id although the parameter is named trackIndex. Every model on that
        // track is then re-applied with the track's index, and a copy is iterated so changes made
        // by updateDragModel do not affect the loop.
        trackModel.getTracks().firstOrNull { it.getTrackId() == trackIndex }?.let { item ->
            item.setOffset(offset)
            item.getDragViewModels().toList().forEach {
                dragModels.firstOrNull { model -> model.id == it.id }?.let { model ->
                    updateDragModel<DragTrackView>(
                        model.copy(trackIndex = item.getTrackIndex())
                    )
                }
            }

        }
    }

    /**
     * 应用或更新吸附点
     *  @param startAttractPoint 第一个点
     *  @param endAttractPoint 第二个点
     */
    fun applyAttractPoints(startAttractPoint: AttractPoint?,
                           endAttractPoint: AttractPoint?) {
        var startPoint = startAttractPoint
        startAttractPoint?.let {
            val dragModel = dragModels.firstOrNull { model -> model.id == startAttractPoint.id }
            if (dragModel != null) {
                // A point's time is replaced by its owning model's start or end time. Example: id
                // "a", isStart false, model a endTime 8000 gives time 8000. A point with no
                // matching model keeps its own time.
                startPoint = startAttractPoint.copy(
                    time = if (startAttractPoint.isStart) dragModel.startTime else dragModel.endTime)
            }
        }

        var endPoint = endAttractPoint
        endAttractPoint?.let {
            val dragModel = dragModels.firstOrNull { model -> model.id == endAttractPoint.id }
            if (dragModel != null) {
                endPoint = endAttractPoint.copy(
                    time = if (endAttractPoint.isStart) dragModel.startTime else dragModel.endTime)
            }
        }

        // Merged into the shared pair that DragViewModel.resolveAttractTime reads when converting
        // back to time.
        updateAttractPoints(startPoint, endPoint)
    }
}
