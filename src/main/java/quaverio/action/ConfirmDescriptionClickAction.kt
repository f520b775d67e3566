package quaverio.action

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.Action

/**
 * 确定弹层点击
 * @param materialId String 编辑素材的id
 */
data class ConfirmDescriptionClickAction(
    val videoData: List<TemplateMaterialModel>,
    val materialId: String
) : Action
