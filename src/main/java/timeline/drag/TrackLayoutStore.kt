package timeline.drag

import app.util.DensityUtils

/**
 * The track rows of a timeline's drag area. A row holds the drag models on it; its id is the track
 * type of its views and its index the row from the top, laid out by the [TimelineConfig].
 */
class TrackLayoutStore(private val controller: TimelineDragController) {

    private val tracks = mutableListOf<Track>()
    private var config = TimelineConfig()

    inner class Track(private val trackId: Int, private var trackIndex: Int) {
        private val models = LinkedHashMap<String, DragViewModel>()

        fun getTrackId() = trackId

        fun getTrackIndex() = trackIndex

        /** Moves the row to [offset], its new index from the top. */
        fun setOffset(offset: Int) {
            trackIndex = offset
        }

        fun getDragViewModels(): Collection<DragViewModel> = models.values

        fun top() = getTrackTop(trackIndex)

        fun bottom() = top() + getTrackHeight()

        fun getTrackEnd() = bottom()

        /** Right end (px) of the last item on the row, 0 when empty. */
        fun getContentEnd() = models.values.maxOfOrNull { it.endPosition } ?: 0

        /** Whether [model] fits on the row without overlapping another item. */
        fun tryPlace(model: DragViewModel) = models.values.none {
            it.id != model.id && it.startPosition < model.endPosition && model.startPosition < it.endPosition
        }

        internal fun put(model: DragViewModel) {
            models[model.id] = model
        }

        internal fun remove(id: String) = models.remove(id)
    }

    fun getTracks(): List<Track> = tracks.sortedBy { it.getTrackIndex() }

    fun applyConfig(config: TimelineConfig) {
        this.config = config
    }

    fun getTrackHeight() = DensityUtils.dp2px(config.trackHeight)

    fun getTrackTop(trackIndex: Int) =
        DensityUtils.dp2px(config.frameHeight) + maxOf(0, trackIndex) * DensityUtils.dp2px(config.trackHeight + config.trackSpacing)

    /** Puts the model on the row of its track index (a new row when none is there yet). */
    fun updateDragViewModel(model: DragViewModel) {
        tracks.forEach { it.remove(model.id) }
        if (model.trackIndex < 0) return
        val type = controller.getDragView<DragTrackView>(model.id)?.getTrackType() ?: model.trackIndex
        val track = tracks.firstOrNull { it.getTrackIndex() == model.trackIndex }
            ?: Track(type, model.trackIndex).also { tracks += it }
        track.put(model)
    }

    /** First row of a track type; a type without rows starts below the last row. */
    fun getTrackStart(trackType: Int): Int =
        tracks.filter { it.getTrackId() == trackType }.minOfOrNull { it.getTrackIndex() }
            ?: ((tracks.maxOfOrNull { it.getTrackIndex() } ?: -1) + 1)

    /** Whether the row at [trackIndex] holds items. */
    fun isTrackExpanded(trackIndex: Int) =
        tracks.any { it.getTrackIndex() == trackIndex && it.getDragViewModels().isNotEmpty() }

    /** Whether there is a row at [trackIndex]. */
    fun isTrackEnabled(trackIndex: Int) = tracks.any { it.getTrackIndex() == trackIndex }

    /** The first row of the type of [trackType] that [model] fits on, or a new row below them. */
    fun computeDragPosition(model: DragViewModel, trackType: Int): Int {
        val rows = tracks.filter { it.getTrackId() == trackType }.sortedBy { it.getTrackIndex() }
        rows.firstOrNull { it.tryPlace(model) }?.let { return it.getTrackIndex() }
        return rows.lastOrNull()?.getTrackIndex()?.plus(1) ?: getTrackStart(trackType)
    }

    /** The row of a track type; an empty row at its start when it has none. */
    fun getTrack(trackType: Int): Track =
        tracks.firstOrNull { it.getTrackId() == trackType } ?: Track(trackType, getTrackStart(trackType))

    /** Views are cleared only once no row holds an item. */
    fun shouldClearViews() = tracks.none { it.getDragViewModels().isNotEmpty() }
}
