package template.contribute.state

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.AppState
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType
import com.tencent.videocut.module.contribute.quaverio.reaction.MaterialChangeType

/**
 * 模板贡献过程的所有状态
 * @param videoPath 录制的原始视频路径
 * @param page 当前贡献页面
 * @param materialChangeType 最近一次素材ReplaceTime or Order 的改变操作
 * @param videoMaterial 视频内所有视频归类素材
 * @param textState 视频内文字模板及文本素材状态
 * @param audioMaterial 视频内所有音频归类素材
 * @param videoPreviewState 贡献界面视频预览状态
 * @param templateMaterialLockSettingState 素材锁定设置页的状态
 * @param descriptionSettingState 视频描述状态
 * @param templatePublishState 模板发布状态
 * @param coverSelectState 模板封面选择状态
 */
data class TemplateContributeState (
    val videoPath: String ="",
    val page: TemplatePageType = TemplatePageType.MATERIAL_LOCK,
    val materialChangeType: MaterialChangeType = MaterialChangeType.UNDEFINED,
    val videoMaterial: List<TemplateMaterialModel> = emptyList(),
    val textState: TextState = TextState(),
    val audioMaterial: List<TemplateMaterialModel> = emptyList(),
    val videoPreviewState: TemplateVideoPreviewState = TemplateVideoPreviewState(),
    val templateMaterialLockSettingState: TemplateMaterialLockSettingState = TemplateMaterialLockSettingState(),
    val descriptionSettingState: DescriptionState = DescriptionState(),
    val templatePublishState: TemplatePublishState = TemplatePublishState(),
    val coverSelectState: CoverSelectState = CoverSelectState()
) : AppState
