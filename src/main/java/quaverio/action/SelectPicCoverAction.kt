/*
 * Action marking whether a picture cover is being selected, with an optional album path.
 */
package quaverio.action

import app.edit.core2.Action

data class SelectPicCoverAction(
    val isSelecting: Boolean,
    val albumCoverPath: String = ""
) : Action
