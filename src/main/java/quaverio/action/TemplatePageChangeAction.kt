/*
 * Action requesting a change to the given TemplatePageType.
 */
package quaverio.action

import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.TemplateMaterialLockPageType
import com.tencent.videocut.module.contribute.quaverio.TemplatePageType

/**
 * pageTypeMaterial defaults to null, so callers may set only pageType.
 */
data class TemplatePageChangeAction(
    val pageType: TemplatePageType,
    val pageTypeMaterial: TemplateMaterialLockPageType? = null
) : Action
