/*
 * Mutable builder used by configureVideoInfo; its defaults match VideoInfoInput's, so unset
 * properties give the same values as VideoInfoInput().
 */
package app.upload

class VideoInfoInputBuilder {
    var videoType: Int = 0
    var encodePriority: Int = 0
    var selectStart: Long? = null
    var selectDuration: Long? = null

    fun build(): VideoInfoInput {
        return VideoInfoInput(
            videoType,
            encodePriority,
            selectStart,
            selectDuration
        )
    }
}
