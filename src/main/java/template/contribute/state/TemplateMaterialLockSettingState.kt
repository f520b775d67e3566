package template.contribute.state

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.AppState
import com.tencent.videocut.module.contribute.quaverio.TemplateMaterialLockPageType
import com.tencent.videocut.template.TimeRange

/**
 * 素材锁定设置页的状态
 * @param previewMaterial 正在预览的素材
 * @param templateMaterialLockPageType 素材锁定页 分类页还是编辑页
 * @param recordTimeRange 录制片段的时间区间
 */
data class TemplateMaterialLockSettingState (
    val previewMaterial: TemplateMaterialModel? = null,
    val templateMaterialLockPageType: TemplateMaterialLockPageType = TemplateMaterialLockPageType.MATERIAL_LOCK_VIDEO,
    val recordTimeRange: TimeRange? = null
) : AppState
