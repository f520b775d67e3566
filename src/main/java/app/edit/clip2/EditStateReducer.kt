/*
 * Computes the next preview-player state from an action, and adjusts the count of pending render
 * requests. reducePreviewState starts from the previous state, or from a default one when that is
 * null. The action's type picks at most one branch, which replaces the state with an updated copy,
 * and actions that match no branch come back unchanged. Caption selection also reads the shared
 * playback progress and the edit state's stickers to decide whether to pause.
 */
package app.edit.clip2

import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.template.edit.main.guide.EditTextGuideComponent
import com.tencent.videocut.template.edit.main.preview.PreviewProgressRepository
import app.edit.core2.Action
import app.editor.state.TemplateEditState
import app.editor.state.TemplatePreviewState
import app.edit.action.ClearAction
import app.edit.action.InitPlayerDurationAction
import app.edit.action.SelectCaptionAction
import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAndPlayStatusAction
import app.edit.action2.MovingStickerAction
import app.edit.action2.PreviewAction
import app.edit.action2.RequestRenderAction
import app.edit.action2.TimeRangeAction

fun reducePreviewState(
    action: Action,
    s: TemplatePreviewState?,
    ts: TemplateEditState?,
): TemplatePreviewState {
    // A null previous state is replaced by a default instance, so the result is never null.
    var state = s ?: TemplatePreviewState()
    when (action) {
        is InitPlayerDurationAction -> {
            // Initialising the player marks it as playing but turns autoPlay off, and it records
            // the total duration.
            state = state.copy(
                isPlaying = true,
                autoPlay = false,
                playerTotalTime = action.totalDuration
            )
        }
        is TimeRangeAction -> {
            // A null totalTime keeps the previous total, so an update that only carries a range
            // does not clear it.
            state = state.copy(
                playTimeRange = action.timeRange,
                playerTotalTime = action.totalTime ?: state.playerTotalTime
            )
        }

        is ChangePlayerStatusAction ->
            state = state.copy(isPlaying = action.isPlaying)

        is ChangePlayerTimeRangeAndPlayStatusAction ->
            state = state.copy(isPlaying = action.isPlaying)

        is RequestRenderAction ->
            state = reduceCursorOffset(action, state)

        is PreviewAction -> {
            state = state.copy(isPlaying = false)
        }

        is SelectCaptionAction -> if (EditTextGuideComponent.Entrance.FIRST_ENTER.needToDo()) {
            // Pauses only when the current progress falls inside the span of a non-DEFAULT
            // sticker, both ends included, and that sticker has a uuid. For example, startTime
            // 1000 with duration 500 matches any time from 1000 to 1500. A null progress or
            // sticker list leaves the state as it is.
            PreviewProgressRepository.getInstance().progressUs.value?.let { time ->
                ts?.mediaModel?.stickers?.let { stickers ->
                    stickers.find { it.type != StickerModel.Type.DEFAULT && (it.startTime <= time && it.startTime + it.duration >= time) }
                        ?.let {
                            it.uuid?.let {
                                state = state.copy(isPlaying = false)
                            }
                        }
                }
            }
        }

        is MovingStickerAction -> {
            // MovingStickerAction sets the moving flag, and within this reducer only ClearAction
            // resets it.
            state = state.copy(isMovingEditView = true)
        }
        is ClearAction -> {
            state = state.copy(isMovingEditView = false)
        }
    }
    return state
}

fun reduceCursorOffset(
    action: RequestRenderAction,
    state: TemplatePreviewState
): TemplatePreviewState {
    // Adds the action's delta to the pending count. A negative sum is reset to 1, not 0: 2 + (-5)
    // = -3 becomes 1, while a sum of exactly 0 is kept.
    var curCount = state.requestRenderCounts + action.requestRenderCounts

    // 兜底
    if (curCount < 0) {
        curCount = 1
    }

    return state.copy(requestRenderCounts = curCount)
}
