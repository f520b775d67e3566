/*
 * Collects upload fields through mutable properties and a nested video-info block, then build
 * turns them into an UploadFileInput or null.
 */
package app.upload

import com.tencent.videocut.upload.UploadPriority

class UploadFileInputBuilder {
    var filePath: String? = null
    var priority: UploadPriority = UploadPriority.PRIORITY_LOW
    /**
     * Taken when the builder is created, not when build runs.
     */
    var timestamp: Long = System.currentTimeMillis()

    private var videoInfo: VideoInfoInput? = null

    /**
     * Each call replaces any earlier video info; if it is never called, videoInfo stays null.
     */
    fun configureVideoInfo(init: VideoInfoInputBuilder.() -> Unit) {
        val builder = VideoInfoInputBuilder()
        builder.init()
        videoInfo = builder.build()
    }

    fun build(): UploadFileInput? {
        if (filePath.isNullOrEmpty()) {
            return null
        }

        // The let only narrows filePath to non-null; the check above has already excluded null.
        filePath?.let {
            return UploadFileInput(it, priority, timestamp, videoInfo)
        }

        return null
    }
}
