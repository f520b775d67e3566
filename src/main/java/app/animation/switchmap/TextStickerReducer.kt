/*
 * Fills UserPreferenceState.draftTextStickerList from the media model, but only when it is loaded
 * with the Initial refer. Every other action keeps the current or default state.
 */
package app.animation.switchmap

import app.edit.core2.Action
import app.edit.state.UserPreferenceState
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.quaverio.reaction.UpdateMediaModelAction

fun reduceUserPreferenceState(action: Action, state: UserPreferenceState?): UserPreferenceState {
    val curState = state ?: UserPreferenceState()
    when (action) {
        is UpdateMediaModelAction -> {
            if (action.refer == UpdateMediaModelAction.Refer.Initial) {
                // Collects text stickers that have no captionInfo into a new ArrayList, which
                // replaces the previous list instead of being merged into it.
                val stickers = action.mediaModel.stickers.filterTo(ArrayList()) {
                    it.type == StickerModel.Type.TEXT && it.captionInfo == null
                }

                return curState.copy(draftTextStickerList = stickers)
            }
        }
    }
    return curState
}
