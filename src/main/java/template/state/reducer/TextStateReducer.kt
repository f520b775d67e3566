/*
 * Keeps the text map and the text material list. A text change replaces both, a general material
 * change replaces only the list and keeps the map, and template initialisation replaces only the
 * map.
 */
package template.state.reducer

import app.edit.core2.Action
import quaverio.action.MaterialDataChangeAction
import quaverio.action.TemplateInitAction
import quaverio.action.TextDataChangeAction
import template.contribute.state.TextState

/**
 * 文本状态 Reducer
 */
object TextStateReducer {
    fun reduce(action: Action, state: TextState?): TextState {
        val current = state ?: TextState()
        return when (action) {
            is TextDataChangeAction -> current.copy(textMap = action.textItems, textMaterial = action.textData)
            is MaterialDataChangeAction -> current.copy(textMaterial = action.textData)
            is TemplateInitAction -> current.copy(textMap = action.textMap)
            else -> current
        }
    }
}
