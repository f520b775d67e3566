package app.clip.convert

import com.tencent.videocut.model.StickerAnimation
import com.tencent.videocut.utils.FileUtils

/**
 * Checks a sticker's animation against the files on this device.
 */
object StickerAnimationLoader {

    /**
     * True when every file that the animation and its enter, exit and loop clips name exists; a
     * blank path names no file.
     */
    fun isAnimationValid(animation: StickerAnimation): Boolean {
        val clips = listOfNotNull(animation.enterClip, animation.exitClip, animation.loopClip)
        val paths = listOf(animation.lightJsFilePath, animation.flowTemplateFilePath, animation.transformFilePath) +
            clips.flatMap { listOf(it.rootPath, it.pagFilePath) }
        return paths.all { it.isBlank() || FileUtils.exists(it) }
    }
}
