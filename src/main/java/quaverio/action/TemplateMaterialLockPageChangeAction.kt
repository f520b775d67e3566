/*
 * Action carrying the material lock page type to switch to; unlike in TemplatePageChangeAction, it
 * is required here.
 */
package quaverio.action

import app.edit.core2.Action
import com.tencent.videocut.module.contribute.quaverio.TemplateMaterialLockPageType

data class TemplateMaterialLockPageChangeAction(
    val pageTypeMaterial: TemplateMaterialLockPageType
) : Action
