package app.video.editor.core.common

/**
 * Services that the host app may hand to the editor. None is set unless the host sets it.
 */
object AppServices {

    interface MediaCompressChecker {
        fun check()
    }

    private var mediaCompressChecker: MediaCompressChecker? = null

    fun getMediaCompressChecker(): MediaCompressChecker? = mediaCompressChecker
}
