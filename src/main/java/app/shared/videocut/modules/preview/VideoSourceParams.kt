package app.shared.videocut.modules.preview

/**
 * What the video preview plays: a URL, a local path or a video id (vid); an empty one is absent.
 */
class VideoSourceParams(private val url: String, private val path: String, private val vid: String) {
    fun url(): String = url

    fun path(): String = path

    fun vid(): String = vid
}
