/*
 * Holds a progress value as a Float together with an integer status.
 */
package app.progress

data class Progress(
    val progress: Float,
    val status: Int
)
