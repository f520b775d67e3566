package app.callback2

/**
 * Signals completion only; no result or error value is passed.
 */
interface Callback2 {
    fun onComplete()
}
