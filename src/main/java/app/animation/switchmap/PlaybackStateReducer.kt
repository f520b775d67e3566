/*
 * Reduces editor actions into a new PreviewState for the player: play state, full-screen flags,
 * total time, playback range, render-request counter and watermark text. Every branch copies the
 * incoming state, or a fresh PreviewState when it is null, so the result is never null. Several
 * menu, panel and selection actions pause playback. Actions that clear the playback range also
 * reset playEndStayOffset to -1L.
 */
package app.animation.switchmap

import app.edit.action2.ChangePlayerStatusAction
import app.edit.action2.ChangePlayerTimeRangeAndPlayStatusAction
import app.edit.action2.PanelAction
import app.edit.action2.PlayerTimeChangedAction
import app.edit.action2.PreviewAction
import app.edit.action2.RequestRenderAction
import app.edit.action2.TimeRangeAction
import app.edit.action3.ChangeMenuAction
import app.edit.action3.FlagAction
import app.edit.action3.MenuBackClickAction
import app.edit.action3.PanelCloseWhenNoAddAction
import app.edit.action3.SelectStateChangeAction
import app.edit.action3.UpdateFlagAction
import app.edit.action3.UpdateTotalTimelineAction
import app.edit.action3.UpdateWatermarkAction
import app.edit.action3.VideoFadeChangedExitAction
import app.edit.core2.Action
import app.edit.state.PreviewState
import com.tencent.videocut.module.edit.quaverio.EMenuIndex

object PlaybackStateReducer {

    /**
     * Branches are tested in order, and the first matching action type decides the result.
     */
    fun reducePlaybackState(action: Action, previewState: PreviewState?): PreviewState =
        when (action) {
            is ChangePlayerStatusAction -> {
                previewState.orEmpty().copy(isPlaying = action.isPlaying)
            }

            is ChangePlayerTimeRangeAndPlayStatusAction -> {
                previewState.orEmpty().copy(isPlaying = action.isPlaying)
            }

            is PreviewAction -> {
                // A playing player is paused, while a paused state is returned as the same
                // instance.
                previewState.orEmpty().let { state ->
                    if (state.isPlaying) state.copy(isPlaying = false) else state
                }
            }

            is FlagAction ->
                previewState.orEmpty().copy(isFullScreen = action.flag)

            is UpdateFlagAction ->
                previewState.orEmpty().copy(isFullScreenVisible = action.enabled)

            is PlayerTimeChangedAction ->
                previewState.orEmpty().copy(playerTotalTime = action.totalTime)

            is UpdateTotalTimelineAction ->
                previewState.orEmpty().copy(playerTotalTime = action.duration)

            is TimeRangeAction ->
                previewState.orEmpty().copy(
                    playTimeRange = action.timeRange,
                    playEndStayOffset = action.playEndStayOffset,
                )

            is VideoFadeChangedExitAction ->
                previewState.orEmpty().copy(
                    playTimeRange = null,
                    playEndStayOffset = -1L,
                )

            is PanelCloseWhenNoAddAction -> {
                updateSubMenuFlag(action.menuIndex, action.isPlaying, previewState)
            }

            is MenuBackClickAction ->
                updateSubMenuFlag(action.menuIndex, action.isPlaying, previewState)

            is RequestRenderAction -> applyStepChange(previewState, action)

            is ChangeMenuAction ->
                if (action.index == EMenuIndex.SUB_MENU) {
                    // Opening a sub-menu pauses playback; any other level leaves it as it was.
                    previewState.orEmpty().copy(isPlaying = false)
                } else {
                    previewState.orEmpty()
                }

            is SelectStateChangeAction -> reduceOnEmptyTarget(action, previewState.orEmpty())

            is PanelAction ->
                previewState.orEmpty().copy(
                    isPlaying = false,
                    playTimeRange = null,
                    playEndStayOffset = -1L,
                )

            is UpdateWatermarkAction ->
                previewState.orEmpty().copy(watermarkText = action.watermarkText)

            else -> previewState.orEmpty()
        }

    private fun PreviewState?.orEmpty(): PreviewState = this ?: PreviewState()

    /**
     * Applies the action's isPlaying only when the action concerns SUB_MENU and the value differs.
     * Back or close actions on other levels keep the current play state.
     */
    fun updateSubMenuFlag(
        menuIndex: EMenuIndex,
        isPlaying: Boolean,
        previewState: PreviewState?,
    ): PreviewState {
        val state = previewState.orEmpty()
        return if (menuIndex == EMenuIndex.SUB_MENU && state.isPlaying != isPlaying) {
            state.copy(isPlaying = isPlaying)
        } else {
            state
        }
    }

    /**
     * Adds the action's count, which may be negative, to the running counter. A sum below zero
     * restarts at 1, so 2 + (-5) gives 1, while 3 + (-3) stays 0.
     */
    fun applyStepChange(previewState: PreviewState?, action: RequestRenderAction): PreviewState {
        val state = previewState.orEmpty()
        val currentStep = state.requestRenderCounts + action.requestRenderCounts
        return state.copy(requestRenderCounts = if (currentStep < 0) 1 else currentStep)
    }

    /**
     * A null item leaves the state alone; selecting any item pauses a playing player.
     */
    fun reduceOnEmptyTarget(action: SelectStateChangeAction, previewState: PreviewState): PreviewState {
        action.item ?: return previewState
        return if (previewState.isPlaying) {
            previewState.copy(isPlaying = false)
        } else {
            previewState
        }
    }
}
