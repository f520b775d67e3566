package timeline.drag

/**
 * How the tracks of a timeline are laid out, in dp: the frame strip's height, the margins above and
 * below the tracks, each track's height and the spacing between two tracks, and how far below a
 * track's end its icon sits.
 */
data class TimelineConfig(
    val frameHeight: Float = 0f,
    val topMargin: Float = 0f,
    val bottomMargin: Float = 0f,
    val trackHeight: Float = 32f,
    val trackSpacing: Float = 0f,
    val iconOffset: Float = 0f,
)
