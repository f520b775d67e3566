/*
 * Video-specific upload options; both selection fields stay null unless they are set.
 */
package app.upload

data class VideoInfoInput(
    val videoType: Int = 0,
    val encodePriority: Int = 0,
    val selectStart: Long? = null,
    val selectDuration: Long? = null
)
