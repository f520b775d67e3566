/*
 * Tracks whether the project was modified and its DraftHistory, null when none.
 */
package app.editor.state

import app.draft.db.DraftHistory

data class DraftState(
    val hasModified: Boolean = false, // 工程是否被修改
    val currentHolder: DraftHistory? = null // 当前工程的信息
)
