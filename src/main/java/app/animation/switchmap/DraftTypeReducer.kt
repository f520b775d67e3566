/*
 * Takes the draft type from InitMediaModelAction and otherwise keeps the previous one. It falls
 * back to TYPE_VIDEO_EDIT when there is none, so the result is never null.
 */
package app.animation.switchmap

import app.edit.action3.InitMediaModelAction
import app.edit.core2.Action
import com.tencent.videocut.data.DraftType

fun reduceDraftType(action: Action, ori: DraftType?): DraftType {
    return when (action) {
        is InitMediaModelAction -> {
            action.draftType
        }
        else -> {
            ori ?: DraftType.TYPE_VIDEO_EDIT
        }
    }
}
