/*
 * Pairs a progress value with a status code, and two fixed codes map to loading and completed.
 */
package video.loading

data class VideoLoadingState(val progress: Int, val status: Int) {
    val isLoading: Boolean get() = status == 4
    val isCompleted: Boolean get() = status == 3


    companion object

}
