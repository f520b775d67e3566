package app.draft.db

import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.PsgToVideoDraftModel
import com.tencent.videocut.model.TemplateModel

/**
 * 草稿内容
 */
data class DraftContent @JvmOverloads constructor(
    val type: DraftType, // 草稿类型
    val mediaModel: MediaModel, // 媒体模型
    val templateModel: TemplateModel? = null, // 模版模型
    val lightTemplateModel: LightTemplateModel? = null, // 轻模板模型
    val extra: PsgToVideoDraftModel? = null, // text-to-video input; kept with the open draft only, no store column
)
