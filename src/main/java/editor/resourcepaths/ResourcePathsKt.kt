/*
 * Collects the file paths a media clip depends on, and provides the set helper that
 * PathFilterAdapter also uses to record paths.
 */
package editor.resourcepaths

import com.tencent.videocut.model.MediaClip
import java.io.File

fun MediaClip.getFileUsedPaths(externalPath: String, internalPath: String): List<String> =
    mutableSetOf<String>().apply {
        this@getFileUsedPaths.resource?.apply {
            // The original resource path is added without any directory check, unlike the other
            // paths here.
            addNotEmptyString(path = orgRes?.path)
            orgRes?.orgPath?.apply {
                // Uses a non-short-circuit or, so both checks always run; the result is the same
                // as ||.
                if (contains(externalPath) or contains(internalPath)) {
                    addNotEmptyString(path = this)
                }
            }
            // Voice-changed and reversed copies count only when their path contains the external
            // path.
            voiceChangeRes?.path?.takeIf { it.contains(externalPath) }?.let {
                addNotEmptyString(path = it)
            }
            reverseRes?.path?.takeIf { it.contains(externalPath) }?.let {
                addNotEmptyString(path = it)
            }
        }
    }
        .toList()


/**
 * 添加非空路径; 路径包含 [defaultDir] 时添加其父目录
 */
fun MutableSet<String>.addNotEmptyString(defaultDir: String? = null, path: String?) {
    if (path.isNullOrBlank()) return
    if (defaultDir.isNullOrBlank()) {
        add(path)
    } else {
        // For example, defaultDir "/in" and path "/in/x/a.mp4" add "/in/x"; a path outside
        // defaultDir is added whole.
        if (path.contains(defaultDir)) {
            add(path.parentDirectory())
        } else {
            add(path)
        }
    }
}

private fun String.parentDirectory() = File(this).parentFile.absolutePath
