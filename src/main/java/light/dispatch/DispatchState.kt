/*
 * Declares checks for active and ready states and an integer priority.
 */
package light.dispatch

internal interface DispatchState {
    fun isActive(): Boolean

    fun isReady(): Boolean

    fun getPriority(): Int
}
