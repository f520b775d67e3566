/*
 * Immutable record of one template material: its type, timing, preview and lock flags, text
 * content, sticker action and material id.
 */
package app.contribute.model

import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.contribute.model.MaterialType

/**
 * uuid has no default, so every caller must pass it; desc and content are nullable but default to
 * empty strings.
 */
data class TemplateMaterialModel(
    val type: MaterialType = MaterialType.UNDEFINED,
    val uuid: String,
    //素材起始时间
    val startTime: Long = 0L,
    //素材显示的持续时间
    val duration: Long = 0L,
    val startTimeInPath: Long = 0L,
    val isPreviewing: Boolean = false,
    val isLocked: Boolean = false,
    val desc: String? = "",
    //文字内容等
    val content: String? = "",
    val actionType: StickerModel.ActionType = StickerModel.ActionType.NONE,
    val hasTransition: Boolean = false,
    val materialId: String = ""
)
