package template.contribute.state

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.AppState

/**
 * 视频描述状态
 * @param isEditing 是否处于编辑状态
 * @param editingMaterial 需要编辑的素材
 */
data class DescriptionState (
    val isEditing: Boolean = false,
    val editingMaterial: TemplateMaterialModel? = null
) : AppState
