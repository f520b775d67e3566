package app.download.status

/** 音乐资源（URL + 大小）。 */
data class MusicRes(
    val songURL: String,
    val songSize: Int,
)
