package app.video.editor.render.keyframe

import app.config2.AppContextHolder
import com.tencent.videocut.render.animation.AnimationFileHelper

/** Where the animation file of a key frame set is written. */
object FileNameUtil {
    /** The path of the ACLP animation file named [name] in the app's cache. */
    fun getFileName(name: String): String =
        AnimationFileHelper.getAclpFilePath(AppContextHolder.getAppContext(), name)
}
