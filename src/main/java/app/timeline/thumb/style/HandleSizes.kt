/*
 * Holds handle padding, width and height in pixels, converted from dp when constructed.
 */
package app.timeline.thumb.style

import app.util.DensityUtils.DpConverter

class HandleSizes{
    val padding = DpConverter.dp2pxF(7f)
    val handleWidth = DpConverter.dp2pxF( 7f)
    val handleHeight = DpConverter.dp2pxF( 23f)

    companion object {

    }
}
