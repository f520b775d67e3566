/*
 * Replaces the cover with a new CoverInfo built from UpdateDraftCoverAction's path and drops the
 * previous value; any other action keeps it, null included.
 */
package app.animation.switchmap

import app.edit.action3.UpdateDraftCoverAction
import app.edit.core2.Action
import com.tencent.videocut.model.CoverInfo

fun reduceCover(action: Action, ori: CoverInfo?): CoverInfo? {
    return when (action) {
        is UpdateDraftCoverAction -> {
            CoverInfo(action.coverPath)
        }
        else -> {
            ori
        }
    }
}
