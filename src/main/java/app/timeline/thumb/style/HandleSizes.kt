package app.timeline.thumb.style

import app.util.DpConverter

/**
 * Pixel sizes are fixed when the object is created.
 */
class HandleSizes{
    val padding = DpConverter.dpToPx(7f)
    val handleWidth = DpConverter.dpToPx( 7f)
    val handleHeight = DpConverter.dpToPx( 23f)

    companion object {

    }
}
