/*
 * Mutable progress and status pair; isComplete holds only when status is 4.
 */
package app.download.switchmap2

data class VideoLoading(
    var progress: Int,
    var status: Int,
) {
    val isComplete: Boolean
        get() = status == 4

    companion object {}
}
