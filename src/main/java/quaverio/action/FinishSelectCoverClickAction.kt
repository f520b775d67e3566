package quaverio.action

import app.contribute.model.CoverSelectModel
import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType

/**
 * 完成选择封面
 * @param toPageType TemplatePageType? 封面源去的页面
 * @param coverSelectModel CoverSelectModel? 封面源
 */
data class FinishSelectCoverClickAction(
    var toPageType: TemplatePageType? = null,
    var coverSelectModel: CoverSelectModel? = null
) : Action
