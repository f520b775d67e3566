/*
 * Bundles a template model, a media model and an isFromDraft flag into one Action.
 */
package app.edit.action

import app.edit.core2.Action
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel

data class InitTemplateAction(
    val templateModel: TemplateModel,
    val mediaModel: MediaModel,
    val isFromDraft: Boolean
) : Action
