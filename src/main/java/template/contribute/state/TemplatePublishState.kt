package template.contribute.state

import app.edit.core2.AppState
import com.tencent.videocut.module.contribute.quaverio.PublishStatus

/**
 * 模板发布状态
 * @param title 视频名称
 * @param description 视频描述
 * @param publishStatus 发布状态
 * @param finalCoverPath 生成封面路径
 */
data class TemplatePublishState (
    val title: String = "",
    val description: String? = "",
    val publishStatus: PublishStatus = PublishStatus.PUBLISH_PRE,
    val finalCoverPath: String = ""
) : AppState
