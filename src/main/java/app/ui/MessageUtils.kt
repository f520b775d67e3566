package app.ui

/**
 * Takes a lazily built message but never evaluates it; the call has no effect.
 */
fun requireMessage(msg: () -> String) {
}
