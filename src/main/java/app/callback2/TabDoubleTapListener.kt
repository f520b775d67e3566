package app.callback2

/**
 * Told when the home tab already shown is double-tapped; no value is passed.
 */
interface TabDoubleTapListener {
    fun onTabDoubleTap()
}
