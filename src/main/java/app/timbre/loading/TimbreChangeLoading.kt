/*
 * Holds a mutable progress value and a status code that the helpers compare against the IDLE,
 * LOADING and DONE constants.
 */
package app.timbre.loading

data class TimbreChangeLoading(var progress: Float, var status: Int) {
    companion object {

        const val IDLE = 0

        const val LOADING = 1

        const val DONE = 2
    }

    fun isIdle() = status == IDLE

    fun isLoading() = status == LOADING

    fun isDone() = status == DONE
}
