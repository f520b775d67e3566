package app.edit.action3

import app.edit.core2.Action
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel

/**
 * 初始化mediaModel数据
 */
data class InitMediaModelAction(
    val mediaModel: MediaModel,
    val draftType: DraftType,
    val lightTemplateModel: LightTemplateModel? = null
) : Action
