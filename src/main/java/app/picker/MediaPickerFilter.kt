/*
 * Holds a media picker's filtering rules for one scene. It keeps a single remembered ID that is
 * cleared once matched and checks whether a candidate is already among the added paths. It also
 * reports whether the scene lies outside the replace scenes. The added-media check applies only in
 * the two add scenes and the two replace scenes.
 */
package app.picker

import app.res4.MediaData
import com.tencent.videocut.picker.PickersFromScence
import media.compress.MediaCompressUtil

/**
 * 封装素材选择页的过滤规则，集中 lastId / 场景判断 / 已添加媒体匹配 等逻辑
 */
class MediaPickerFilter(
    val scene: PickersFromScence,
    private val addedMediaPaths: Set<String> = emptySet(),
) {

    /** 最近记录的资源 ID */
    var lastId: String = ""
        private set

    /** 消费 lastId，返回是否匹配成功（匹配后置空） */
    fun consumeId(id: String): Boolean {
        // Clearing lastId on a match means the same ID matches only once until it is set again.
        if (id == lastId) {
            lastId = ""
            return true
        }
        return false
    }

    /** 记录资源 ID */
    fun setLastId(id: String) {
        lastId = id
    }

    /**
     * 匹配已添加媒体：添加/替换场景下，已添加的路径包含素材路径或压缩路径即返回 true
     */
    fun matchesAddedMedia(data: MediaData): Boolean {
        return when (scene) {
            PickersFromScence.ADD_FROM_PIP, PickersFromScence.ADD_FROM_EDIT,
            PickersFromScence.REPLACE_FROM_TEMPLATE, PickersFromScence.REPLACE_FROM_EDIT -> {
                // Falls back to the original path when the compressed output path is null or
                // blank. Matching is by substring, so any added path containing either path
                // counts.
                val compressPath = MediaCompressUtil.getCompressOutputPath(data)
                    ?.takeIf { it.isNotBlank() } ?: data.mediaPath
                addedMediaPaths.any { path ->
                    path.contains(data.mediaPath) || path.contains(compressPath)
                }
            }

            else -> false
        }
    }

    companion object {
        private val replaceScenes = listOf(
            PickersFromScence.REPLACE_FROM_EDIT,
            PickersFromScence.REPLACE_FROM_TEMPLATE,
            PickersFromScence.PIC_BACKGROUND
        )
    }

    /**
     * 当前场景是否不在 replaceScenes 中
     */
    fun isOutsideReplaceScene(): Boolean {
        return scene !in replaceScenes
    }
}
