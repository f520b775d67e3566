/*
 * Immutable effect-picking state: selected, desired and downloading items and last category tab,
 * each null by default.
 */
package app.edit.state

import app.edit.core2.AppState

data class EffectSelectionState(
    val selectedItemState: SelectedItemState? = null,
    val desiredItemState: DesiredItemState? = null,
    val downloadItemState: DownloadItemState? = null,
    val lastTabCategoryId: String? = null,
) : AppState
