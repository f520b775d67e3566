/*
 * Action carrying the edited material model and a flag for whether it is an edit.
 */
package quaverio.action

import app.contribute.model.TemplateMaterialModel
import app.edit.core2.Action

data class EditDescriptionClickAction(
    val editedMaterial: TemplateMaterialModel,
    val isEdit: Boolean
) : Action
