/*
 * Keeps the effect picker state: the item wanted, the item selected, the item downloading and the
 * last tab category. Each action replaces one part by copy, and the rest of the state is kept. A
 * null previous state starts from a default one, and unlisted actions return it unchanged.
 */
package app.animation.switchmap

import app.edit.action3.DesireAction
import app.edit.action3.DownloadAction
import app.edit.action3.EffectTabSelectAction
import app.edit.action3.IdleAction
import app.edit.action3.SelectAction
import app.edit.core2.Action
import app.edit.state.DesiredItemState
import app.edit.state.DownloadItemState
import app.edit.state.EffectSelectionState
import app.edit.state.SelectedItemState

fun reduceEffectSelectionState(action: Action, ori: EffectSelectionState?): EffectSelectionState {
    var newState = ori ?: EffectSelectionState()
    when (action) {
        is DesireAction -> {
            newState = newState.copy(desiredItemState = DesiredItemState(action.item))
        }
        is SelectAction -> {
            // The prior selection's curItem becomes the second argument, and it is read from ori,
            // so it is null when there was no prior state or selection.
            newState = newState.copy(selectedItemState = SelectedItemState(action.item, ori?.selectedItemState?.curItem))
        }
        is DownloadAction -> {
            newState = newState.copy(downloadItemState = DownloadItemState(action.item))
        }
        is EffectTabSelectAction -> {
            newState = newState.copy(lastTabCategoryId = action.categoryId)
        }
        is IdleAction -> {
            // Idle clears the desired and download parts but keeps the selection and
            // lastTabCategoryId.
            newState = newState.copy(desiredItemState = null, downloadItemState = null)
        }
    }
    return newState
}
