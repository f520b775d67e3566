package template.contribute.state

import app.edit.core2.AppState
import com.tencent.videocut.template.Template

/**
 * 贡献主界面的状态
 */
data class ContributeState (
    val template: Template,
    val templateContributeState: TemplateContributeState
) : AppState
