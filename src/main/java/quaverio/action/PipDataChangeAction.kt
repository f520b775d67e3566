package quaverio.action

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType
import com.tencent.videocut.template.MediaItem

/**
 *
 * @param materialId String 画中画文字素材id
 * @param mediaItems List<MediaItem> 编辑后画中画文字素材对应的item列表
 */
data class PipDataChangeAction(
    val videoData: List<TemplateMaterialModel>,
    val materialId: String,
    val mediaItems: List<MediaItem>,
    val changeType: MaterialChangeType
) : Action
