/*
 * Carries a map from string keys to lists of Size values in a single EditorAction.
 */
package app.edit.action2

import com.tencent.tavcut.composition.model.component.Size

data class UpdateStickersTextLayerSizeAction(val stickers: Map<String, List<Size>>) : EditorAction
