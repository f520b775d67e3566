package quaverio.action

import app.contribute.model.CoverSelectModel
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.CoverSourceType

/**
 * 封面来源
 * @param sourceType CoverSourceType 封面源
 * @param videoMaterial CoverSelectModel? 视频封面源
 * @param picMaterial CoverSelectModel? 图片封面源
 */
data class CoverSourceChangeClickAction(
    val sourceType: CoverSourceType,
    val videoMaterial: CoverSelectModel?,
    val picMaterial: CoverSelectModel?
) : Action
