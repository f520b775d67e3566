/*
 * Selected SlotMediaData and its position, both null when nothing is selected, plus four flags
 * defaulting to false.
 */
package app.editor.state

import app.edit.slot.SlotMediaData

data class MediaCutState(
    val selectedMediaData: SlotMediaData? = null,
    val selectedMediaPosition: Int? = null,
    val isEditing: Boolean = false,
    val canActive: Boolean = false,
    val isPreview: Boolean = false,
    val isBorderViewInvalid: Boolean = false,
)
