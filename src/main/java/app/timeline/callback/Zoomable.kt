/*
 * Contract for turning zoom on or off and setting a scale, with or without animation.
 */
package app.timeline.callback

internal interface Zoomable {
    fun setZoomEnabled(enabled: Boolean)

    fun zoomTo(scale: Float)

    fun zoomToAnimated(scale: Float, isAnimate: Boolean)
}
