/*
 * Holds whether the description is being edited and which material is being edited. An edit click
 * copies both values from the action, so it can also end editing. Confirm and cancel both clear
 * editing and set the material to null.
 */
package template.state.reducer

import app.edit.core2.Action
import quaverio.action.CancelInputAction
import quaverio.action.ConfirmDescriptionClickAction
import quaverio.action.EditDescriptionClickAction
import template.contribute.state.DescriptionState

/**
 * 简介预览与编辑相关状态 Reducer
 */
object PreviewStateReducer {
    fun reduce(action: Action, state: DescriptionState?): DescriptionState {
        val current = state ?: DescriptionState()
        return when (action) {
            is EditDescriptionClickAction -> current.copy(isEditing = action.isEdit, editingMaterial = action.editedMaterial)
            is ConfirmDescriptionClickAction -> current.copy(isEditing = false, editingMaterial = null)
            is CancelInputAction -> current.copy(isEditing = false, editingMaterial = null)
            else -> current
        }
    }
}
