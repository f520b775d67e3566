/*
 * Holds one isReady property, and reading it always throws NullPointerException.
 */
package app.edit.action3

class UnsupportedAction {
    val isReady: Boolean
        get() = throw NullPointerException()
}
