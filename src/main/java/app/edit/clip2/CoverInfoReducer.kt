/*
 * Produces the cover info after an action, starting from an empty CoverInfo when none exists; only
 * UpdateCoverAction replaces the cover path.
 */
package app.edit.clip2

import app.edit.action.UpdateCoverAction
import app.edit.core2.Action
import com.tencent.videocut.model.CoverInfo

object CoverInfoReducer {
    fun reduce(action: Action, state: CoverInfo?): CoverInfo {
        val s = state ?: CoverInfo()

        return when (action) {
            is UpdateCoverAction -> s.copy(coverPath = action.coverPath)
            else -> s
        }
    }
}
